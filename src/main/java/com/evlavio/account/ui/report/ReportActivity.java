/*
 * Shows two grids of report types fetched by the presenter, road types and location types. Tapping
 * an item opens AddReportActivity with that type and the travel id from the launching intent.
 * Location types have their nav flag cleared before being passed on, while road types are passed
 * as they are. The right title text opens the report list, and the rule link shows the reward
 * rules in a dialog.
 */
package com.evlavio.account.ui.report;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.ui.report.adapter.ReportAdapter;
import com.evlavio.account.ui.report.mvp.report.ReportContract;
import com.evlavio.account.ui.report.mvp.report.ReportPresenter;
import com.evlavio.account.view.FeedBackRuleDialog;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/account/ReportActivity")
public class ReportActivity extends BaseActionBarActivity<ReportPresenter> implements ReportContract.View,View.OnClickListener {

    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.gridView2)
    NoScrollGridView gridView2;
    private ReportAdapter roadAdapter;
    private ReportAdapter locationAdapter;

    /**
     * Empty when no extras were passed; getString still yields null if the bundle lacks the key.
     */
    private String travelId="";
    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_report;
    }

    @Override
    protected void initView() {
        setCenterText("路况上报");
        setRightText("上报记录",R.color.COLOR_MAIN,this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            travelId = bundle.getString("model_id");
        }
        // Adapters are attached before the request is made, so getReportTypeBean always has them
        // to fill.
        initReport();
        getPresenter().getReportTypeBean();
    }
    @OnClick(R.id.tv_feedBack_rule)
    public void onClickViewed() {
        FeedBackRuleDialog dialog = new FeedBackRuleDialog(getContext());
        dialog.setUrl("https://api.app.example/static/reward-rules.html");
        dialog.show();

    }

    private void initReport() {
        roadAdapter = new ReportAdapter(this);
        gridView.setAdapter(roadAdapter);
        // Neither grid passes an index extra, so AddReportActivity falls back to its default of
        // -1.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("model_id", travelId);
            map.put("model", roadAdapter.getList().get(position));
            ActivityToActivity.toActivity(getContext(), AddReportActivity.class, map);
        });
        locationAdapter = new ReportAdapter(this);
        gridView2.setAdapter(locationAdapter);
        gridView2.setOnItemClickListener((parent, view, position, id) -> {
            ReportTypeBean reportTypeBean = locationAdapter.getList().get(position);
            // Location types are always sent with nav set to false.
            reportTypeBean.setNav(false);
            Map<String, Object> map = new HashMap<>();
            map.put("model_id", travelId);
            map.put("model", reportTypeBean);
            ActivityToActivity.toActivity(getContext(), AddReportActivity.class, map);
        });
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void getReportTypeBean(ReportBean reportBean) {
        // A null result leaves both grids as they were.
        if (reportBean!=null){
            roadAdapter.setData(reportBean.getRoadTypes());
            locationAdapter.setData(reportBean.getLocationTypes());

        }


    }

    @Override
    public void onClick(View v) {
        // The right title text opens the list of past reports.
        ActivityToActivity.toActivity(getContext(), ReportListActivity.class);

    }


}
