/*
 * Drives the add-bill screen. Each method calls the matching AddBookModel request, subscribes and
 * hands the result to the view, and shows failures as a toast or through onError. Loading is shown
 * before most requests and dismissed on both success and failure; getDefaultCar shows no loading.
 * addUserBill checks its inputs first and sends nothing when a check fails.
 */
package com.evlavio.account.ui.book.mvp.add;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

/***
 * 创建账单Presenter
 */
public class AddBookPresenter extends BasePresenter<AddBookModel, AddBookContract.View> implements AddBookContract.Presenter {


    @Override
    protected AddBookModel createModule() {
        return new AddBookModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    /***
     * 查询当前账单类型
     */
    @Override
    public void getBillTypeByIncomeOrCost() {
        showLoading();
        // The income-or-cost type is read from the view at call time, so the fetched types follow
        // whatever the view currently reports.
        getModel().getBillTypeByIncomeOrCost(getView().incomeCostType()).subscribe(billTypeBeans -> {
            dismissLoading();

            getView().billTypeByIncomeOrCost(billTypeBeans);

        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());

        });
    }

    /**
     * 保存账单
     */
    @Override
    public void addUserBill(String billAmount, long billTime, int billType, int incomeCostType,
                            String remarks, String vehicleId, String location,String imageUrl) {


        // The checks run in order and stop at the first failure. With a negative billType and an
        // empty amount, only the "请选择记账类型" toast appears.
        if (billType < 0) {
            ToastUtils.show("请选择记账类型");
            return;
        }
        if (TextUtils.isEmpty(billAmount)) {
            ToastUtils.show("请输入记账金额");
            return;
        }
        // A billTime of 0 is treated as no time chosen.
        if (billTime == 0) {
            ToastUtils.show("请选择费用产生时间");
            return;
        }

        showLoading();
        getModel().addUserBill(billAmount, billTime, billType, incomeCostType, remarks, vehicleId, location,imageUrl).subscribe(s -> {
            dismissLoading();
            getView().addUserBillSucceed();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar().subscribe(s -> {
            // An empty response is passed to the view as null, meaning there is no default car.
            if (TextUtils.isEmpty(s)) {
                getView().defaultCar(null);
            } else {
                // A non-empty response is parsed as JSON into a CarInfo.
                CarInfo carInfo = JsonUtils.getObject(s, CarInfo.class);
                getView().defaultCar(carInfo);
            }

        }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getCarList() {
        showLoading();
        getModel().getCarList().subscribe(carInfos -> {
            dismissLoading();
            // An empty list triggers onEmpty and then still reaches carList. A null list skips
            // onEmpty and goes to carList as null.
            if (carInfos != null && carInfos.size() == 0) {
                getView().onEmpty(getClass());
            }
            getView().carList(carInfos);

        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

    @Override
    public void uploadImage(int type, String url, String location) {
        showLoading();
        getModel().uploadImage(type, url, location).subscribe(imageBean -> {
            dismissLoading();
            // The type from the call is passed back so the view can match the result to its
            // request.
            getView().uploadSucceed(type, imageBean);
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());

        });
    }
}
