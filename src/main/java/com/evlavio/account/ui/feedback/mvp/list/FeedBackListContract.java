/*
 * Declares the feedback list MVP roles: the model returns the list as an Observable, the presenter
 * asks for it, and the view receives the finished list.
 */
package com.evlavio.account.ui.feedback.mvp.list;

import com.evlavio.account.bean.FeedBackBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface FeedBackListContract {

    interface View extends IBaseView {
        void feedBackList(List<FeedBackBean> list);
    }

    interface Presenter {
        void getFeedBackList();
    }

    interface Model {
        Observable<List<FeedBackBean>> getFeedBackList();
    }
}
