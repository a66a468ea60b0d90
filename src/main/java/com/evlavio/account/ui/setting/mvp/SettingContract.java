/*
 * Declares the setting screen's contract: the model returns raw response strings as Observables,
 * the presenter starts account closing and version lookup, and the view receives the outcomes.
 */
package com.evlavio.account.ui.setting.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.upgrade.VersionBean;

import io.reactivex.Observable;

public interface SettingContract {

    interface Model {
        Observable<String> closeAccount();
        Observable<String> getVersionName();
    }
    /**
     * 视图接口
     */
    interface View extends IBaseView {
        void closeAccount();
        void getVersionName(VersionBean bean);
    }

    /**
     * 主持者
     */
    interface Presenter {
        void closeAccount();
        void getVersionName();
    }


}
