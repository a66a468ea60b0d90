/*
 * Declares the three roles for loading use records. The model returns an Observable list for a
 * date and a vehicle id, the presenter starts that request, and the view receives the list through
 * useRecord.
 */
package com.evlavio.haodaoda.main.ui.use.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.main.bean.UseRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface UseRecordContract {
    interface Model {
        Observable<List<UseRecordBean>> getUseRecord(String queryDate,String vehicleId);
    }

    interface View extends IBaseView {
        void useRecord(List<UseRecordBean> useRecordBean);
    }

    interface Presenter {
        void getUseRecord(String queryDate,String vehicleId);
    }
}
