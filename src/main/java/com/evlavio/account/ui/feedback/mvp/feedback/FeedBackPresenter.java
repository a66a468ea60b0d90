/*
 * Validates feedback input, runs the model's requests and reports results to
 * FeedBackContract.View, showing a loading indicator while each request runs. A failure in either
 * request shows the error's message as a toast.
 */
package com.evlavio.account.ui.feedback.mvp.feedback;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.RegexUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class FeedBackPresenter extends BasePresenter<FeedBackModel, FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    protected FeedBackModel createModule() {
        return new FeedBackModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void addFeedBack(String text, String phone) {
        // The checks run in order and stop at the first failure, so an empty text with a bad phone
        // reports only the text error.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("意见反馈内容不能为空");
            return;
        }
        if (!RegexUtils.isMobileNum(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }

        showLoading();
        getModel().addFeedBack(text, phone).subscribe(data -> {
            dismissLoading();
            getView().feedBackSucceed();
            ToastUtils.show("提交成功");
        }, error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }

    @Override
    public void getAccountMsg() {
        showLoading();
        getModel().getAccountMsg().subscribe(data -> {
            dismissLoading();
                    // The raw response string is parsed into UserInfo here, and the view then
                    // copies its mobile into the phone field.
                    UserInfo bean = JsonUtils.getObject(data, UserInfo.class);
                    getView().getAccountMsgSucceed(bean);
                }, error -> {
                    dismissLoading();
                    ToastUtils.show(error.getMessage());
                });
    }
}
