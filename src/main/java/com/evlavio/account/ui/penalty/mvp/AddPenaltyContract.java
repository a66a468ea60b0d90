/*
 * Defines the contract for the add-penalty screen: the presenter takes raw ids and upload strings,
 * asks the model for an Observable of the unparsed response, and calls back the view with parsed
 * beans or a failure signal. Each presenter method has a same-named model request and a same-named
 * view callback.
 */
package com.evlavio.account.ui.penalty.mvp;

import com.evlavio.account.bean.penalty.LocalPenaltyBean;
import com.evlavio.account.bean.penalty.PenaltyBean;
import com.evlavio.account.bean.penalty.PenaltyParam;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

import java.util.List;

public interface AddPenaltyContract {

    /**
     * The success callbacks receive beans the presenter has already decoded, while the two failure
     * callbacks carry no data.
     */
    interface View extends IBaseView{
        void getTravelDetailsForId(TripBean trip);
        void uploadOcrPenalty(PenaltyParam penalty);

        void uploadOtherPenalty(PenaltyParam penalty);
        /**
         * Called only when the OCR upload request errors.
         */
        void uploadOcrPenaltyFailed();
        void uploadOtherPenaltyFailed();
        void addPenaltyReport();
    }

    /**
     * Every request returns the response body as a plain string, and the presenter does all the
     * decoding.
     */
    interface Model{

        Observable<String> getTravelDetailsForId(String id);

        Observable<String> uploadOcrPenalty(String travelId, String uploadData);

        Observable<String> uploadOtherPenalty(String travelId, String uploadData);

        Observable<String> addPenaltyReport(String travelId, List<PenaltyBean> penaltyReportImagesParamList);
    }

    interface Presenter{
        void getTravelDetailsForId(String id);
        void uploadOcrPenalty(String travelId, String uploadData);
        void uploadOtherPenalty(String travelId, String uploadData);

        /**
         * Takes local beans, which the presenter converts to PenaltyBean before they reach the
         * model's addPenaltyReport.
         */
        void addPenaltyReport(String travelId, List<LocalPenaltyBean> penaltyReportImagesParamList);
    }
}
