/*
 * Defines the three roles of the end-of-navigation screen. The Model turns each action into an
 * RxJava Observable from a network call, the Presenter subscribes to it, and the View receives the
 * parsed results. Presenter methods take ids and raw inputs. Model methods return either a parsed
 * TravelBean list or the raw response string. View callbacks get beans or flags once a call
 * settles.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.over;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;

import io.reactivex.Observable;

import java.util.List;

public interface NaviOverContract {

    interface Model {

        Observable<List<TravelBean>> queryTravel(NaviBean naviBean);

        Observable<String> effectFeedback(int point, String content, String travelId);

        Observable<String> getShareTripMsg(String travelId);

        Observable<String> addTrackCollection(String travelId);

        Observable<String> overNaviMsg(String travelId, String location);

        Observable<String> upLoadLine(String travelId);
    }

    interface View extends IBaseView {

        void overNaviMsg(AppConfigBean appConfigBean);

        void queryTravel(List<TravelBean> travelBeanList);

        void effectFeedback();

        void getShareTripMsg(ShareBean shareBean);

        /**
         * Receives true after the route upload succeeds and false after it fails, so the view
         * learns the outcome either way.
         */
        void upLoadLine(boolean flag);

    }

    interface Presenter {

        void queryTravel(NaviBean naviBean);

        void effectFeedback(int point, String content, String travelId);

        void getShareTripMsg(String tripId);

        void addTrackCollection(String tripId);

        void overNaviMsg(String travelId, BDLocation bdLocation);

        void upLoadLine(String travelId);


    }
}
