/*
 * Lists the report entries cached in AppCache and opens the add-report screen for a tapped entry.
 * The list is read on start and read again whenever an even_finish_report event arrives. An empty
 * cache closes the screen, and the cache is cleared when the activity is destroyed.
 */
package com.evlavio.haodaoda.main.ui.home;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.home.adapter.ReportListAdapter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;
import java.util.Map;

public class ReportListActivity extends BaseActionBarActivity implements
    OnListItemClickListener<ReportTypeBean> {

  @BindView(R2.id.recycler) RecyclerView recycler;


  @Override
  protected BasePresenter createPresenter() {
    // No presenter is used; the screen works from the cache alone.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.main_activity_reportlist;
  }

  @Override
  protected void initView() {
    setCenterText("上报记录");
    initRecycler();
  }

  private void initRecycler() {
    List<ReportTypeBean> reportTypeBeans = AppCache.getReportDsc(this);
    // This also runs on every refresh, so an empty cache after an even_finish_report event closes
    // the screen too.
    if (reportTypeBeans.size() == 0) {
      finish();
      return;
    }
    ReportListAdapter listAdapter = new ReportListAdapter(getContext(), reportTypeBeans, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    DefaultItemDecoration itemDecoration = new DefaultItemDecoration(
        getResources().getColor(R.color.color_ebebeb));
    // initRecycler can run more than once, so the divider is added only when none is attached,
    // which keeps dividers from stacking.
    if (recycler.getItemDecorationCount() == 0) {
      recycler.addItemDecoration(itemDecoration);
    }
    recycler.setLayoutManager(layoutManager);
    recycler.setAdapter(listAdapter);
  }

  @Override
  public void onItemClick(ReportTypeBean bean, int index) {
    Map<String, Object> map = new ArrayMap<>();
    // The entry's travel id, the bean itself and its list position go to the add-report route as
    // extras.
    map.put("model_id", bean.getTravelId());
    map.put("model", bean);
    map.put("index", index);
    ActivityToActivity.toActivity((Activity) getContext(), "/account/AddReportActivity", map);
  }

  @Override
  protected boolean registerEventBus() {
    return true;
  }

  @Override
  public void onEventBus(Event event) {
    super.onEventBus(event);
    if (event.getAction().equals("even_finish_report")) {
      initRecycler();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing here means the cached list does not outlive this screen.
    AppCache.clearReportDsc(this);
  }
}
