/*
 * Drives the account page: each method subscribes to one FragmentModel request, parses the JSON
 * into a bean with JsonUtils, passes it to the view, and shows any failure's message as a toast.
 * Only getAccountMsg and getInviteFriendMsg show a loading indicator, and they dismiss it on both
 * success and error. start does nothing, so the view must trigger each request itself.
 */
package com.evlavio.account.ui.fragment.mvp;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.evlavio.account.bean.AccountConfigBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPresenter extends BasePresenter<FragmentModel, FragmentContract.View> implements FragmentContract.Presenter {


    @Override
    protected FragmentModel createModule() {
        // The model gets the presenter's lifecycle owner, which it passes to every request it
        // builds.
        return new FragmentModel(getLifecycleOwner());
    }

    @Override
    public void getAccountMsg() {
        showLoading();
        getModel().getAccountMsg().subscribe(s -> {
            dismissLoading();
            UserInfo userInfo = JsonUtils.getObject(s, UserInfo.class);
            // The event is broadcast only for a parsed user, but the view is called even when
            // parsing gave null, so getAccountMsgSucceed must accept null.
            if (userInfo != null) {
                EventBusUtils.sendEvent("even_account_info", userInfo);
            }
            getView().getAccountMsgSucceed(userInfo);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getInviteFriendMsg(int type) {
        showLoading();
        getModel().getInviteFriendMsg().subscribe(s -> {
            dismissLoading();
            ShareBean share = JsonUtils.getObject(s, ShareBean.class);
            // Type 0 delivers the share data to codeShared, and any other value, such as 1,
            // delivers it to inviteFriend; the request sent is the same either way.
            if (type == 0) {
                getView().codeShared(share);
            } else {
                getView().inviteFriend(share);
            }

        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getMemberInfo() {
        getModel().getMemberInfo().subscribe(data -> {
            getView().getMemberInfo(data);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getCarInfoForId(String id) {
        getModel().getCarInfoForId(id).subscribe(data -> {
            // An empty response makes no view call, so the view keeps whatever car it already
            // showed.
            if (!TextUtils.isEmpty(data)) {
                CarInfo carInfo = JsonUtils.getObject(data, CarInfo.class);
                getView().getCarInfoForId(carInfo);
            }
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar().subscribe(s -> {
            // An empty response is passed on as null, so the view can show that no default car is
            // set.
            if (TextUtils.isEmpty(s)) {
                getView().getDefaultCar(null);
            } else {
                CarInfo info = JsonUtils.getObject(s, CarInfo.class);
                getView().getDefaultCar(info);
            }
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getAccountConfig(BDLocation location) {
        String loacation = "";
        if (location != null) {
            // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9"; a null location
            // leaves the empty string.
            loacation = location.getLongitude() + "," + location.getLatitude();
        }
        getModel().getAccountConfig(loacation).subscribe(s -> {
            // Both lists start empty, so the view always gets non-null lists, whether the response
            // is empty or either key is absent from the parsed bean.
            List<AppConfigBean> recommendTools = new ArrayList<>();
            List<AppConfigBean> myTools = new ArrayList<>();
            if (TextUtils.isEmpty(s)) {
                getView().getAccountConfig(recommendTools, myTools);
            } else {
                AccountConfigBean bean = JsonUtils.getObject(s, AccountConfigBean.class);
                if (bean.getRecommendTools() != null) {
                    recommendTools = bean.getRecommendTools();
                }
                if (bean.getMyTools() != null) {
                    myTools = bean.getMyTools();
                }
                getView().getAccountConfig(recommendTools, myTools);
            }
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void start() {

    }
}
