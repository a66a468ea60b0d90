/*
 * Lets the user enter a route code and look up its track. A commit tap, filtered by AntiShake,
 * asks LineSearchPresenter for the track points; the returned TripBean is stored, and the current
 * longitude and latitude are sent off to request a route-plan popup. When the presenter answers
 * with null, the activity opens TravelQueryActivity with the TripBean as "model" and finishes.
 * Otherwise it shows a TripMsgDialog whose route-line action does the same navigation.
 * getTrackPoint has to store tripBean before routePlan reads it, and it does so before it starts
 * the route-plan request.
 */
package com.evlavio.haodaoda.main.ui.linesearch;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.TripMsgDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.linesearch.mvp.LineSearchContract;
import com.evlavio.haodaoda.main.ui.linesearch.mvp.LineSearchPresenter;

import java.util.HashMap;
import java.util.Map;

public class LineSearchActivity extends BaseActionBarActivity<LineSearchPresenter> implements LineSearchContract.View {

    @BindView(R2.id.ed_line_code)
    AutoClearNoZeroEditText ed_line_code;

    /**
     * Created on the first popup and reused for later ones.
     */
    private TripMsgDialog tripMsgDialog;
    /**
     * Track result kept from getTrackPoint so that routePlan can pass it on as "model" when
     * navigating.
     */
    private TripBean tripBean;
    private String location;
    private AntiShake util;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_line_search;
    }

    @Override
    protected void initView() {
        setCenterText("路线搜索");
        util = new AntiShake();
    }

    @OnClick(R2.id.tv_commit)
    public void onClickViewed(View view) {
        // When util.check() is true the method returns early, so that tap never reaches the
        // presenter.
        if (util.check()) {
            return;
        }
        if (view.getId() == R.id.tv_commit) {
            getPresenter().getTrackPoint(ed_line_code.getText().toString());
        }
    }


    @Override
    protected LineSearchPresenter createPresenter() {
        return new LineSearchPresenter();
    }


    @Override
    public void getTrackPoint(TripBean tripBean) {
        this.tripBean = tripBean;
        // The location is written as "longitude,latitude"; for example, 116.4 and 39.9 become
        // "116.4,39.9".
        location = BaseApplication.i().getLocation().getLongitude() + "," + BaseApplication.i().getLocation().getLatitude();
        getPresenter().routePlan(location);
        MobclickAgent.onEvent(getContext(), "AddressActivityTrackCodeClick_analysis");
    }

    @Override
    public void routePlan(AppConfigBean appConfigBean) {
        if (appConfigBean == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("model", tripBean);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", params);
            finish();
        } else {
            if (tripMsgDialog == null) {
                tripMsgDialog = new TripMsgDialog(getContext());
            }
            // A dialog still showing from an earlier result is dismissed before its data and
            // listener are replaced.
            closeTripMsgDialog();
            tripMsgDialog.setData(appConfigBean);
            tripMsgDialog.setOnRouteLineClickListener(() -> {

                Map<String, Object> params = new HashMap<>();
                params.put("model", tripBean);
                ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", params);
                finish();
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
