/*
 * Shows the experience routes of one user picked on a ranking screen. initView reads the
 * RankingListBean passed under "model", sets up the RecyclerView with LoadLineAdapter, and asks
 * ExperienceLinePresenter for that user's routes. The presenter answers through
 * experienceLineList, which refills the list the adapter reads. Tapping a row's ranking control
 * opens LineRankingActivity with the bean, and tapping the row opens LineDetailsActivity with its
 * route hash.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.ExperienceRechargeLineBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;
import com.evlavio.haodaoda.main.ui.experience.adapter.LoadLineAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLineContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLinePresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceLineForUserActivity extends BaseActionBarActivity<ExperienceLinePresenter>
    implements ExperienceLineContract.View,
    LoadLineAdapter.onLinRankingClickListener, OnListItemClickListener<ExperienceLineBean> {
  private LoadLineAdapter loadLineAdapter;
  @BindView(R2.id.recycler)
  RecyclerView recycler;
  @BindView(R2.id.tv_no_data)
  TextView tv_no_data;
  /**
   * The adapter is given this same list instance, so the list is changed in place and never
   * replaced.
   */
  private List<ExperienceLineBean> experienceLineBeans = new ArrayList<>();
  private RankingListBean data;
  @Override
  protected int getLayoutId() {
    return R.layout.main_activity_account_experience;
  }

  @Override
  protected void initView() {
    setCenterText("经验路线");
    // The intent extras must hold a RankingListBean under "model"; its user id selects which
    // routes are loaded.
    data = (RankingListBean) getIntent().getExtras().getSerializable("model");
    initAdapter();
    // Runs after initAdapter so the adapter is in place before results are delivered.
    getPresenter().getExperienceLineList(data.getUserId());
  }

  private void initAdapter() {
    loadLineAdapter = new LoadLineAdapter(getContext(), experienceLineBeans, this);
    loadLineAdapter.setOnLinRankingClickListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
    recycler.addItemDecoration(itemDecoration);
    recycler.setLayoutManager(linearLayoutManager);
    recycler.setAdapter(loadLineAdapter);
  }

  @Override
  protected ExperienceLinePresenter createPresenter() {
    return new ExperienceLinePresenter();
  }

  @Override
  public void addressCodeList(List<ProvinceCodeBean> list) {

  }

  @Override
  public void experienceLineList(List<ExperienceLineBean> list) {
    // Clearing first makes each answer replace the earlier rows instead of appending to them.
    experienceLineBeans.clear();
    //没数据
    if (list==null || list.size() == 0) {
      tv_no_data.setVisibility(View.VISIBLE);
      tv_no_data.setText("暂无上报路线信息~");
    } else {
      experienceLineBeans.addAll(list);
      loadLineAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void experienceLineRechargeList(List<ExperienceRechargeLineBean> list) {

  }

  @Override
  public void onRankingClick(ExperienceLineBean bean) {
    // The whole bean is passed under the key "model".
    Map map = new HashMap();
    map.put("model",bean);
    ActivityToActivity.toActivity(getContext(),LineRankingActivity.class,map);
  }

  @Override
  public void onItemClick(ExperienceLineBean bean, int position) {
    Map map = new HashMap();
    // Only the route hash is passed, under "bundle_data".
    map.put("bundle_data",bean.getRouteHash());
    ActivityToActivity.toActivity(getContext(),LineDetailsActivity.class,map);
  }
}
