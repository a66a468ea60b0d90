/*
 * Robolectric tests of the in-app browser screen, reached once from the Mine tab's help entry and
 * once through ActivityToActivity.toWebViewNoCover. webView digs the WebView out of the container
 * layout. The tests then drive the page through its WebViewClient and the JavaScript interface
 * registered as hddH5Android, checking which URLs stay in the page, which start other activities
 * and which end the screen.
 */
package com.evlavio.haodaoda.common.view.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class BrowserActivityTest extends AppTest {

    private static WebView webView(Activity browser) {
        ViewGroup container = browser.findViewById(R.id.container);
        // The WebView is the first child of the container's first child; changing that nesting
        // breaks both tests.
        return (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    /** 帮助中心 from the Mine tab: title, the page, and the JS bridge answering the position. */
    @Test
    public void helpPageAnswersLocationToItsScript() throws Exception {
        // Location must be granted and isGrantLocation run before Home launches, so the bridge has
        // a position to answer with.
        AppCache.setFirst(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new PermissionUtil().isGrantLocation(app);
        HomeActivity home = launch(HomeActivity.class);
        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        // The third tab holds the help entry.
        tabs.check(tabs.getChildAt(2).getId());
        idle();
        click(home.findViewById(com.evlavio.account.R.id.view_help));
        Activity browser = follow();
        assertTrue(browser instanceof BrowserActivity);
        assertTrue(texts(browser.getWindow().getDecorView()).contains("帮助中心"));
        WebView web = webView(browser);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://api.app.example/static/share/index.html#/helpCenter", page.getLastLoadedUrl());

        Object bridge = page.getJavascriptInterface("hddH5Android");
        // The bridge answers with longitude first, then latitude, joined by a comma.
        assertEquals("116.39747,39.908823", bridge.getClass().getMethod("realLocation").invoke(bridge));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "hddjs://realLocation"));
        assertEquals("javascript:realLocation(\"116.39747,39.908823\")", page.getLastLoadedUrl());
    }

    /** tel: opens the dialer, documents and other sites go to an outside app, back and callback.action close the page. */
    @Test
    public void linksOfThePage() {
        ActivityToActivity.toWebViewNoCover(app, "http://127.0.0.1:1/rules.html", "奖励规则");
        Activity browser = follow();
        WebView web = webView(browser);
        ShadowWebView page = shadowOf(web);

        // The tel: link is handled, returning true, and turned into a dial intent that carries the
        // same URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        Intent dial = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // A .pdf on the same host still leaves the page, through ACTION_VIEW.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/rules.pdf"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());

        // pages of the same site stay in the page; another site's opens outside, away from the bridge
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/next.html"));
        assertEquals("http://127.0.0.1:1/next.html", page.getLastLoadedUrl());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/a.html"));
        assertEquals("https://other.example/a.html", shadowOf(browser).getNextStartedActivity().getDataString());
        // The last loaded URL is unchanged, which shows the other site's link was not loaded into
        // the WebView.
        assertEquals("http://127.0.0.1:1/next.html", page.getLastLoadedUrl());

        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back closes the screen rather than stepping back through the page.
        assertTrue(browser.isFinishing());

        // the page's callback.action answers the opener
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "callback.action"));
        // callback.action still sets RESULT_OK for the opener even after back has started
        // finishing the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
    }
}
