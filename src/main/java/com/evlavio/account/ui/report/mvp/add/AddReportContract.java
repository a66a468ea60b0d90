/*
 * Declares the three roles for submitting a report. The Model turns the report fields into network
 * Observables, and the Presenter subscribes to them. The View receives one success callback for a
 * saved report and one for the loaded account details.
 */
package com.evlavio.account.ui.report.mvp.add;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface AddReportContract {

    interface Model {
        Observable<String> addReport(boolean nav, String travelId, double latitude, double longitude, String type, String description, String address, List<String> files, String mobile);

        Observable<String> getAccountMsg();
    }

    interface View extends IBaseView {

        void addReportSucceed();

        void getAccountMsgSucceed(UserInfo response);

    }

    interface Presenter {
        void addReport(boolean nav, String travelId, double latitude, double longitude, String type, String description, String address, List<String> files, String mobile);

        void getAccountMsg();
    }
}
