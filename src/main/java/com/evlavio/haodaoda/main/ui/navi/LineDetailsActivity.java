/*
 * Shows a list of road items passed in by the caller. initView reads the list from the starting
 * intent's extras and then builds the RecyclerView with a vertical layout, divider lines and a
 * LineDetailsAdapter. No presenter is used.
 */
package com.evlavio.haodaoda.main.ui.navi;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.RoadItemBean;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.navi.adapter.LineDetailsAdapter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

public class LineDetailsActivity extends BaseActionBarActivity {

    @BindView(R2.id.recycler)
    RecyclerView recycler;

    private List<RoadItemBean> list;
    private LineDetailsAdapter lineDetailsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_line_details;
    }

    @Override
    protected void initView() {
        setCenterText("线路详情");
        // The starting intent must carry extras with a serializable List<RoadItemBean> under
        // "bundle_data". The list is read before initRecycler because the adapter is built from
        // it.
        list = (List<RoadItemBean>) getIntent().getExtras().getSerializable("bundle_data");
        initRecycler();
    }

    private void initRecycler() {
        lineDetailsAdapter = new LineDetailsAdapter(getContext(),list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        DefaultItemDecoration defaultItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(defaultItemDecoration);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(lineDetailsAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null means this screen has no presenter.
        return null;
    }
}
