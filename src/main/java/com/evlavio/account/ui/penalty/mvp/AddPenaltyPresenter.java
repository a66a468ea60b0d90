/*
 * Drives the add-penalty screen. Each public method requests through AddPenaltyModel and
 * subscribes; on success it decodes the JSON string with JsonUtils and calls the matching view
 * method, and on error it toasts the throwable's message. The two uploads also report failure to
 * the view. addPenaltyReport validates and converts the local entries before any request and stops
 * at the first invalid one. All methods but the trip lookup show loading first and dismiss it in
 * both branches.
 */
package com.evlavio.account.ui.penalty.mvp;

import android.text.TextUtils;

import com.evlavio.account.bean.penalty.LocalPenaltyBean;
import com.evlavio.account.bean.penalty.PenaltyBean;
import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddPenaltyPresenter extends BasePresenter<AddPenaltyModel, AddPenaltyContract.View> implements AddPenaltyContract.Presenter {
    @Override
    protected AddPenaltyModel createModule() {
        // The model gets the presenter's lifecycle owner, so every request it sends uses that
        // owner.
        return new AddPenaltyModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getTravelDetailsForId(String id) {
        Observable<String> getTravelDetailsForId = getModel().getTravelDetailsForId(id);
        // No loading indicator is shown here; an empty response leaves the view uncalled, and
        // errors only toast.
        getTravelDetailsForId.subscribe(data -> {
            if (!TextUtils.isEmpty(data)) {
                TripBean bean = JsonUtils.getObject(data, TripBean.class);
                getView().getTravelDetailsForId(bean);
            }
        },throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void uploadOcrPenalty(String travelId, String uploadData) {
        showLoading();
        Observable<String> uploadOcrPenalty = getModel().uploadOcrPenalty(travelId, uploadData);
        uploadOcrPenalty.subscribe(data -> {
            // Dismissed first in both branches so the indicator closes whatever the outcome.
            dismissLoading();
            // An empty body ends the call quietly: the view gets neither the result nor the
            // failure callback.
            if (!TextUtils.isEmpty(data)) {
                PenaltyParam penalty = JsonUtils.getObject(data, PenaltyParam.class);
                getView().uploadOcrPenalty(penalty);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
            getView().uploadOcrPenaltyFailed();
        });
    }

    @Override
    public void uploadOtherPenalty(String travelId, String uploadData) {
        showLoading();
        Observable<String> uploadOtherPenalty = getModel().uploadOtherPenalty(travelId, uploadData);
        uploadOtherPenalty.subscribe(data -> {
            dismissLoading();
            if (!TextUtils.isEmpty(data)) {
                PenaltyParam penalty = JsonUtils.getObject(data, PenaltyParam.class);
                getView().uploadOtherPenalty(penalty);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
            getView().uploadOtherPenaltyFailed();
        });
    }

    @Override
    public void addPenaltyReport(String travelId, List<LocalPenaltyBean> penaltyReportImagesParamList) {

        // A null or empty list stops with a toast before any conversion or request.
        if (penaltyReportImagesParamList==null || penaltyReportImagesParamList.size()==0) {
            ToastUtils.show("请添加违章信息");
            return;
        }
        List<PenaltyBean> penaltyList = new ArrayList<>();
        // The loop is indexed so the toast can name the entry by its 1-based position. With three
        // entries where the second has no OCR image id, the message names entry 2 and nothing is
        // sent, even though the first was already converted.
        for (int i=0;i<penaltyReportImagesParamList.size();i++) {
            LocalPenaltyBean bean = penaltyReportImagesParamList.get(i);
            PenaltyBean penaltyBean = new PenaltyBean();
            if (TextUtils.isEmpty(bean.getOrcImageId())) {
                ToastUtils.show("违章"+(i+1)+"交管违章图片不能为空！");
                return;
            }
            // The OCR image id becomes penaltyFile; the other image ids and the description are
            // copied across as they are.
            penaltyBean.setPenaltyFile(bean.getOrcImageId());
            penaltyBean.setOtherPenaltyFiles(bean.getOtherImageIds());
            penaltyBean.setDesc(bean.getDesc());
            penaltyList.add(penaltyBean);
        }

        showLoading();
        Observable<String> addPenaltyReport = getModel().addPenaltyReport(travelId, penaltyList);
        // Success ignores the response body and calls the view even when it is empty. Errors give
        // only a toast, with no failure callback.
        addPenaltyReport.subscribe(data -> {
            dismissLoading();
            getView().addPenaltyReport();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }
}
