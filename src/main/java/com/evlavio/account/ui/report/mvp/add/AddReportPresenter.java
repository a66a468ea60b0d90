/*
 * Runs the add-report and account-info requests through its model, wrapping each in a loading
 * indicator. The outcome goes either to the view or to a toast.
 */
package com.evlavio.account.ui.report.mvp.add;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.List;

public class AddReportPresenter extends BasePresenter<AddReportModel, AddReportContract.View> implements AddReportContract.Presenter {

    @Override
    protected AddReportModel createModule() {
        return new AddReportModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void addReport(boolean nav, String travelId, double latitude, double longitude, String type, String description, String address, List<String> files, String mobile) {
        showLoading();
        // Both the success and error handlers dismiss the loading indicator first, so it closes
        // however the request ends. On failure the view gets no callback and only the exception
        // message is toasted.
        getModel().addReport(nav, travelId, latitude, longitude, type, description, address, files, mobile).subscribe(response -> {
            dismissLoading();
            getView().addReportSucceed();
            ToastUtils.show("操作成功");
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }

    @Override
    public void getAccountMsg() {
        showLoading();
        getModel().getAccountMsg().subscribe(response -> {
            dismissLoading();
            // The raw JSON string is parsed into a UserInfo here rather than in the model, and the
            // result is passed straight to the view.
            UserInfo msg = JsonUtils.getObject(response, UserInfo.class);
            getView().getAccountMsgSucceed(msg);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }


}
