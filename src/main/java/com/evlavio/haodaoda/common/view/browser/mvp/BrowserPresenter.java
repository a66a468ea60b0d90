package com.evlavio.haodaoda.common.view.browser.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.view.browser.mvp.contract.BrowserContract;
import com.evlavio.haodaoda.common.view.browser.mvp.model.BrowserModel;

/**
 * Presenter of the web page screen. The page does its own loading, so there is nothing to start.
 */
public class BrowserPresenter extends BasePresenter<BrowserModel, BrowserContract.View> implements BrowserContract.Presenter {

    @Override
    protected BrowserModel createModule() {
        return new BrowserModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }
}
