/*
 * Shows the about screen: sets the title and fills one text view with the version name read at
 * runtime.
 */
package com.evlavio.account.ui.about;

import android.widget.TextView;

import butterknife.BindView;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.SystemUtils;

/**
 * About the app: its name and installed version.
 */
public class AboutUsActivity extends BaseActionBarActivity {

    @BindView(R2.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void initView() {
        setCenterText("关于我们");
        // Prefixes V, so version name 1.2.0 shows as V1.2.0.
        tv_version.setText("V" + SystemUtils.getVersionName(getContext()));
    }
}
