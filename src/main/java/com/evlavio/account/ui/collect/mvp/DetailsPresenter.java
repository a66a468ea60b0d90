/*
 * Links the place-details view to DetailsModel. Add and delete forward success to the view and
 * show any error message as a toast. getDefaultCar turns an empty response into a null car and
 * otherwise parses the JSON into CarInfo. None of these requests shows a loading indicator.
 */
package com.evlavio.account.ui.collect.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class DetailsPresenter extends BasePresenter<DetailsModel, DetailsContract.View> implements DetailsContract.Presenter {


    @Override
    protected DetailsModel createModule() {
        return new DetailsModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }


    @Override
    public void addCollect(AddressBean bean) {
        getModel().addCollect(bean)
                .subscribe(result -> {
                    // The response body is ignored, so any successful emission counts as the place
                    // being added.
                    getView().addCollectSucceed();
                }, error -> {
                    ToastUtils.show(error.getMessage());
                });
    }

    @Override
    public void deleteCollect(AddressBean bean) {
        getModel().deleteCollect(bean)
                .subscribe(result -> {
                    getView().deleteCollectSucceed();
                }, error -> {
                    ToastUtils.show(error.getMessage());
                });
    }

    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar()
                .subscribe(result -> {
                    // TextUtils.isEmpty treats both null and a zero-length string as empty, so
                    // either gives the view a null car.
                    if (TextUtils.isEmpty(result)) {
                        getView().getDefaultCar(null);
                    } else {
                        // A non-empty body is treated as CarInfo JSON and parsed by JsonUtils.
                        CarInfo carInfo = JsonUtils.getObject(result, CarInfo.class);
                        getView().getDefaultCar(carInfo);
                    }
                }, error -> {
                    ToastUtils.show(error.getMessage());
                });
    }
}
