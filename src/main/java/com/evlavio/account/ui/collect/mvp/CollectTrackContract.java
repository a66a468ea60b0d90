/*
 * Declares the MVP roles for the saved-track screen: listing tracks, renaming one, deleting one,
 * and fetching share details for a trip. The model returns Observables and the presenter issues
 * the requests. The view receives the list, bare completion signals, or a parsed ShareBean.
 */
package com.evlavio.account.ui.collect.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TrackBean;

import io.reactivex.Observable;

import java.util.List;

public interface CollectTrackContract {
    interface View extends IBaseView {
        void getCollectTrackList(List<TrackBean> list);  // 轨迹列表

        /**
         * Carries no data; it only signals success.
         */
        void upDateTrackCollect(); // 更新轨迹

        void deleteTrackCollect(); // 删除轨迹

        void getShareTripMsg(ShareBean shareBean); // 分享信息

    }


    interface Presenter {
        void getCollectTrackList(); // 轨迹列表

        void upDateTrackCollect(String id, String name); // 更新轨迹标题

        void deleteTrackCollect(String id); // 删除轨迹

        void getShareTripMsg(String travelId); // 获取分享信息

    }


    interface Model {
        Observable<List<TrackBean>> getCollectTrackList(); // 轨迹列表

        Observable<String> upDateTrackCollect(String id, String name); // 更新轨迹标题

        Observable<String> deleteTrackCollect(String id); // 删除轨迹

        Observable<String> getShareTripMsg(String travelId); // 获取分享信息
    }
}
