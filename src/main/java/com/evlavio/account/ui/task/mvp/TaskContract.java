/*
 * Declares the three MVP roles for the task list screens. Presenter methods take the query inputs.
 * Model methods return RxJava Observables: RowsBean for the two lists and raw strings for guide
 * and track. View methods receive the results after the presenter has unwrapped or parsed them.
 */
package com.evlavio.account.ui.task.mvp;

import com.evlavio.account.ui.task.model.RowsBean;
import com.evlavio.account.ui.task.model.TaskBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

import java.util.List;

public interface TaskContract {
    interface View extends IBaseView {

        void getExecuteTaskList(List<TaskBean> list);

        void getCompletedTaskList(List<TaskBean> list);

        void trackGuide(TrackGuideBean trackGuideBean);

        void driverTaskTrack(TripBean tripBean);
    }

    interface Presenter {

        /**
         * page is passed straight into the request, and TaskModel fixes the page size at 10.
         */
        void getExecuteTaskList(String keyword, int page);

        void getCompletedTaskList(String keyword, int page);

        void trackGuide(String currentCoordinate, String travelId, Integer type);

        void driverTaskTrack(String travelId);
    }

    interface Model {

        Observable<RowsBean> getExecuteTaskList(String keyword, int page);

        Observable<RowsBean> getCompletedTaskList(String keyword, int page);

        /**
         * Returns the unparsed response; TaskPresenter turns it into a TrackGuideBean.
         */
        Observable<String> trackGuide(String currentCoordinate, String travelId, Integer type);

        Observable<String> driverTaskTrack(String travelId);
    }
}
