/*
 * Runs the setting screen's two requests through the model, showing a loading indicator before
 * each and dismissing it on both success and error. Successes are passed on to the view, and
 * errors are shown as a toast of the exception message.
 */
package com.evlavio.account.ui.setting.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.upgrade.VersionBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View>
        implements SettingContract.Presenter {

    @Override
    protected SettingModel createModule() {
        return new SettingModel(getLifecycleOwner());
    }

    @Override
    public void start() {
    }

    @Override
    public void closeAccount() {
        showLoading();
        // The response body is ignored, so any successful response counts as the account being
        // closed.
        getModel().closeAccount().subscribe(data ->{
            dismissLoading();
            getView().closeAccount();
        },error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }

    @Override
    public void getVersionName() {

        showLoading();
        getModel().getVersionName().subscribe(data ->{
            dismissLoading();
            // A null or empty response sends nothing to the view, so the view's callback runs only
            // when there is text to parse.
            if (!TextUtils.isEmpty(data)){
               VersionBean bean = JsonUtils.getObject(data,VersionBean.class);
                getView().getVersionName(bean);
            }
        },error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }
}
