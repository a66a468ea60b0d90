/*
 * Declares the three roles of the add-bill screen. The Presenter receives user actions, the Model
 * returns RxJava Observables for the network calls, and the View receives the results. The
 * presenter asks the view for incomeCostType when it fetches bill types and sends results back
 * through the View callbacks.
 */
package com.evlavio.account.ui.book.mvp.add;

import com.evlavio.account.bean.bill.BillTypeBean;
import com.evlavio.account.bean.bill.ImageBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;

import io.reactivex.Observable;

import java.util.List;

public interface AddBookContract {
    interface Presenter {
        void getBillTypeByIncomeOrCost();

        void addUserBill(String billAmount, long billTime, int billType, int incomeCostType,
                         String remarks, String vehicleId, String location,String imageUrl);

        void getDefaultCar();

        void getCarList();

        /**
         * The presenter calls this with type, location and the image path, and passes type back in
         * uploadSucceed.
         */
        void uploadImage(int type, String url, String location);
    }

    interface Model {
        Observable<List<BillTypeBean>> getBillTypeByIncomeOrCost(int incomeCostType);

        Observable<String> addUserBill(String billAmount, long billTime, int billType, int incomeCostType,
                                       String remarks, String vehicleId, String location,String imageUrl);

        Observable<String> getDefaultCar();

        Observable<List<CarInfo>> getCarList();

        Observable<ImageBean> uploadImage(int type, String url, String location);
    }

    interface View extends IBaseView {
        /**
         * Supplies the income-or-cost value that the presenter reads at request time to choose
         * which bill types to fetch.
         */
        int incomeCostType();

        //当前账单类型
        void billTypeByIncomeOrCost(List<BillTypeBean> list);

        void addUserBillSucceed();

        void defaultCar(CarInfo carInfo);

        void carList(List<CarInfo> list);

        /**
         * type echoes the value given to uploadImage, so the view can tell which upload finished.
         */
        void uploadSucceed(int type, ImageBean imageBean);
    }
}
