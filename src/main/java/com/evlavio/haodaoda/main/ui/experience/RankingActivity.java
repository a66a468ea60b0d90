/*
 * Shows a leaderboard. initView sets the layout, binds views, wires the adapter and requests the
 * ranking. rankingList() fills in an HTML title and the rows from the single RankingBean reply.
 * Tapping a row opens ExperienceLineForUserActivity with the whole row object, the add button
 * opens the trip screen by its route path, and the back area closes the screen. The other
 * RankingContract.View callbacks are left empty.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.LineLibBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;
import com.evlavio.haodaoda.main.ui.experience.adapter.RankingAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingPresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜
 */
@Route(path = "/main/RankingActivity")
public class RankingActivity extends BaseFullScreenActivity<RankingPresenter> implements RankingContract.View,
        OnListItemClickListener<RankingListBean> {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_title)
    TextView tv_title;


    /**
     * Filled only by rankingList, and shared with the adapter from initAdapter on.
     */
    private List<RankingListBean> rankingListBeans = new ArrayList<>();
    private RankingAdapter rankingAdapter;


    @Override
    protected void initView() {
        super.initView();
        // The layout must be in place before ButterKnife.bind, which looks up recycler and
        // tv_title in it.
        setContentView(R.layout.main_activity_ranking);
        ButterKnife.bind(this);
        initAdapter();
        getPresenter().getRankingList();

    }

    private void initAdapter() {
        rankingAdapter = new RankingAdapter(getContext(), rankingListBeans, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(itemDecoration);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(rankingAdapter);
    }

    @OnClick({R2.id.ll_actionbar_left, R2.id.tv_add_line})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.ll_actionbar_left) finish();
        // Navigates by route path instead of class; the cast needs getContext() to return an
        // Activity.
        if (view.getId() == R.id.tv_add_line)
            ActivityToActivity.toActivity((Activity) getContext(), "/account/TripActivity");
    }

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void addressCodeList(List<ProvinceCodeBean> list) {

    }

    @Override
    public void getLineLibraryList(LineLibBean lineLibBean) {

    }

    @Override
    public void getMyLineRankingList(List<RankingListBean> list) {

    }

    @Override
    public void rankingList(RankingBean rankingBean) {
        // The title is markup parsed by Html.fromHtml, so its tags appear as styling rather than
        // as literal text.
        tv_title.setText(Html.fromHtml(rankingBean.getTitle()));
        // Rows are replaced on each reply, never appended.
        rankingListBeans.clear();
        rankingListBeans.addAll(rankingBean.getItemList());
        rankingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RankingListBean rankingListBean, int i) {
        Map<String, Object> map = new HashMap<>();
        // The whole row object is passed under the key model, not just its route hash as the other
        // lists do.
        map.put("model", rankingListBean);
        ActivityToActivity.toActivity(getContext(), ExperienceLineForUserActivity.class, map);
    }
}
