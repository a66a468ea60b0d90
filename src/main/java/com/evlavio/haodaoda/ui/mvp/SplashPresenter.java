/*
 * Presenter for the splash screen that links SplashModel's server calls to the
 * SplashContract.View. It fetches splash config for the view's position, reports the cached
 * first-launch flag, uploads device info, logs in by signature and routes push payloads. Each
 * network method subscribes to an Observable of the raw response string, parses it into a bean
 * with JsonUtils and hands the result to the view. getView() is read both to build requests and to
 * deliver results.
 */
package com.evlavio.haodaoda.ui.mvp;

import android.text.TextUtils;

import com.evlavio.account.ui.report.ReportListActivity;
import com.evlavio.account.ui.wallet.WalletActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.PushBean;
import com.evlavio.haodaoda.common.bean.SplashConfigBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.login.bean.UserInfo;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.ui.mvp.contract.SplashContract;
import com.evlavio.haodaoda.ui.mvp.model.SplashModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashModel, SplashContract.View> implements SplashContract.Presenter {

    @Override
    protected SplashModel createModule() {
        // The presenter's lifecycle owner is handed to the model, and SplashModel passes it to
        // every request it builds.
        return new SplashModel(getLifecycleOwner());
    }

    @Override
    public void getSplashInfo() {
        // An empty body goes to requestSplashInfoFailed. A null bean or a null kaiping list
        // produces no view callback at all.
        getModel().getSplashInfo(getView().getPosition())
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) {
                        getView().requestSplashInfoFailed();
                    } else {
                        SplashConfigBean bean = JsonUtils.getObject(response, SplashConfigBean.class);
                        if (bean != null && bean.getKaiping() != null) {
                            List<AppConfigBean> configs = bean.getKaiping();
                            // Only the first config of the kaiping list reaches the view; with
                            // three entries, only configs.get(0) is shown.
                            getView().requestSplashInfoSuccess(configs.get(0));
                        }
                    }
                }, throwable -> {
                    // Errors reach onError with an empty first argument and the throwable's
                    // message.
                    getView().onError("", throwable.getMessage());
                });
    }

    @Override
    public void isFirstLauncher() {
        // Reads AppCache directly rather than through the model's isFirstLauncher, which returns
        // the same cached flag.
        getView().isFirstLauncher(AppCache.isFirst(BaseApplication.i()));
    }

    @Override
    public void uploadingDeviceInfo() {
        // The upload result is not used; the call only sends the device record.
        getModel().uploadingDeviceInfo().subscribe(aBoolean -> {

        });
    }

    @Override
    public void start() {

    }

    @Override
    public void getPushData(String pushBodyBean) {
        // Routes on the push bean's item value. For 37, HomeActivity and then ReportListActivity
        // are started in that order. For 41, HomeActivity and then WalletActivity with type set to
        // 1 are started. Any other value lets the view start the app normally.
        PushBean data = JsonUtils.getObject(pushBodyBean, PushBean.class);
        if(data.getItem() == 37){
            ActivityToActivity.toActivity(getContext(),HomeActivity.class);
            ActivityToActivity.toActivity(getContext(), ReportListActivity.class);
        }else if(data.getItem() == 41){
            ActivityToActivity.toActivity(getContext(),HomeActivity.class);
            Map<String, Object> map = new HashMap<>();
            map.put("type", 1);
            ActivityToActivity.toActivity(getContext(), WalletActivity.class, map);
        }else{
            getView().startApp();
        }
    }

    @Override
    public void signatureLogin(String token) {
        getModel().signatureLogin(token)
                .subscribe(
                        result -> {
                            // Only a non-empty body is parsed into UserInfo and passed to the
                            // view. Empty results and errors end silently, so the view gets no
                            // callback.
                            if (!TextUtils.isEmpty(result)) {
                                UserInfo info = JsonUtils.getObject(result, UserInfo.class);
                                getView().signatureLogin(info);
                            }
                        },
                        throwable -> {

                        }
                );
    }
}
