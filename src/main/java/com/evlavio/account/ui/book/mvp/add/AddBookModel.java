/*
 * Builds the add-bill screen's POST JSON requests through NetworkManage, each tied to the
 * lifecycle owner passed to the constructor. Each method puts its arguments into a RequestParam
 * under the server's field names and returns an Observable. requestList parses a list of the given
 * class, request with a class parses one object, and request without one yields a String.
 */
package com.evlavio.account.ui.book.mvp.add;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.bill.BillTypeBean;
import com.evlavio.account.bean.bill.ImageBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class AddBookModel extends BaseModel implements AddBookContract.Model {

    public AddBookModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    //查询当前账单类型
    @Override
    public Observable<List<BillTypeBean>> getBillTypeByIncomeOrCost(int incomeCostType) {
        RequestParam param = new RequestParam();
        // The server returns the bill types for the given income-or-cost value.
        param.addParameter("incomeCostType", incomeCostType);
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(), "api/hdd/userCenter/v1/getBillTypeByIncomeOrCost", param, BillTypeBean.class);
    }

    //创建账单
    @Override
    public Observable<String> addUserBill(String billAmount, long billTime,
                                          int billType, int incomeCostType,
                                          String remarks, String vehicleId,
                                          String location,String imageUrl) {

        RequestParam param = new RequestParam();
        // The amount is sent as the string the caller passes, with no numeric parsing on this
        // side.
        param.addParameter("billAmount", billAmount);//金额
        param.addParameter("billTime", billTime);//账单时间
        param.addParameter("billType", billType);//账单类型
        param.addParameter("incomeCostType", incomeCostType);//收入？支出
        param.addParameter("remarks", remarks);//备注
        param.addParameter("vehicleId", vehicleId);//车辆
        param.addParameter("location", location);//位置
        param.addParameter("imageUrl", imageUrl);//图片
        // Plain request returns the response as a String, which the presenter only uses as a
        // success signal.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/userCenter/v1/addUserBill", param);
    }

    //获得默认车辆
    @Override
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
    }

    @Override
    public Observable<List<CarInfo>> getCarList() {

        // No RequestParam is built, so only the path and the element class are passed.
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/list", CarInfo.class);

    }

    @Override
    public Observable<ImageBean> uploadImage(int type, String url,String location) {
        RequestParam param = new RequestParam();
        // The image path is sent under the key "oilMeter", the field name this endpoint expects.
        param.addParameter("oilMeter", url);
        param.addParameter("type", type);
        param.addParameter("location", location);

        // Passing ImageBean.class makes the response parse into an ImageBean instead of a raw
        // String.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),"api/hdd/userCenter/v1/uploadOilMeter",param
                        ,ImageBean.class)
                ;
    }


}
