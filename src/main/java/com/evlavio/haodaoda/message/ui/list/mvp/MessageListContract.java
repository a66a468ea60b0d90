/*
 * Declares the three roles of the message-list screen: the Presenter reads the page number from
 * the View, asks the Model for an Observable, and reports each result back through a View
 * callback.
 */
package com.evlavio.haodaoda.message.ui.list.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.message.bean.MessageBean;
import com.evlavio.haodaoda.message.bean.MessageListBean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageListContract {

    interface View extends IBaseView {
        /**
         * Read by the presenter at each list request, so the view owns the paging position.
         */
        int getPageNum();

        void getMessageList(List<MessageBean> messageBeans);

        void messageDelete();

        void deleteByType();
    }

    interface Presenter {

        void getMessageList(int type);

        void messageDelete(String id);

        void deleteByType(int type);
    }

    interface Model {
        Observable<MessageListBean> getSystemMessageList(int pageNo);

        Observable<MessageListBean> getMessageList(int pageNo,int type);

        Observable<String> messageDelete(String id);

        Observable<String> deleteByType(int type);
    }
}
