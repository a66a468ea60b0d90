/*
 * Connects the view to the model. nearByItem subscribes to the model's request and hands the list
 * to the view on success, or shows the error message as a toast on failure. start does nothing, so
 * loading happens only when nearByItem is called.
 */
package com.evlavio.nearby.ui.home.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.nearby.bean.NearByBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NearByPresenter extends BasePresenter<NearByModel, NearByContract.View> implements NearByContract.Presenter {
    @Override
    protected NearByModel createModule() {
        // The model is given the presenter's lifecycle owner, which it forwards to each network
        // request.
        return new NearByModel(getLifecycleOwner());
    }

    @Override
    public void start() {
    }

    @Override
    public void nearByItem() {
        getModel().nearByItem().subscribe(new Consumer<List<NearByBean>>() {
            @Override
            public void accept(List<NearByBean> nearByBeans) throws Exception {
                getView().nearByItem(nearByBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(throwable.getMessage());
            }
        });
    }
}
