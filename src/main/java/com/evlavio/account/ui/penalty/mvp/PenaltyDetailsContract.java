/*
 * Defines the contract for the penalty-details screen. It mirrors the add flow's trip lookup and
 * two image uploads, but edits one existing report instead of submitting a list. The presenter
 * takes a PenaltyRecordBean, the model sends its fields as separate parameters, and the view
 * learns of success through modifyPenaltyReport and of upload failures through the two failed
 * callbacks.
 */
package com.evlavio.account.ui.penalty.mvp;

import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

import java.util.List;

public interface PenaltyDetailsContract {

    interface View extends IBaseView{
        void getTravelDetailsForId(TripBean trip);
        void uploadOcrPenalty(PenaltyParam penalty);
        void uploadOcrPenaltyFailed();
        void uploadOtherPenalty(PenaltyParam penalty);
        void uploadOtherPenaltyFailed();
        void modifyPenaltyReport();
    }

    interface Model{

        Observable<String> getTravelDetailsForId(String id);

        Observable<String> uploadOcrPenalty(String travelId, String uploadData);

        Observable<String> uploadOtherPenalty(String travelId, String uploadData);

        /**
         * Takes the report fields one by one; otherPenaltyFiles holds image ids, not image
         * objects.
         */
        Observable<String> modifyPenaltyReport(String travelId, String id, String penaltyFile, List<String> otherPenaltyFiles, String desc);
    }

    interface Presenter{
        void getTravelDetailsForId(String id);
        void uploadOcrPenalty(String travelId, String uploadData);
        void uploadOtherPenalty(String travelId, String uploadData);
        void modifyPenaltyReport(PenaltyRecordBean penalty);
    }
}
