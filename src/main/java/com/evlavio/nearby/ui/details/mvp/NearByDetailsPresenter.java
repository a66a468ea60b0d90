/*
 * Presenter for the details screen that reads the filter values from the view at call time, asks
 * the model for data and routes the results back. Places go to poiList and the config goes to
 * scanNearByData. Failures and empty results go to onError. Since start does nothing, each load
 * runs only when the view asks for it.
 */
package com.evlavio.nearby.ui.details.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.nearby.bean.ChildNearByBean;

public class NearByDetailsPresenter extends BasePresenter<NearByDetailsModel, NearByDetailsContract.View> implements NearByDetailsContract.Presenter {


    @Override
    public void start() {

    }

    @Override
    protected NearByDetailsModel createModule() {
        return new NearByDetailsModel(getLifecycleOwner());
    }


    @Override
    public void getNearByPoiList(String loaction, ChildNearByBean childNearByBean) {
        showLoading();
        // Radius, fee range and sort rule are read from the view at the moment of the call, so the
        // request uses whatever filters are set then.
        getModel().getNearByPoiList(loaction, getView().setRadius(), childNearByBean.getSearchType(), getView().feeRange(), getView().sortRule()).subscribe(poisBean -> {
            dismissLoading();
            // A null wrapper, a null list or a list of zero places is reported as an error with a
            // fixed message instead of being passed on as an empty list.
            if (poisBean != null && poisBean.getPois() != null && poisBean.getPois().size() > 0) {
                getView().poiList(poisBean.getPois());
            } else {
                getView().onError(getContext().getClass(), "无匹配数据");
            }
        }, throwable -> {
            // Loading is dismissed on the success path and the error path alike, so the indicator
            // does not stay up after a reply.
            dismissLoading();
            getView().onError(getContext().getClass(), throwable.getMessage());
        });
    }

    @Override
    public void getScanNearByData(ChildNearByBean childNearByBean) {
        getModel().getScanNearByData().subscribe(scanBeans -> {

            // The category name is compared with a fixed literal. A match picks the delicious
            // config, and any other name gets the hotel config.
            if (childNearByBean.getName().equals("美食")) {
                getView().scanNearByData(scanBeans.getDelicious());
            } else {
                getView().scanNearByData(scanBeans.getHotel());
            }

        }, throwable -> getView().onError(getContext().getClass(), throwable.getMessage()));
    }
}
