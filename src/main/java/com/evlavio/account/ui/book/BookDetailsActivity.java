/*
 * Lists the bills of one month, filtered by year, month, income/cost type and bill type taken from
 * the intent extras. The presenter answers through userBillByBillTypeAndTime. To delete a bill the
 * user confirms a dialog, then the presenter removes it, and on success the "even_book_change"
 * event is posted. This activity is subscribed, so it receives that event and reloads with the
 * saved filters. Tapping a row opens BookBillDetailsActivity with the bean under "model".
 */
package com.evlavio.account.ui.book;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.account.bean.bill.BillDetailsBean;
import com.evlavio.account.ui.book.adapter.BillMonthAdapter;
import com.evlavio.account.ui.book.mvp.bookdetails.BookDetailsContract;
import com.evlavio.account.ui.book.mvp.bookdetails.BookDetailsPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

import java.util.HashMap;
import java.util.Map;

/*
 * 账本详情界面
 */
public class BookDetailsActivity extends BaseActionBarActivity<BookDetailsPresenter>
        implements BookDetailsContract.View , BillMonthAdapter.onOptionSelectCallBack{

    @BindView(R2.id.lv_account_book)
    ListView lv_account_book;

    private BillMonthAdapter billMonthAdapter;

    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The filters are kept in fields so that the reload in onEventBus repeats the same query.
     * Without extras they stay null or 0.
     */
    private String year;
    private String month;
    private int incomeCostType;
    private int billType;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_book_details;
    }

    @Override
    protected void initView() {
        setCenterText("我的账本");
        billMonthAdapter = new BillMonthAdapter(this);
        lv_account_book.setAdapter(billMonthAdapter);
        // The adapter reports deletions and row taps back through the onOptionSelectCallBack
        // methods below.
        billMonthAdapter.setOnOptionSelectCallBack(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            year = bundle.getString("Year");
            month = bundle.getString("Month");
            incomeCostType = bundle.getInt("Type");
            billType = bundle.getInt("billType");

            // The query runs only when extras exist. With no bundle the list stays empty until an
            // event triggers a reload.
            getPresenter().getUserBillByBillTypeAndTime(year,month,incomeCostType,billType);
        }
    }

    @Override
    public void userBillByBillTypeAndTime(BillBean bean) {

        // The list is cleared first so that an empty or null result does not leave old rows on
        // screen.
        billMonthAdapter.clearData();

        // A null bean, null data or an empty list all switch to the "no data" text.
        if(bean!=null && bean.getData()!=null && bean.getData().size()>0) {

            billMonthAdapter.setData(bean.getData());

            lv_account_book.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);

        }else {
            lv_account_book.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteBillListener(BillDetailsBean billDetailsBean) {
        new AppDialog.Builder(getContext())
                .setContent("确认删除账单？")
                .setRightButton("取消")
                .setLeftButton("确定", view -> {
                    getPresenter().delUserBillById(billDetailsBean.getId());
                })
                .create().show();
    }

    @Override
    public void onItemClickListener(BillDetailsBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("model", bean);
        ActivityToActivity.toActivity(this, BookBillDetailsActivity.class,map);
    }

    @Override
    public void delUserBillByIdSucceed() {
        // This activity is subscribed too, so the event it posts comes back to onEventBus and
        // refreshes the list.
        EventBusUtils.sendEvent("even_book_change");
    }

    @Override
    protected BookDetailsPresenter createPresenter() {
        return new BookDetailsPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event.getAction().equals("even_book_change")) {
            getPresenter().getUserBillByBillTypeAndTime(year,month,incomeCostType,billType);
        }
    }
}
