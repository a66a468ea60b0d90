/*
 * Fetches the feedback list through its model and passes it to the view, with a loading indicator
 * shown while the request runs. Both the success path and the error path dismiss the indicator. On
 * error the throwable's message is shown as a toast, and the view's feedBackList is not called.
 */
package com.evlavio.account.ui.feedback.mvp.list;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class FeedBackListPresenter extends BasePresenter<FeedbackListModel, FeedBackListContract.View> implements FeedBackListContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected FeedbackListModel createModule() {
        // The model gets this presenter's lifecycle owner, which it passes on with its network
        // request.
        return new FeedbackListModel(getLifecycleOwner());
    }

    @Override
    public void getFeedBackList() {
        showLoading();
        getModel().getFeedBackList()
                .subscribe(feedBackBeans -> {
                    dismissLoading();
                    getView().feedBackList(feedBackBeans);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
