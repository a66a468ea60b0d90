/*
 * Base for MVP activities that report a full-screen layout; initView sets up ImmersionBar with a
 * transparent status bar and dark status-bar text, keeping ImmersionBar's fullScreen option off.
 */
package com.evlavio.haodaoda.common.base;

import com.gyf.immersionbar.ImmersionBar;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;

public abstract class BaseFullScreenActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
    }

    @Override
    protected boolean isFullScreenLayout() {
        return true;
    }
}
