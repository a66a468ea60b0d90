/*
 * Runs the penalty-details screen. Every method requests through PenaltyDetailsModel, shows
 * loading first and dismisses it in both outcomes. On success it decodes the JSON response for the
 * view, and on error it toasts the throwable's message; upload failures also reach the view
 * through their failed callbacks. modifyPenaltyReport checks the record and flattens its other
 * images to ids before sending.
 */
package com.evlavio.account.ui.penalty.mvp;

import android.text.TextUtils;

import com.evlavio.account.bean.penalty.PenaltyImage;
import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PenaltyDetailsPresenter extends BasePresenter<PenaltyDetailsModel, PenaltyDetailsContract.View> implements PenaltyDetailsContract.Presenter {
    @Override
    protected PenaltyDetailsModel createModule() {
        return new PenaltyDetailsModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getTravelDetailsForId(String id) {
        // Unlike the add screen's lookup, this one shows loading.
        showLoading();
        Observable<String> getTravelDetailsForId = getModel().getTravelDetailsForId(id);
        getTravelDetailsForId.subscribe(data -> {
            dismissLoading();
            // On an empty body loading closes, but the view is not called.
            if (!TextUtils.isEmpty(data)) {
                TripBean bean = JsonUtils.getObject(data, TripBean.class);
                getView().getTravelDetailsForId(bean);
            }
        },throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void uploadOcrPenalty(String travelId, String uploadData) {
        showLoading();
        Observable<String> uploadOcrPenalty = getModel().uploadOcrPenalty(travelId, uploadData);
        uploadOcrPenalty.subscribe(data -> {
            dismissLoading();
            // An empty body gives the view neither the success nor the failure callback.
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
    public void modifyPenaltyReport(PenaltyRecordBean penalty) {
        // Built before validation, this list stays empty when the record has no other images, and
        // is then sent as an empty list rather than null.
        List<String> otherPenaltyFiles = new ArrayList<>();

        // Without a penalty file only a toast appears, and no loading or request follows.
        if (TextUtils.isEmpty(penalty.getPenaltyFile())) {
            ToastUtils.show("交管违章图片不能为空！");
            return;
        }

        // A null or empty list is skipped. Otherwise each PenaltyImage adds its id in order, so
        // images with ids a and b become ["a", "b"].
        if (penalty.getOtherPenaltyFiles() != null && penalty.getOtherPenaltyFiles().size()>0) {
            List<PenaltyImage> otherPenaltyFiles1 = penalty.getOtherPenaltyFiles();
            for (PenaltyImage image : otherPenaltyFiles1) {
                otherPenaltyFiles.add(image.getId());
            }
        }

        showLoading();
        Observable<String> modifyPenaltyReport = getModel().modifyPenaltyReport(penalty.getTravelId(), penalty.getId(), penalty.getPenaltyId(), otherPenaltyFiles, penalty.getDesc());
        // Success ignores the response body; errors only toast, with no view callback.
        modifyPenaltyReport.subscribe(data -> {
            dismissLoading();
            getView().modifyPenaltyReport();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }
}
