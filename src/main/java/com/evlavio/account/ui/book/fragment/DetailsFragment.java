/*
 * Shows the bill totals and bill list for one chosen year and month, and lets the user change the
 * month, open a bill or delete one. initView builds the list adapter and the year-month picker,
 * shows the month label and asks the presenter to load. The presenter reads the month back through
 * getCurrentYear and getCurrentMonth and answers through getUserBillByYearMonth. A successful
 * delete broadcasts "even_book_change", and onEventBus reloads on that event, so changes made on
 * other screens refresh this list too.
 */
package com.evlavio.account.ui.book.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.account.bean.bill.BillDetailsBean;
import com.evlavio.account.bean.bill.MonthBillBean;
import com.evlavio.account.ui.book.BookBillDetailsActivity;
import com.evlavio.account.ui.book.adapter.BillMonthAdapter;
import com.evlavio.account.ui.book.mvp.details.DetailsContract;
import com.evlavio.account.ui.book.mvp.details.DetailsPresenter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * selectYear and selectMonth below hold the month on screen. They start at the year and month
 * DateUtils reports for today, change only in the picker callback, and are what the presenter
 * queries.
 */
public class DetailsFragment extends BaseMvpFragment<DetailsPresenter> implements
        DetailsContract.View, BillMonthAdapter.onOptionSelectCallBack,
        OnListItemClickListener<MonthBillBean> {
    //年
    private int selectYear = DateUtils.getYear();
    //月
    private int selectMonth = DateUtils.getMonth();

    @BindView(R2.id.recycler)
    ListView recycler;

    private BillMonthAdapter billMonthAdapter;
    //选择时间
    private TimePickerView pvCustomTime;
    @BindView(R2.id.tv_select_time)
    TextView tv_select_time;

    @BindView(R2.id.tv_book_pay)
    TextView tv_book_pay;//支出

    @BindView(R2.id.tv_book_income)
    TextView tv_book_income;//收入
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_details;
    }

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected void initView() {
        initRecycler();
        // 时间选择器 ，自定义布局
        initCustomTimePicker();

        // %02d pads the month to two digits, so month 3 is shown as 03 after the year and 年.
        tv_select_time.setText(selectYear + "年" + String.format("%02d", selectMonth) + "月");
        //根据年月查询账单数据
        getPresenter().getUserBillByYearMonth();
        // Records an analytics event each time the view is set up.
        MobclickAgent.onEvent(getContext(), "BookActivityDetail_analysis");
    }

    private void initRecycler() {
        // The fragment registers itself as the adapter's callback, so delete and detail taps on a
        // row come back to onDeleteBillListener and onItemClickListener.
        billMonthAdapter = new BillMonthAdapter(getContext());
        billMonthAdapter.setOnOptionSelectCallBack(this);
        recycler.setAdapter(billMonthAdapter);
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes this fragment to bus events, which onEventBus needs to receive
        // "even_book_change".
        return true;
    }


    /**
     * 弹出时间选择器
     */
    @OnClick({R2.id.tv_select_time})
    public void onClickViewed() {
        // The picker is built in initView, and the guard ignores a tap that comes before it
        // exists.
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    /**
     * The back button sends "even_book_close" and closes the picker if it exists. tv_select_time
     * is also routed here by the binding, but both checks test only ll_actionbar_left, so for that
     * view this method does nothing.
     */
    @OnClick({R2.id.ll_actionbar_left, R2.id.tv_select_time})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.ll_actionbar_left) {
            //关闭弹出框
            EventBusUtils.sendEvent("even_book_close");
        }
        if (view.getId() == R.id.ll_actionbar_left) {
            if (pvCustomTime != null) {
                pvCustomTime.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(MonthBillBean monthBillBean, int i) {

    }

    /***
     * 查询所选月份账单数据
     * @param billBean
     */
    @Override
    public void getUserBillByYearMonth(BillBean billBean) {
        //支出
        tv_book_pay.setText(TextUtils.isEmpty(billBean.getTotalCost()) ? "0.0" : billBean.getTotalCost());
        //收入
        tv_book_income.setText(TextUtils.isEmpty(billBean.getTotalIncome()) ? "0.0" : billBean.getTotalIncome());
        // The adapter is cleared before the empty check, so an empty month does not keep the rows
        // of the month shown before.
        billMonthAdapter.clearData();
        // A null or empty list shows the no-data label and returns with the adapter left empty.
        // The totals above have already been set, falling back to "0.0" when blank.
        if (billBean.getData() == null || billBean.getData().size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            return;
        }
        tv_no_data.setVisibility(View.GONE);
        billMonthAdapter.setData(billBean.getData());
    }

    /***
     * 删除账单弹出框
     * @param billDetailsBean
     */
    @Override
    public void onDeleteBillListener(BillDetailsBean billDetailsBean) {
        new AppDialog.Builder(getContext())
                .setContent("确认删除账单？")
                .setRightButton("取消")
                .setLeftButton("确定", s -> {
                    // The delete request is sent only from the confirm button; its success comes
                    // back through delUserBillByIdSucceed.
                    getPresenter().delUserBillById(billDetailsBean.getId());
                })
                .create().show();
    }

    /***
     * 查看账单详情
     * @param billDetailsBean
     */
    @Override
    public void onItemClickListener(BillDetailsBean billDetailsBean) {
        Map<String, Object> map = new HashMap<>();
        // The whole bill is passed to BookBillDetailsActivity under the key "model".
        map.put("model", billDetailsBean);
        ActivityToActivity.toActivity(getActivity(), BookBillDetailsActivity.class, map);
    }

    /***
     * 账单删除成功
     */
    @Override
    public void delUserBillByIdSucceed() {
        // No direct reload here: the broadcast reaches this fragment's own onEventBus, which
        // reloads, and also reaches any other subscriber.
        EventBusUtils.sendEvent("even_book_change");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        //监听账单变化，修改，添加，删除
        if (event.getAction().equals("even_book_change")) {
            // Reloads with the currently selected year and month, not with today's.
            getPresenter().getUserBillByYearMonth();
        }
    }

    @Override
    public String getCurrentYear() {
        return String.valueOf(selectYear);
    }

    @Override
    public String getCurrentMonth() {
        // Returns the month without padding, for example "3" rather than "03".
        return String.valueOf(selectMonth);
    }


    /**
     * 自定义布局：年月选择
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        //起始系统时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (year − 1, 0, 1) is January 1 of the previous year,
        // the earliest date the picker allows.
        startDate.set(DateUtils.getYear() - 1, 0, 1);
        //结束系统时间
        Calendar endDate = Calendar.getInstance();
        // The month from DateUtils is reduced by 1 to fit Calendar's zero-based month, so the
        // range ends at today.
        endDate.set(DateUtils.getYear(), (DateUtils.getMonth() - 1), (DateUtils.getDay()));

        // This callback runs when the picker returns data, which the custom finish button triggers
        // through returnData.
        pvCustomTime = new TimePickerBuilder(getActivity(), (date, v) -> {

            // The formatted date is split on "-": the first part is parsed as the year and the
            // second as the month. This relies on getDateStr2 putting the year first and the month
            // second.
            String clickTime = DateUtils.getDateStr2(date);

            //保存选择月份
            selectMonth = Integer.parseInt(clickTime.split("-")[1]);
            selectYear = Integer.parseInt(clickTime.split("-")[0]);
            //设置月份
            tv_select_time.setText(selectYear + "年" + String.format("%02d", selectMonth) + "月");
            // Selecting a month reloads the list at once with the new year and month.
            getPresenter().getUserBillByYearMonth();

        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.account_pickerview_custom_time, v -> {
                    // The custom layout supplies its own finish and cancel views, so the listeners
                    // below are the only way to confirm or close the picker.
                    final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                    tvSubmit.setOnClickListener(view -> {
                        // returnData fires the selection callback before the picker closes.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });

                    tvCancel.setOnClickListener(view -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFFebebeb)
                .build();


    }


}
