/*
 * Turns typing in a search field into toll station queries. Text changes are debounced and
 * converted to strings; any that are not blank are sent to the model. Each reply reaches the view
 * as either a result list or no result, and query errors are never shown to the user.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryStationPresenter extends BasePresenter<QueryStationModel, QueryStationContract.View> implements QueryStationContract.Presenter {

    @Override
    protected QueryStationModel createModule() {
        return new QueryStationModel(getLifecycleOwner());
    }


    /**
     * Call this once per EditText. Each call subscribes a new text-change stream, so a second call
     * would fire duplicate queries for the same input.
     */
    @Override
    public void keywordsPoiSearch(final WeakHandler handler, final EditText etSearch, final int type) {
        // The 1000 ms debounce means that typing a, ab, abc within a second sends one query, for
        // abc, one second after the last keystroke. Debounce delivers on a background scheduler,
        // so observeOn moves the handling to the main thread before the view is touched.
        RxTextView.textChanges(etSearch)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String keyword) {
                        // Text made only of whitespace counts as empty. For example, three spaces
                        // give searchNoResult without any request, and the trimmed text is what
                        // gets sent otherwise.
                        if (keyword.trim().length() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    getView().searchNoResult();
                                }
                            });
                            return;
                        }
                        getModel().queryStation(keyword.trim(), type).subscribe(new Consumer<List<StationBean>>() {
                            @Override
                            public void accept(List<StationBean> queryResult) throws Exception {
                                // A null or empty list counts as no result, not as an empty
                                // success.
                                if (queryResult == null || queryResult.size() == 0) {
                                    getView().searchNoResult();
                                } else {
                                    getView().searchSucceedResult(queryResult);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                // Failures become no result, so the user sees an empty search
                                // instead of an error message.
                                getView().searchNoResult();
                            }
                        });
                    }
                });
    }

    /**
     * Does nothing at start; searching begins only when keywordsPoiSearch is called.
     */
    @Override
    public void start() {

    }
}
