/*
 * Turns view actions into AccountModel calls and sends each result back. Successes go to the View
 * or to the event bus; failures show a toast with the throwable's message. The model comes from
 * createModule, built with the presenter's lifecycle owner. Every call except bindThirdAccount
 * wraps its request in showLoading and dismissLoading.
 */
package com.evlavio.account.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class AccountPresenter extends BasePresenter<AccountModel, AccountContract.View> implements AccountContract.Presenter {

    @Override
    protected AccountModel createModule() {
        return new AccountModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getAccountMsg() {
        showLoading();
        getModel().getAccountMsg().subscribe(s -> {
            dismissLoading();
            // JsonUtils parses the raw response string into UserInfo before the view receives it.
            UserInfo userInfo = JsonUtils.getObject(s, UserInfo.class);
            getView().getAccountMsgSucceed(userInfo);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void updateAccount(UserInfo userInfo) {
        showLoading();
        getModel().updateAccountMsg(userInfo).subscribe(s -> {
            // On success the view is not called. Listeners learn of the update through this
            // EventBusUtils event, which is sent before the loading indicator is dismissed.
            EventBusUtils.sendEvent(new Event("even_update_account"));
            dismissLoading();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void bindThirdAccount(String authCode,int platform) {
        // No loading indicator is shown for this request, so both callbacks only report the
        // outcome.
        getModel().bindThirdAccount(authCode,platform).subscribe(s -> {
                    getView().bindThirdAccountSucceed();
                }
                , throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void closeAccount() {
        showLoading();
        getModel().closeAccount().subscribe(s -> {
            dismissLoading();
            getView().closeAccount();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

}
