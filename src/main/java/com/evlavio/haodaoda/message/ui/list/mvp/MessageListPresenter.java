/*
 * Drives the message-list screen: each request reads its input from the caller or the View,
 * subscribes to the matching MessageListModel Observable, and on success calls the View callback
 * of the same name. Any error only shows the throwable's message as a toast and leaves the view
 * unchanged.
 */
package com.evlavio.haodaoda.message.ui.list.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class MessageListPresenter extends BasePresenter<MessageListModel, MessageListContract.View> implements MessageListContract.Presenter {
    @Override
    protected MessageListModel createModule() {
        // The model is built with the presenter's lifecycle owner, which it hands on to every
        // network request.
        return new MessageListModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getMessageList(int type) {
        // Type 0 means system messages, whose list is read from getSystemMessageReList; any other
        // type, e.g. 2, goes to the user-message endpoint and reads getUserMessageReList.
        if (type == 0){
            getModel().getSystemMessageList(getView().getPageNum())
                    .subscribe(messageListBean -> {
                        getView().getMessageList(messageListBean.getSystemMessageReList());
                    },throwable -> {
                        ToastUtils.show(throwable.getMessage());
                    });
        }else {
            getModel().getMessageList(getView().getPageNum(),type)
                    .subscribe(messageListBean -> {
                        getView().getMessageList(messageListBean.getUserMessageReList());
                    },throwable -> {
                        ToastUtils.show(throwable.getMessage());
                    });
        }
    }

    @Override
    public void messageDelete(String id) {
        getModel().messageDelete(id)
                .subscribe(s -> {
                 getView().messageDelete();
                },throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void deleteByType(int type) {
        getModel().deleteByType(type)
                .subscribe(s -> {
                    getView().deleteByType();
                },throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
