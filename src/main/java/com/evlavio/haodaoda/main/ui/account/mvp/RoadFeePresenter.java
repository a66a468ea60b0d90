/*
 * Runs the toll expense screen. The car lookups and bill submission each call the model, show a
 * loading indicator while waiting, and hide it on both success and failure. The default car
 * arrives as JSON text and is parsed here with JsonUtils, while the car list is passed straight to
 * the view. Before a bill is sent, the presenter checks the inputs the chosen bill type needs and
 * stops with a toast at the first missing one.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RoadFeePresenter extends BasePresenter<RoadFeeModel, RoadFeeContract.View> implements RoadFeeContract.Presenter {

    @Override
    protected RoadFeeModel createModule() {
        return new RoadFeeModel(getLifecycleOwner());
    }


    @Override
    public void getDefaultCar() {
        showLoading();
        getModel().getDefaultCar().subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) {
                dismissLoading();
                // Empty or null JSON means the user has no default car, and the view gets
                // defaultCar(null).
                if (TextUtils.isEmpty(json)) {
                    getView().defaultCar(null);
                } else {
                    CarInfo result = JsonUtils.getObject(json, CarInfo.class);
                    getView().defaultCar(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                dismissLoading();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void getCarList() {
        showLoading();
        getModel().getCarList().subscribe(new Consumer<List<CarInfo>>() {
            @Override
            public void accept(List<CarInfo> result) {
                dismissLoading();
                // An empty list triggers onEmpty and is then still passed to carList, so the view
                // gets both calls. A null list skips onEmpty and reaches carList as null.
                if (result != null && result.size() == 0) {
                    getView().onEmpty(RoadFeePresenter.this.getClass());
                }
                getView().carList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                dismissLoading();
                // Failures here go through onError with this presenter's class; the bill and
                // default car paths show a toast instead.
                getView().onError(RoadFeePresenter.this.getClass(), t.getMessage());
            }
        });
    }

    /**
     * Bill type 0 needs an entrance station, an exit station and an amount; any other value needs
     * only the entrance and an amount. Checks run in order, and the first failure shows a toast
     * and returns before any loading or request. For example, bill type 0 with no exit and no
     * amount reports only the exit.
     */
    @Override
    public void addUserBill(int billType, String amount, Long time, StationBean entrance, StationBean highwayLeave, String vehicleId, String remarks, String location) {
        if (billType == 0) {
            if (entrance == null || TextUtils.isEmpty(entrance.getName())) {
                ToastUtils.show("高速入口不能为空");
                return;
            }
            if (highwayLeave == null || TextUtils.isEmpty(highwayLeave.getName())) {
                ToastUtils.show("高速出口不能为空");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.show("高速费不能为空");
                return;
            }
        } else {
            if (entrance == null || TextUtils.isEmpty(entrance.getName())) {
                ToastUtils.show("收费站不能为空");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.show("收费站费不能为空");
                return;
            }
        }

        showLoading();
        // billType is not passed on; the model sets its own fixed bill type.
        getModel().addUserBill(amount, time, entrance, highwayLeave, vehicleId, remarks, location).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                dismissLoading();
                // The server's result string is not read; reaching this callback alone counts as
                // success.
                getView().addUserBill();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                dismissLoading();
                ToastUtils.show(t.getMessage());
            }
        });
    }


    /**
     * Does nothing at start; the view triggers each request.
     */
    @Override
    public void start() {

    }
}
