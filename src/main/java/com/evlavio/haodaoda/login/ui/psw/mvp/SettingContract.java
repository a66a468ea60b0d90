/*
 * Groups the three roles of the set-password flow: the model sends one password, the presenter
 * takes both typed entries, and the view hears of success.
 */
package com.evlavio.haodaoda.login.ui.psw.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface SettingContract {
    interface Model{
        Observable<String> settingPsw(String password);
    }
    interface Presenter{
        void settingPsw(String psw,String commitPsw);
    }
    interface View extends IBaseView {
        void settingPswSucceed();
    }
}
