/*
 * Validates and checks a recommend code, then creates an order with it, forwarding results to the
 * View. Both calls show loading while the request runs and toast the exception message on failure.
 * start() does nothing, so every request comes from the screen.
 */
package com.evlavio.account.ui.member.mvp;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evlavio.account.bean.RecommendBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class RecommendCodePresenter extends BasePresenter<RecommendCodeModel, RecommendCodeContract.View> implements RecommendCodeContract.Presenter {

    @Override
    protected RecommendCodeModel createModule() {
        return new RecommendCodeModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void checkRecommendCode(String code) {
        // An empty code is rejected with a toast before any loading indicator or network call.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入正确的推荐码！");
            return;
        }
        showLoading();
        getModel()
                .checkRecommendCode(code)
                .subscribe(json -> {
                    dismissLoading();
                    // An empty response clears loading but triggers no View callback, so the
                    // screen gets neither a result nor an error in that case.
                    if (!TextUtils.isEmpty(json)) {
                        RecommendBean info = JsonUtils.getObject(json, RecommendBean.class);
                        getView().checkRecommendCode(info);
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void createOrder(int payType, String code) {
        showLoading();
        getModel()
                .createOrder(payType, code)
                .subscribe(orderNo -> {
                    dismissLoading();
                    getView().createOderSucceed(orderNo);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
