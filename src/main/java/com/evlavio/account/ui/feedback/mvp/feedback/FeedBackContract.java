/*
 * Groups the view, presenter and model roles for the feedback submit screen. The view gets success
 * callbacks, the presenter takes user input, and the model returns raw string responses as
 * Observables.
 */
package com.evlavio.account.ui.feedback.mvp.feedback;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.UserInfo;

import io.reactivex.Observable;

public interface FeedBackContract {

    interface View extends IBaseView {
        void feedBackSucceed();

        void getAccountMsgSucceed(UserInfo bean);
    }

    interface Presenter {
        void addFeedBack(String text, String phone);

        void getAccountMsg();
    }

    interface Model {
        Observable<String> addFeedBack(String text, String phone);

        Observable<String> getAccountMsg();
    }
}
