/*
 * Declares the roles for entering a recommend code: checking the code yields a RecommendBean for
 * the View, and creating an order with the code yields an order number.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.RecommendBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface RecommendCodeContract {

    interface Model {
        Observable<String> checkRecommendCode(String code);

        Observable<String> createOrder(int payType, String code);
    }

    interface View extends IBaseView {
        void checkRecommendCode(RecommendBean info);

        void createOderSucceed(String orderNo);
    }

    interface Presenter {
        void checkRecommendCode(String code);

        void createOrder(int payType, String code);
    }
}
