/*
 * Connects the saved-address view to its model. Each request method subscribes to a model
 * Observable and routes the outcome to the view as a parsed type list, an address list or an empty
 * state, with errors shown as a toast or passed to onError. The list and delete requests show a
 * loading indicator first and dismiss it on both the success and the error paths, so each path
 * must keep its dismissLoading call.
 */
package com.evlavio.account.ui.collect.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;

import java.util.List;

public class CollectAddressPresenter extends BasePresenter<CollectAddressModel, CollectAddressContract.View> implements CollectAddressContract.Presenter {


    @Override
    protected CollectAddressModel createModule() {
        return new CollectAddressModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }


    @Override
    public void getCollectType() {
        getModel().getCollectType()
                .subscribe(result -> {
                    // Only a result that ValidUtils accepts is parsed; otherwise the view is not
                    // called at all. No loading indicator is shown for this request.
                    if (ValidUtils.isValid(result)) {
                        List<CollectType> collectTypes = JsonUtils.getList(result, CollectType.class);
                        getView().collectTypeList(collectTypes);
                    }
                }, error -> {
                    // Errors from the type request go to the view's onError together with the
                    // view's class, while list and delete errors are shown as toasts.
                    getView().onError(getView().getClass(), error.getMessage());
                });
    }


    @Override
    public void getCollectList(String type) {
        showLoading();
        getModel().collectList(type)
                .subscribe(result -> {
                    dismissLoading();
                    // Null and zero-length results both take the empty-state path, so the view's
                    // collectList only ever receives a non-empty list.
                    if (result == null || result.size() == 0) {
                        getView().onEmpty(getView().getClass());
                    } else {
                        getView().collectList(result);
                    }
                }, error -> {
                    dismissLoading();
                    ToastUtils.show(error.getMessage());
                });
    }

    @Override
    public void deleteCollectList(String id) {
        showLoading();
        getModel().deleteCollectList(id)
                .subscribe(result -> {
                    dismissLoading();
                    // An empty response after deletion shows the empty state rather than calling
                    // deleteCollectList with an empty list.
                    if (result == null || result.size() == 0) {
                        getView().onEmpty(getView().getClass());
                    } else {
                        getView().deleteCollectList(result);
                    }
                }, error -> {
                    dismissLoading();
                    ToastUtils.show(error.getMessage());
                });
    }
}
