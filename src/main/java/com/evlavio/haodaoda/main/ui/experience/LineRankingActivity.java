/*
 * Lists the user's ranking entries for the start and end areas of one route. The route arrives as
 * a serialized ExperienceLineBean under the extra "model". initView sets the layout, binds views,
 * wires the adapter and asks the presenter for the list. getMyLineRankingList then replaces the
 * rows, and tapping a row opens the route details by its hash. Of the RankingContract.View
 * callbacks, only that one does any work here; the action-bar back area closes the screen.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.LineLibBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;
import com.evlavio.haodaoda.main.ui.experience.adapter.MyRankingAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingPresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的路线列表
 */
public class LineRankingActivity extends BaseFullScreenActivity<RankingPresenter> implements RankingContract.View,
        OnListItemClickListener<RankingListBean> {

    @BindView(R2.id.recycler)
    RecyclerView recycler;

    private MyRankingAdapter myRankingAdapter;
    /**
     * Route whose start and end area codes drive the ranking query; read once from the intent in
     * initView.
     */
    private ExperienceLineBean experienceLineBean;
    /**
     * Handed to the adapter once and afterwards only refilled in place.
     */
    private List<RankingListBean> rankingListBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // ButterKnife.bind must come after setContentView: it looks views up in the window, so
        // binding first would not find recycler.
        setContentView(R.layout.main_activity_my_ranking);
        ButterKnife.bind(this);
        experienceLineBean = (ExperienceLineBean) getIntent().getExtras().getSerializable("model");
        initAdapter();
        getPresenter().getAddressCodeList();
        // The query is keyed by the route's start and end adcodes, not by its route hash.
        getPresenter().getMyLineRankingList(experienceLineBean.getStartAdcode(), experienceLineBean.getEndAdcode());
    }

    private void initAdapter() {
        myRankingAdapter = new MyRankingAdapter(getContext(), rankingListBeans, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(itemDecoration);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(myRankingAdapter);
    }

    @OnClick({R2.id.ll_actionbar_left})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.ll_actionbar_left)
            finish();
    }

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void getMyLineRankingList(List<RankingListBean> list) {
        // Each reply replaces the whole list; this screen has no paging.
        rankingListBeans.clear();
        rankingListBeans.addAll(list);
        myRankingAdapter.notifyDataSetChanged();
    }

    @Override
    public void addressCodeList(List<ProvinceCodeBean> list) {

    }

    @Override
    public void getLineLibraryList(LineLibBean lineLibBean) {

    }

    @Override
    public void rankingList(RankingBean rankingBean) {

    }

    @Override
    public void onItemClick(RankingListBean rankingListBean, int i) {
        Map<String, Object> map = new HashMap<>();
        // Rows open the details screen by route hash under bundle_data, the same key the route
        // library uses.
        map.put("bundle_data", rankingListBean.getRouteHash());
        ActivityToActivity.toActivity(getContext(), LineDetailsActivity.class, map);
    }
}
