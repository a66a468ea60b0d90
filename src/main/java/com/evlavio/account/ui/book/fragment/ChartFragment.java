/*
 * Shows how a month's spending or income splits across bill categories, both as a ring pie chart
 * and as a list with each category's share. The presenter reads the chosen year, month and type
 * back through getCurrentYear, getCurrentMonth and incomeCostType, then delivers its result to
 * userBillCollectInfo, which rebuilds the chart and the list. A fetch runs at view setup, on a
 * year or month change, on a type toggle, and when an even_book_change event arrives. Tapping a
 * category opens BookDetailsActivity for that category and period.
 */
package com.evlavio.account.ui.book.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.PieEntry;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.account.bean.bill.MonthBillBean;
import com.evlavio.account.ui.book.BookDetailsActivity;
import com.evlavio.account.ui.book.adapter.BillChartAdapter;
import com.evlavio.account.ui.book.mvp.chart.ChartContract;
import com.evlavio.account.ui.book.mvp.chart.ChartPresenter;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.YearAndMonthView;
import com.evlavio.haodaoda.common.widget.chart.PieChartFixCover;
import com.evlavio.haodaoda.common.widget.chart.PieChartManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartFragment extends BaseMvpFragment<ChartPresenter> implements ChartContract.View, YearAndMonthView.onSelectTimeCallback, AdapterView.OnItemClickListener {

    @BindView(10860)
    NoScrollListView listview;
    @BindView(11052)
    YearAndMonthView mView;
    @BindView(11771)
    PieChartFixCover piChart;
    @BindView(12508)
    TextView title;
    @BindView(12510)
    TextView title2;

    /**
     * Year and month start as the current ones and are kept as strings, the form the getters hand
     * to the presenter.
     */
    private String currentYear = "" + DateUtils.getYear();

    private String currentMonth = "" + DateUtils.getMonth();

    /**
     * 1 selects spending and 0 selects income; the screen starts on spending.
     */
    private int incomeCostType = 1;

    private PieChartManager pieChartManager;
    private BillChartAdapter billChartAdapter;

    /**
     * Pie values and their colors are kept index-aligned, so slice i takes color i.
     */
    private List<PieEntry> yVals = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_chart;
    }

    @Override
    protected void initView() {
        // The adapter and the chart manager must exist before the first result reaches
        // userBillCollectInfo.
        initData();
        getPresenter().getUserBillCollectInfo();
        MobclickAgent.onEvent(getContext(), "BookActivityChart_analysis");
    }

    private void initData() {
        billChartAdapter = new BillChartAdapter(getActivity());
        listview.setAdapter(billChartAdapter);
        listview.setOnItemClickListener(this);
        mView.setOnSelectTimeCallback(this);

        piChart.setNoDataText("暂无数据");
        piChart.setNoDataTextColor(Color.parseColor("#CACFD2"));
        pieChartManager = new PieChartManager(piChart);
    }


    @Override
    public void userBillCollectInfo(BillBean billBean) {
        // Old entries are cleared first, so a null result draws the chart from empty lists.
        yVals.clear();
        colors.clear();
        billChartAdapter.clearData();
        if (billBean != null) {
            for (int i = 0; i < billBean.getData().size(); i++) {
                PieEntry pieEntry = new PieEntry(billBean.getData().get(i).getUserBillSumByBillType(), billBean.getData().get(i).getBillTypeName());
                // Color.parseColor throws IllegalArgumentException if a category's color string
                // cannot be parsed.
                colors.add(Color.parseColor(billBean.getData().get(i).getBillTypeColor()));
                yVals.add(pieEntry);
            }
            // The total is set before the rows, so the percentages are computed against this
            // result's sum.
            billChartAdapter.setTotalCount(billBean.getIncomeAndCostSum());
            billChartAdapter.setData(billBean.getData());
        }
        pieChartManager.showRingPieChart(yVals, colors);
    }

    @Override
    public String getCurrentYear() {
        return currentYear;
    }

    @Override
    public String getCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String incomeCostType() {
        return String.valueOf(incomeCostType);
    }

    @Override
    public void onSelectClickListener(String currentYear, String currentMonth) {
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        getPresenter().getUserBillCollectInfo();
        MobclickAgent.onEvent(getContext(), "BookActivityChartTimeChange_analysis");
    }

    @Override
    public void onSelectTypeClickListener(int incomeCostType) {
        // The argument is the type being switched away from: 1 becomes 0 and anything else becomes
        // 1, so passing 1 switches both titles to the income wording.
        this.incomeCostType = incomeCostType == 1 ?
                0 :
                1;
        title.setText(this.incomeCostType == 1 ?
                "支出对比图" :
                "收入对比图"
        );
        title2.setText(this.incomeCostType == 1 ?
                "支出分类详情" :
                "收入分类详情"
        );
        getPresenter().getUserBillCollectInfo();
    }

    @Override
    public void onPageFinish() {
        // Posts the even_book_close action on the event bus rather than closing anything here.
        EventBusUtils.sendEvent("even_book_close");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Other actions are ignored; even_book_change refetches with the current year, month and
        // type.
        if (event.getAction().equals("even_book_change")) {
            getPresenter().getUserBillCollectInfo();
        }
    }

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        // Opts this fragment in to event bus delivery, which onEventBus depends on.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Map<String, Object> param = new HashMap<>();
        param.put("Year", currentYear);
        param.put("Month", currentMonth);
        // Type is passed as an int, while Year and Month are strings; i indexes the adapter's list
        // directly.
        param.put("Type", incomeCostType);
        param.put("billType", billChartAdapter.getList().get(i).getBillType());
        ActivityToActivity.toActivity(getActivity(), BookDetailsActivity.class, param);
        Map<String, String> map = new HashMap<String, String>();
        // The analytics event carries the type as a string, for example "1" for spending.
        map.put("incomeCostType", incomeCostType + "");
        MobclickAgent.onEvent(getContext(), "BookActivityChartInCome_analysis", map);
    }
}
