/*
 * Contract for searching toll stations by keyword. The presenter watches an EditText, the model
 * queries stations by name and type, and the view gets either a result list or a no-result signal.
 * The presenter uses searchNoResult for blank input, empty lists and request failures alike.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import android.widget.EditText;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.Observable;

import java.util.List;

public interface QueryStationContract {

    interface Presenter {
        void keywordsPoiSearch(final WeakHandler handler, final EditText etSearch, final int type);
    }

    interface Model {

        Observable<List<StationBean>> queryStation(String name, int type);
    }


    interface View extends IBaseView {
        void searchNoResult();

        void searchSucceedResult(List<StationBean> queryResult);
    }
}
