/*
 * Declares the view, model and presenter roles for the browser screen; only View adds anything, by
 * extending IBaseView.
 */
package com.evlavio.haodaoda.common.view.browser.mvp.contract;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

public interface BrowserContract {
    interface View extends IBaseView {
    }

    interface Model {
    }

    interface Presenter {
    }
}
