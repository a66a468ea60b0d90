/*
 * Runs the car list screen's three actions through CarListModel and sends results to the view.
 * Loading the list reports empty results through onEmpty. Setting a default and deleting show a
 * loading indicator that both outcomes dismiss, and their failures appear as toasts rather than
 * through onError.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class CarListPresenter extends BasePresenter<CarListModel, CarListContract.View>
        implements CarListContract.Presenter {


    @Override
    protected CarListModel createModule() {
        return new CarListModel(getLifecycleOwner());
    }

    @Override
    public void getCarList() {

        // When the list is empty, onEmpty runs and then carList still gets the empty list. A null
        // list skips onEmpty and is passed to carList as null. No loading indicator is shown.
        getModel().getCarList().subscribe(list -> {
            if (list != null && list.size() == 0) {
                getView().onEmpty(getClass());
            }
            getView().carList(list);
        }, e -> getView().onError(getClass(), e.getMessage()));
    }

    @Override
    public void setDefaultCar(CarInfo info) {
        showLoading();
        // On success the view is only told to react and gets no data; the failure message goes to
        // a toast, so the screen's current state is left alone.
        getModel().setDefaultCar(info).subscribe(s -> {
            dismissLoading();
            getView().setDefaultCarSucceed();
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }

    @Override
    public void deleteCar(int position, CarInfo info) {
        showLoading();

        // The CarInfo captured here is handed back to the view on success.
        getModel().deleteCar(info).subscribe(s -> {
            dismissLoading();
            getView().deleteCarSucceed(info);
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });


    }

    /**
     * Nothing has to happen on start; the view triggers each request itself.
     */
    @Override
    public void start() {

    }
}
