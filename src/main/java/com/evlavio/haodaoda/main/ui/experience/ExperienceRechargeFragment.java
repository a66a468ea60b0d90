/*
 * Shows the list of routes the user has bought, filtered by a start area and an end area, using
 * ExperienceLinePresenter for both data and area codes. initView sets up the RecyclerView, then
 * asks the presenter for an unfiltered list and for the area-code tree. addressCodeList stores
 * that tree, and the two pickers need it before they open. Each picker writes its indices, area
 * code and type into its own fields. The list is fetched again only when the scan button is
 * tapped, and experienceLineRechargeList refills the list the adapter shares. Tapping a row opens
 * LineDetailsActivity with that row's route hash.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.RelativeLayout;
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
import com.evlavio.haodaoda.main.ui.experience.adapter.RechargeLineAdapter;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLineContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.ExperienceLinePresenter;
import com.evlavio.haodaoda.main.view.CitySelectionPopup;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 已购路线
 */
public class ExperienceRechargeFragment extends BaseMvpFragment<ExperienceLinePresenter> implements ExperienceLineContract.View , OnListItemClickListener<ExperienceRechargeLineBean> {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R2.id.rl_screen_buy)
    RelativeLayout rl_screen_buy;
    @BindView(R2.id.tv_select_start)
    TextView tv_select_start;
    @BindView(R2.id.tv_select_end)
    TextView tv_select_end;
    /**
     * Province tree from addressCodeList; it stays null until the presenter answers, so both
     * pickers return early before then.
     */
    private List<ProvinceCodeBean> list;
    /**
     * Area codes sent with each list request; they are null until a picker reports a choice, so
     * the first request passes null for both.
     */
    private String startAsCode,endAsCode;
    /**
     * The adapter is built over this same instance, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<ExperienceRechargeLineBean> experienceRechargeLineBeans = new ArrayList<>();
    private RechargeLineAdapter rechargeLineAdapter;
    /**
     * Types are sent alongside the codes; each stays 1 until its picker's callback reports another
     * value.
     */
    private int startType = 1;
    private int endType = 1;

    /**
     * The start picker's last position, passed back into the popup so reopening starts at the
     * previous choice; each index is 0 before any pick.
     */
    private int startProvinceIndex;
    private int startCityIndex;
    private int startDistrictIndex;

    /**
     * The end picker's last position, kept apart from the start one so each picker reopens at its
     * own choice.
     */
    private int endProvinceIndex;
    private int endCityIndex;
    private int endDistrictIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_experience_recharge;
    }

    @Override
    protected void initView() {
        initAdapter();
        // First load before any choice, so both codes are null and both types are 1.
        getPresenter().getExperienceLineRechargeList(startAsCode,startType,endAsCode,endType);
        // Until this answer arrives through addressCodeList, taps on either picker do nothing.
        getPresenter().getAddressCodeList();
    }

    private void initAdapter() {
        rechargeLineAdapter = new RechargeLineAdapter(getContext(), experienceRechargeLineBeans, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(decoration);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(rechargeLineAdapter);
    }

    @OnClick({R2.id.tv_select_start,R2.id.tv_select_end,R2.id.tv_scan_address})
    public void onClickViewed(View view){
        if (view.getId() == R.id.tv_select_start){
            if(list == null||list.size()==0){
                return;
            }
            CitySelectionPopup popup = new CitySelectionPopup(getContext(),list,startProvinceIndex,startCityIndex,startDistrictIndex);
            popup.showAsDropDown(rl_screen_buy);
            // The callback only stores the choice and updates the label; no request is sent until
            // tv_scan_address is tapped.
            popup.setOnCitySelectionClickListener((provinceIndex, cityIndex, areaIndex, areaCode, areaShowName, type) -> {
                this.startProvinceIndex = provinceIndex;
                this.startCityIndex =cityIndex;
                this.startDistrictIndex = areaIndex;
                this.startAsCode = areaCode;
                this.startType = type;
                tv_select_start.setText(areaShowName);
            });
        }
        if (view.getId() == R.id.tv_select_end){
            if(list == null||list.size()==0){
                return;
            }
            CitySelectionPopup popup = new CitySelectionPopup(getContext(),list,endProvinceIndex,endCityIndex,endDistrictIndex);
            popup.showAsDropDown(rl_screen_buy);
            // Same as the start picker, but it writes only the end fields, so the two choices
            // never overwrite each other.
            popup.setOnCitySelectionClickListener((provinceIndex, cityIndex, areaIndex, areaCode, areaShowName, type) -> {
                this.endProvinceIndex = provinceIndex;
                this.endCityIndex =cityIndex;
                this.endDistrictIndex = areaIndex;
                this.endAsCode = areaCode;
                this.endType = type;
                tv_select_end.setText(areaShowName);
            });
        }
        if (view.getId() == R.id.tv_scan_address){
            // Sends the current start and end selections; fields for a side never picked are still
            // null and 1.
            getPresenter().getExperienceLineRechargeList(startAsCode,startType,endAsCode,endType);
        }
    }

    @Override
    public void experienceLineList(List<ExperienceLineBean> list) {

    }

    @Override
    public void experienceLineRechargeList(List<ExperienceRechargeLineBean> list) {
        // Clearing first makes a null or empty result also remove the rows from the previous
        // search.
        experienceRechargeLineBeans.clear();
        // A null result and an empty one are handled alike: no rows, and the no-data text is
        // shown.
        if(list == null|| list.size() ==0){
            rechargeLineAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("暂无已购路线信息~");
        }else {
            tv_no_data.setVisibility(View.GONE);
            // The data is filled before notifyDataSetChanged, so the adapter redraws from the new
            // contents.
            experienceRechargeLineBeans.addAll(list);
            rechargeLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addressCodeList(List<ProvinceCodeBean> list) {
        this.list = list;
    }

    @Override
    protected ExperienceLinePresenter createPresenter() {
        return new ExperienceLinePresenter();
    }

    @Override
    public void onItemClick(ExperienceRechargeLineBean bean, int position) {
        Map<String,Object> map = new HashMap<>();
        // LineDetailsActivity reads the route hash back from the "bundle_data" extra.
        map.put("bundle_data",bean.getRouteHash());
        ActivityToActivity.toActivity(getContext(), LineDetailsActivity.class,map);
    }
}
