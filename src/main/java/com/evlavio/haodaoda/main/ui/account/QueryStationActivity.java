/*
 * Lets the user pick a highway entrance, highway exit or toll station by name: from_type 1, 2 or 3
 * chooses the title and hint. The presenter runs a keyword search on the edit box and fills the
 * list through searchSucceedResult. Picking a list item, or pressing search with typed text, posts
 * an "even_station" event holding a StationBean and the from_type, then closes the screen. The
 * opener can then tell from the type which of its fields the station is for.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.StationBean;
import com.evlavio.haodaoda.main.ui.account.adapter.QueryStationAdapter;
import com.evlavio.haodaoda.main.ui.account.mvp.QueryStationContract;
import com.evlavio.haodaoda.main.ui.account.mvp.QueryStationPresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryStationActivity extends BaseActionBarActivity<QueryStationPresenter>
        implements QueryStationContract.View, OnListItemClickListener<StationBean> {

    /**
     * from_type from the opener, echoed back in every even_station event.
     */
    private int type;
    String titleName;
    private WeakHandler weakHandler;
    private QueryStationAdapter queryStationAdapter;
    private List<StationBean> stationBeanList = new ArrayList<>();
    @BindView(R2.id.view_edit_address)
    AutoClearNoZeroEditText view_edit_address;
    @BindView(R2.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_query_station;
    }

    @Override
    protected void initView() {
        type = getIntent().getExtras().getInt("from_type");
        // Types 1 to 3 choose the title; any other value leaves titleName unset.
        switch (type) {
            case 1:
                titleName = "高速入口名称";
                break;
            case 2:
                titleName = "高速出口名称";
                break;
            case 3:
                titleName = "收费站名称";
                break;
        }
        setCenterText(titleName);
        weakHandler = new WeakHandler();
        view_edit_address.setHint("请输入" + titleName);
        initRecyclerView();
        // The presenter receives the handler, the edit box and the type, and reports back through
        // searchSucceedResult or searchNoResult.
        getPresenter().keywordsPoiSearch(weakHandler, view_edit_address, type);
    }

    private void initRecyclerView() {
        queryStationAdapter = new QueryStationAdapter(this, stationBeanList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(queryStationAdapter);
    }

    @OnClick(R2.id.tv_search_name)
    public void onClickViewed() {
        // Free text is accepted: a StationBean carrying only the typed name is sent, so the
        // receiver gets the same event shape as for a list pick.
        if (TextUtils.isEmpty(view_edit_address.getText().toString())) {
            ToastUtils.show(titleName + "不能为空");
            return;
        }
        StationBean stationBean = new StationBean();
        stationBean.setName(view_edit_address.getText().toString());
        Map<String, Object> map = new HashMap<>();
        map.put("model", stationBean);
        map.put("from_type", type);
        EventBusUtils.sendEvent("even_station", map);
        finish();
    }

    @Override
    protected QueryStationPresenter createPresenter() {
        return new QueryStationPresenter();
    }

    @Override
    public void searchNoResult() {
    }

    @Override
    public void searchSucceedResult(List<StationBean> data) {
        // Replaces the previous results wholesale; an empty list clears the display.
        stationBeanList.clear();
        stationBeanList.addAll(data);
        queryStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(StationBean stationBean, int position) {
        // A list pick sends the list's StationBean itself, under the same keys as a typed search.
        Map<String, Object> map = new HashMap<>();
        map.put("model", stationBean);
        map.put("from_type", type);
        EventBusUtils.sendEvent("even_station", map);
        finish();
    }
}
