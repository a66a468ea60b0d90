package com.evlavio.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

/** Opens account pages the way users reach them: a tile of the Mine tab's server-configured tool grid. */
public abstract class MineToolTest extends AppTest {

    /** Logs in, configures one tool tile (openWay 1: route path), taps it on the Mine tab and follows. */
    protected Activity openTool(String title, String path) {
        AppCache.setFirst(app, false);
        login();
        server.seedJson("{\"operation/v1/application/dynamic/configs\":{\"myTools\":[{\"title\":\"" + title
                + "\",\"jumpUrl\":\"" + path + "\",\"openWay\":1}]}}");
        HomeActivity home = launch(HomeActivity.class);
        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        tabs.check(tabs.getChildAt(2).getId());
        idle();
        GridView grid = home.findViewById(R.id.view_accountBarTools);
        assertNotNull(withText(grid, title));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        return follow();
    }
}
