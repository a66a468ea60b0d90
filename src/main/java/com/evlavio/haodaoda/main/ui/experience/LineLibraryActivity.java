/*
 * Shows a paged, pull-to-refresh list of routes filtered by a start area and an end area, and
 * opens a route's details on tap. initView loads the area tree and page 1 with no area chosen. The
 * two selector labels open CitySelectionPopup dropdowns that only record the chosen codes, types
 * and indices; the search button then reloads from page 1 with them. Every page the presenter
 * returns lands in getLineLibraryList. PageNum, isMoreData and the filter fields are the state
 * shared between the request paths and that callback.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;
import com.evlavio.haodaoda.main.bean.experience.LineLibBean;
import com.evlavio.haodaoda.main.bean.experience.ProvinceCodeBean;
import com.evlavio.haodaoda.main.bean.experience.RankingBean;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;
import com.evlavio.haodaoda.main.ui.experience.adapter.LineLibraryAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.RankingPresenter;
import com.evlavio.haodaoda.main.view.CitySelectionPopup;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路线库
 */
@Route(path = "/main/LineLibraryActivity")
public class LineLibraryActivity extends BaseActionBarActivity<RankingPresenter> implements RankingContract.View,
        OnRefreshLoadMoreListener, OnListItemClickListener<ExperienceLineBean> {
    private LineLibraryAdapter lineLibraryAdapter;
    /**
     * Passed to the adapter at creation and afterwards only changed in place with clear/addAll,
     * never reassigned.
     */
    private List<ExperienceLineBean> experienceLineBeanList = new ArrayList<>();

    @BindView(R2.id.recycler)
    RecyclerView recycler ;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rl_screen_buy)
    RelativeLayout rl_screen_buy;
    @BindView(R2.id.tv_select_start)
    TextView tv_select_start;
    @BindView(R2.id.tv_select_end)
    TextView tv_select_end;

    /**
     * Area tree from addressCodeList(); it stays null until that reply arrives, and the selectors
     * ignore taps until then.
     */
    private List<ProvinceCodeBean> list;
    /**
     * True only when the last page came back full (20 items); only then does onLoadMore request
     * another page.
     */
    private boolean isMoreData;
    /**
     * 1-based page of the latest request; page 1 means the list is replaced, any later page means
     * it is appended.
     */
    private int PageNum = 1;
    /**
     * Chosen area codes; both are null until the user picks an area, and they are sent as they are
     * with every request.
     */
    private String startAsCode, endAsCode;

    /**
     * Last picked popup positions, all starting at 0, handed to each new popup so it reopens on
     * the previous choice.
     */
    private int startProvinceIndex, startCityIndex, startDistrictIndex;
    private int endProvinceIndex, endCityIndex, endDistrictIndex;
    //开始地址的类型
    private int startType = 1;
    //结束地址的类型
    private int endType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_line_library;
    }

    @Override
    protected void initView() {
        setCenterText("老司机路线库");
        initRecyclerView();
        getPresenter().getAddressCodeList();
        // First load goes out before the area list is known, with null codes and both types 1.
        getPresenter().getLineLibraryList(startAsCode, endAsCode, PageNum, startType, endType);
    }

    private void initRecyclerView(){
        refreshLayout.setOnRefreshLoadMoreListener(this);
        lineLibraryAdapter = new LineLibraryAdapter(getContext(), experienceLineBeanList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(lineLibraryAdapter);
    }

    @OnClick({R2.id.tv_select_start, R2.id.tv_select_end,R2.id.tv_scan_address})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_select_start) {
            // Ignored until the area list has loaded, and also if it came back empty.
            if (list == null || list.size() == 0) return;
            CitySelectionPopup citySelectionPopup = new CitySelectionPopup(getContext(), list, startProvinceIndex, startCityIndex, startDistrictIndex);
            citySelectionPopup.showAsDropDown(rl_screen_buy);
            // Picking only stores the choice and updates the label; the list is not reloaded until
            // the search button is tapped.
            citySelectionPopup.setOnCitySelectionClickListener((provinceIndex, cityIndex, districtIndex, s, content, type) -> {
                startProvinceIndex = provinceIndex;
                startCityIndex = cityIndex;
                startDistrictIndex = districtIndex;
                startAsCode = s;
                startType  = type;
                tv_select_start.setText(content);
            });
        }
        if (view.getId() == R.id.tv_select_end) {
            if (list == null || list.size() == 0) return;
            CitySelectionPopup citySelectionPopup = new CitySelectionPopup(getContext(), list, endProvinceIndex, endCityIndex, endDistrictIndex);
            citySelectionPopup.showAsDropDown(rl_screen_buy);
            citySelectionPopup.setOnCitySelectionClickListener((provinceIndex, cityIndex, districtIndex, s, content, type) -> {
                endProvinceIndex = provinceIndex;
                endCityIndex = cityIndex;
                endDistrictIndex = districtIndex;
                endAsCode = s;
                endType = type;
                tv_select_end.setText(content);
            });
        }
        if (view.getId()==R.id.tv_scan_address){
            // A new search always starts at page 1 so the result replaces the current rows instead
            // of being appended.
            PageNum = 1;
            getPresenter().getLineLibraryList(startAsCode, endAsCode, PageNum, startType, endType);
        }
    }

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void getMyLineRankingList(List<RankingListBean> list) {

    }

    @Override
    public void getLineLibraryList(LineLibBean lineLibBean) {
        List<ExperienceLineBean> datas = lineLibBean.getItemList();
        // Empty-state text shows only when page 1 is empty; an empty later page just ends paging
        // and keeps the rows already shown.
        if (PageNum == 1) {
            if (datas.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // Exactly 20 rows counts as a full page. For example, 20 rows means another page may
        // exist, while 13 or 0 rows means the end was reached.
        if (datas.size() == 20) {
            isMoreData = true;
        } else {
            isMoreData = false;
        }
        // Clearing only for page 1 makes refresh and search replace the rows while load-more
        // appends.
        if (PageNum == 1) experienceLineBeanList.clear();
        experienceLineBeanList.addAll(datas);
        lineLibraryAdapter.notifyDataSetChanged();
        // Both indicators are closed whichever gesture started the request, so one callback serves
        // refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void addressCodeList(List<ProvinceCodeBean> list) {
        this.list = list;
    }

    @Override
    public void rankingList(RankingBean rankingBean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With more data the page is advanced before the request, so the reply is treated as an
        // append. Without it the load-more spinner is still closed, 100 ms later, through a
        // Handler on the calling thread.
        if (isMoreData) {
            PageNum += 1;
            getPresenter().getLineLibraryList(startAsCode, endAsCode, PageNum, startType, endType);
        } else new Handler().postDelayed(() -> refreshLayout.finishLoadMore(), 100);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current filters and restarts from page 1.
        PageNum = 1;
        getPresenter().getLineLibraryList(startAsCode, endAsCode, PageNum, startType, endType);
    }

    @Override
    public void onItemClick(ExperienceLineBean dataBean, int position) {
        Map<String, Object> map = new HashMap<>();
        // Only the route hash is passed to the details screen, under the key bundle_data.
        map.put("bundle_data", dataBean.getRouteHash());
        ActivityToActivity.toActivity(getContext(), LineDetailsActivity.class, map);
    }
}
