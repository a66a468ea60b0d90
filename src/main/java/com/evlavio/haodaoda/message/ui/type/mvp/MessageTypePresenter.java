/*
 * Drives the message-category screen. getMessageType shows a loading indicator and subscribes to
 * the model's request. On either outcome it dismisses the indicator, then hands the list to the
 * view or shows the error message as a toast.
 */
package com.evlavio.haodaoda.message.ui.type.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class MessageTypePresenter extends BasePresenter<MessageTypeModel, MessageTypeContract.View>
        implements MessageTypeContract.Presenter {
    @Override
    protected MessageTypeModel createModule() {
        // The model gets the presenter's lifecycle owner, so its request is tied to the same
        // screen.
        return new MessageTypeModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getMessageType() {
        showLoading();
        getModel().getMessageType().subscribe(list -> {
                    // The indicator is dismissed in both the success and the error branch, so it
                    // never stays on screen after the request ends.
                    dismissLoading();
                    getView().messageTypeList(list);
                },
                e -> {
                    dismissLoading();
                    ToastUtils.show(e.getMessage());
                });
    }
}
