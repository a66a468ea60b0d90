/*
 * Checks car form input, then calls AddCarModel and reports the outcome to the view. An add needs
 * a plate number and then the shared checkVehicleParam checks, while an update runs only
 * checkVehicleParam. Add and update show a loading indicator that both the success and error paths
 * dismiss. A fetch by id parses the JSON reply into a CarInfo, and its errors go to a toast
 * instead of onError.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class AddCarPresenter extends BasePresenter<AddCarModel, AddCarContract.View>
        implements AddCarContract.Presenter {


    @Override
    protected AddCarModel createModule() {
        return new AddCarModel(getLifecycleOwner());
    }


    @Override
    public void addCarCommit(CarInfo info) {
        // The plate checks apply only to adds; updateCarCommit skips them.
        if (TextUtils.isEmpty(info.getVehicleNo())) {
            getView().onError(getClass(), "请输入车牌号");
            return;
        }

        // Counts characters only, so a 6-character plate is rejected and any 7 or more pass; the
        // format is not checked.
        if (info.getVehicleNo().length() < 7) {
            getView().onError(getClass(), "请正确填写车牌号");
            return;
        }

        // checkVehicleParam has already shown its message when it returns true, so this only has
        // to stop.
        if (checkVehicleParam(info)) return;
        showLoading();
        // The success value is ignored; any non-error response counts as success and the view
        // hears addCarSucceed.
        getModel().addCarCommit(info).subscribe(s -> {
            dismissLoading();
            getView().addCarSucceed();

        }, e -> {
            dismissLoading();
            getView().onError(getClass(), e.getMessage());
        });


    }

    /*
     *检查车辆特征参数
     * */
    private boolean checkVehicleParam(CarInfo info) {
        if (TextUtils.isEmpty(info.getPlateColor())) {
            getView().onError(getClass(), "请选择车牌颜色");
            return true;
        }

        if (TextUtils.isEmpty(info.getBrand())) {
            getView().onError(getClass(), "请选择车辆品牌");
            return true;
        }
        if (TextUtils.isEmpty(info.getPowerTypeName())) {
            getView().onError(getClass(), "请选择动力类型");
            return true;
        }
        if (TextUtils.isEmpty(info.getVehicleClassification())) {
            getView().onError(getClass(), "请选择车辆类型");
            return true;
        }
        // Fuel consumption is optional; it is checked only when filled in, so "" passes while
        // "abc" parses to -1 and is rejected.
        if (!TextUtils.isEmpty(info.getCustomFuelConsumption())) {
            double dou = parseOrInvalid(info.getCustomFuelConsumption());
            if (dou < 10 || dou > 100) {
                getView().onError(getClass(), "请输入10 - 100 的能耗");
                return true;
            }
        }
        if (TextUtils.isEmpty(info.getTotalWeight())) {
            getView().onError(getClass(), "请输入总重量");
            return true;
        }
        double totalWeight = parseOrInvalid(info.getTotalWeight());
        if (totalWeight <= 0 || totalWeight > 100) {
            getView().onError(getClass(), "请正确填写总重量(吨)");
            return true;
        }

        if (TextUtils.isEmpty(info.getApproveWeight())) {
            getView().onError(getClass(), "请输入核载重量");
            return true;
        }
        double approveWeight = parseOrInvalid(info.getApproveWeight());
        if (approveWeight <= 0 || approveWeight > 100) {
            getView().onError(getClass(), "请正确填写核载重量(吨)");
            return true;
        }

        // Approved load must be strictly below the total weight: total 18 with approved 18 is
        // rejected, approved 10 passes.
        if (approveWeight >= totalWeight) {
            getView().onError(getClass(), "请正确填写核载/总重量(吨)");
            return true;
        }
        if (TextUtils.isEmpty(info.getVehicleLength())) {
            getView().onError(getClass(), "请选择/输入载货长度");
            return true;
        }

        double vehicleLength = parseOrInvalid(info.getVehicleLength());
        if (vehicleLength <= 0 || vehicleLength > 40) {
            getView().onError(getClass(), "请正确填写车长(米)");
            return true;
        }
        if (TextUtils.isEmpty(info.getVehicleWidth())) {
            getView().onError(getClass(), "请输入车宽");
            return true;
        }
        double vehicleWidth = parseOrInvalid(info.getVehicleWidth());
        if (vehicleWidth <= 0 || vehicleWidth > 5) {
            getView().onError(getClass(), "请正确填写车宽(米)");
            return true;
        }
        if (TextUtils.isEmpty(info.getVehicleHeight())) {
            getView().onError(getClass(), "请输入车高");
            return true;
        }
        double vehicleHeight = parseOrInvalid(info.getVehicleHeight());
        if (vehicleHeight <= 0 || vehicleHeight > 6) {
            getView().onError(getClass(), "请正确填写车高(米)");
            return true;
        }
        // Axes must be present but are not parsed or range-checked.
        if (TextUtils.isEmpty(info.getAxes())) {
            getView().onError(getClass(), "请选择轴数");
            return true;
        }
        return false;
    }

    // Unparseable input maps to -1, which lies outside every accepted range above.
    private static double parseOrInvalid(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void updateCarCommit(CarInfo info) {

        // An update needs only the vehicle checks; the plate-number checks are not applied here.
        if (checkVehicleParam(info)) return;
        showLoading();
        getModel().updateCarCommit(info).subscribe(s -> {
            dismissLoading();
            getView().addCarSucceed();

        }, e -> {
            dismissLoading();
            getView().onError(getClass(), e.getMessage());
        });
    }

    @Override
    public void getCarInfoForId(String id) {
        // Shows no loading indicator. An empty reply is dropped without calling the view, so the
        // form simply stays unfilled.
        getModel().getCarInfoForId(id).subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                CarInfo carInfo = JsonUtils.getObject(s, CarInfo.class);
                getView().getCarInfoForId(carInfo);
            }
        }, e -> ToastUtils.show(e.getMessage()));

    }


    /**
     * Nothing has to happen on start; requests begin only when the view calls one of the methods
     * above.
     */
    @Override
    public void start() {

    }
}
