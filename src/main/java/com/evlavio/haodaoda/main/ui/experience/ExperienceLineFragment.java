/*
 * Shows the user's uploaded routes, filtered by review status. A GridView of four status names
 * acts as the filter: tapping one stores its index in loadLineIndex and asks
 * ExperienceLinePresenter again with that index. experienceLineList refills the list shared with
 * LoadLineAdapter and shows or hides the empty-state text. The upload button opens the trip screen
 * by route path, and row taps open the ranking or detail screens. initScanAdapter must run before
 * the first request so both adapters exist when results arrive.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.ExperienceRechargeLineBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.ui.experience.adapter.LoadLineAdapter;
import com.evlavio.haodaoda.main.ui.experience.adapter.LoadingScanAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLineContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLinePresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceLineFragment extends BaseMvpFragment<ExperienceLinePresenter> implements ExperienceLineContract.View,
    LoadLineAdapter.onLinRankingClickListener, OnListItemClickListener<ExperienceLineBean> {
 @BindView(R2.id.ll_screen_upload)
  LinearLayout ll_screen_upload;
 @BindView(R2.id.gv_load_scan)
  GridView gv_load_scan;
 @BindView(R2.id.tv_no_data)
  TextView tv_no_data;
  //适配器
  private LoadingScanAdapter scanAdapter;
  //列表
  @BindView(R2.id.recycler)
  RecyclerView recycler;
  @BindView(R2.id.tv_upload_line)
  TextView tv_upload_line;
  private LoadLineAdapter loadLineAdapter;
  //审核的列表
  private String[] scanNames = {"全部", "待审核", "已入库", "上传被驳回"};
  /**
   * Index of the selected status. It starts at 0 (全部) and is kept so the highlight and the request
   * always agree.
   */
  private int loadLineIndex = 0;
  private List<ExperienceLineBean> experienceLineBeans = new ArrayList<>();


  @Override
  protected int getLayoutId() {
    return R.layout.main_fragment_experience;
  }

  @Override
  protected void initView() {
    //设置适配器
    initScanAdapter();

    // The first load uses index 0, the same value highlighted in initScanAdapter.
    getPresenter().getExperienceLineList(loadLineIndex);
  }

  //设置适配器
  private void initScanAdapter() {
    // The adapter reads experienceLineBeans directly, so experienceLineList edits that list in
    // place.
    loadLineAdapter = new LoadLineAdapter(getContext(), experienceLineBeans, this);
    loadLineAdapter.setOnLinRankingClickListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
    recycler.addItemDecoration(itemDecoration);
    recycler.setLayoutManager(linearLayoutManager);
    recycler.setAdapter(loadLineAdapter);

    scanAdapter = new LoadingScanAdapter(getContext());
    gv_load_scan.setAdapter(scanAdapter);
    scanAdapter.setData(Arrays.asList(this.scanNames));
    //标识选中
    scanAdapter.setSelectIndex(loadLineIndex);
    // Tapping "待审核" gives i = 1: the highlight moves, loadLineIndex becomes 1, and
    // getExperienceLineList(1) is requested.
    gv_load_scan.setOnItemClickListener((adapterView, view, i, l) -> {
      scanAdapter.setSelectIndex(i);
      //记录审核状态的值
      loadLineIndex = i;
      //加载列表
      getPresenter().getExperienceLineList(loadLineIndex);
    });
  }

  @Override
  public void addressCodeList(List<ProvinceCodeBean> list) {

  }

  @Override
  public void experienceLineList(List<ExperienceLineBean> list) {
    experienceLineBeans.clear();
    if (list==null || list.size() == 0) {
      tv_no_data.setVisibility(View.VISIBLE);
      tv_no_data.setText("暂无上报路线信息~");
    } else {
      // The empty text must be hidden here, since an earlier empty answer may have left it
      // visible.
      tv_no_data.setVisibility(View.GONE);
      experienceLineBeans.addAll(list);
    }
    // The adapter is notified in both branches, so an empty answer also removes the rows shown
    // before.
    loadLineAdapter.notifyDataSetChanged();
  }

  @Override
  public void experienceLineRechargeList(List<ExperienceRechargeLineBean> list) {

  }

  @SuppressLint("NonConstantResourceId")
  @OnClick({R2.id.tv_upload_line})
  public void onClickViewed(View view) {
    if (view.getId() == R.id.tv_upload_line) {
      // The cast requires the fragment's context to be an Activity.
      ActivityToActivity.toActivity((Activity) getContext(), "/account/TripActivity");
    }
  }

  @Override
  protected ExperienceLinePresenter createPresenter() {
    return new ExperienceLinePresenter();
  }

  @Override
  public void onRankingClick(ExperienceLineBean bean) {
    // The whole bean is passed under "model", as in the per-user activity.
    Map map = new HashMap();
    map.put("model",bean);
    ActivityToActivity.toActivity(getContext(),LineRankingActivity.class,map);
  }

  @Override
  public void onItemClick(ExperienceLineBean bean, int position) {
    // Only the route hash is passed, under "bundle_data".
    Map map = new HashMap();
    map.put("bundle_data",bean.getRouteHash());
    ActivityToActivity.toActivity(getContext(),LineDetailsActivity.class,map);
  }
}
