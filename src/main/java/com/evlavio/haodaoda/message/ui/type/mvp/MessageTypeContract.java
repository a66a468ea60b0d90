/*
 * Defines the three roles for loading message categories: the Model returns them as an Observable
 * list, the Presenter starts the load, and the View receives the finished list.
 */
package com.evlavio.haodaoda.message.ui.type.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;

import io.reactivex.Observable;

import java.util.List;

public interface MessageTypeContract {

    interface View extends IBaseView {
        void messageTypeList(List<MessageTypeBean> list);
    }

    interface Presenter {
        void getMessageType();
    }

    interface Model {
        Observable<List<MessageTypeBean>> getMessageType();
    }
}
