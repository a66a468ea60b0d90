/*
 * Lists shared routes, filtered by a type picked from a popup and by a name typed into the search
 * field. A search asks the presenter for the list, and routeShareList refills the list or shows
 * the no-data notice. Tapping an item requests its trip by code. getTrackPoint stores that trip
 * and asks for a route plan from the application's current location. routePlan then either opens
 * the travel query screen at once or shows a TripMsgDialog whose route-line action does so. Unlike
 * the share dialog, this screen stays open after navigating.
 */
package com.evlavio.account.ui.share;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.bean.ShareLineBean;
import com.evlavio.account.ui.share.adapter.ShareLineAdapter;
import com.evlavio.account.ui.share.mvp.ShareLineContract;
import com.evlavio.account.ui.share.mvp.ShareLinePresenter;
import com.evlavio.account.view.ShareScanPopup;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.TripMsgDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/account/ShareLineActivity")
public class ShareLineActivity extends BaseActionBarActivity<ShareLinePresenter> implements ShareLineContract.View, OnListItemClickListener<ShareLineBean> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cb_select_type)
    TextView cb_select_type;
    @BindView(R.id.view_edit_line_name)
    AutoClearNoZeroEditText view_edit_line_name;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rl_popup)
    RelativeLayout rl_popup;

    /**
     * Index of the chosen filter type; it starts at 0 and is replaced by the position the popup
     * reports.
     */
    private int selectType = 0;
    private ShareLineAdapter shareLineAdapter;
    /**
     * This list is handed to the adapter at construction; routeShareList adds each result to it
     * and then notifies the adapter.
     */
    private List<ShareLineBean> shareLineBeanList = new ArrayList<>();
    private TripMsgDialog tripMsgDialog;
    private TripBean tripBean;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_share_line;
    }

    @Override
    protected void initView() {
        setCenterText("共享路线");
        initRecycler();
        // The first load runs with type 0 and whatever text the search field holds at that point.
        getPresenter().routeShareList(selectType, view_edit_line_name.getText().toString());
    }

    private void initRecycler() {
        shareLineAdapter = new ShareLineAdapter(getContext(), shareLineBeanList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(itemDecoration);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(shareLineAdapter);
    }

    @OnClick({R.id.cb_select_type, R.id.tv_search_commit})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.cb_select_type) {
            // The popup receives the current type. A choice only updates selectType and the label,
            // and no new request is made until the search button is tapped.
            ShareScanPopup popup = new ShareScanPopup((Activity) getContext(), selectType);
            popup.showAsDropDown(rl_popup);
            popup.setOnSelectShopCallBack((bean, position) -> {
                selectType = position;
                cb_select_type.setText(bean.getValue());
            });
        }
        if (view.getId() == R.id.tv_search_commit) {
            getPresenter().routeShareList(selectType, view_edit_line_name.getText().toString());
        }

    }

    @Override
    protected ShareLinePresenter createPresenter() {
        return new ShareLinePresenter();
    }

    @Override
    public void routeShareList(List<ShareLineBean> result) {
        // clear() runs for every response, including null or empty ones; in that case only the
        // no-data text is made visible.
        shareLineAdapter.clear();
        if (result != null && result.size() != 0) {
            shareLineBeanList.addAll(result);
            shareLineAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(ShareLineBean item, int position) {
        // Only the item's code is sent, and the flow carries on in getTrackPoint once the
        // presenter answers.
        getPresenter().getTrackPoint(item.getCode());

    }

    @Override
    public void getTrackPoint(TripBean result) {
        tripBean = result;
        // The route plan is requested right after the trip is stored, using the location the
        // application object holds at this moment.
        BDLocation bdLocation = BaseApplication.i().getLocation();
        getPresenter().routePlan(bdLocation);
        MobclickAgent.onEvent(getContext(),"ShareLineActivityTrackCodeClick_analysis");
    }

    @Override
    public void routePlan(AppConfigBean result) {
        if (result == null) {
            // With no config result, the travel query screen opens directly with the trip under
            // the key "model", and this activity is not finished.
            Map<String, TripBean> map = new HashMap<>();
            map.put("model", tripBean);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
        } else {
            // One dialog is created lazily and reused across item taps, and an open one is
            // dismissed before it receives new data.
            if (tripMsgDialog == null) {
                tripMsgDialog = new TripMsgDialog(getContext());
            }
            closeTripMsgDialog();
            tripMsgDialog.setData(result);
            tripMsgDialog.setOnRouteLineClickListener(() -> {
                Map<String, TripBean> map = new HashMap<>();
                map.put("model", tripBean);
                ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
                return false;
            });
            tripMsgDialog.show();
        }
    }

    private void closeTripMsgDialog() {
        if (tripMsgDialog != null && tripMsgDialog.isShowing()) {
            tripMsgDialog.dismiss();
        }
    }
}
