/*
 * Checks a mobile number locally, then asks PayMemberModel for the matching entry and hands the
 * parsed PayOtherBean to the View; it also loads the VIP item list on request. start() does
 * nothing, so the screen must call getVipItemList itself. Network failures clear the loading
 * indicator and toast the exception message.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.RegexUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.List;

public class PayMemberPresenter extends BasePresenter<PayMemberModel, PayMemberContract.View> implements PayMemberContract.Presenter {

    @Override
    protected PayMemberModel createModule() {
        return new PayMemberModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getVipItemList() {
        showLoading();
        getModel()
                .getVipItemList()
                .subscribe(list -> {
                    dismissLoading();
                    getView().vipIemList(list);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void payOther(List<PayOtherBean> payList, String cardId, String mobile) {
        // Validation runs before any loading indicator or request: a number that fails
        // RegexUtils.isMobileNum, or one already in payList, stops here with a toast.
        if (!RegexUtils.isMobileNum(mobile)){
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // Matches by exact string equality against each entry's mobile; an empty payList goes
        // straight to the request.
        for (PayOtherBean info: payList){
            if (info.getMobile().equals(mobile)){
                ToastUtils.show("当前账号已添加");
                return;
            }
        }
        showLoading();
        getModel()
                .payOther(cardId, mobile)
                .subscribe(json -> {
                    dismissLoading();
                    PayOtherBean info = JsonUtils.getObject(json, PayOtherBean.class);
                    getView().payOther(info);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
