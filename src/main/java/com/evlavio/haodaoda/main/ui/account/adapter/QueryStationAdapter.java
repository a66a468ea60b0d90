/*
 * Binds each StationBean to a row built from the main_item_query_station layout and writes the
 * station's name into the row's tv_name text view. Creating rows and sending clicks to the given
 * listener are handled by BaseListAdapter.
 */
package com.evlavio.haodaoda.main.ui.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.StationBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class QueryStationAdapter extends BaseListAdapter<StationBean> {

    public QueryStationAdapter(Context context, List<StationBean> data,
                              OnListItemClickListener<StationBean> itemClickListener) {
        super(context, data, R.layout.main_item_query_station, itemClickListener);
    }


    /**
     * Runs for each row as it is bound. Only the name is shown, so changes to other StationBean
     * fields do not change the row.
     */
    @Override
    public void onBindData(final SuperViewHolder holder, int viewType, int layoutPosition, StationBean item) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
    }

}
