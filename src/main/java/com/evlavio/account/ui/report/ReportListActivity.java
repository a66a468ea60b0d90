/*
 * Shows report records in a list filtered by a four-tab indicator, and is reachable through the
 * ARouter path below. initView sets up the tabs and the RecyclerView, then asks the presenter for
 * the first tab's list. The presenter answers through reportList, which refills addressBeanList,
 * the list the adapter was built with. Tapping a tab stores its index in processStatus and
 * reloads. Tapping a row's picture opens an image browser over its comma-separated URLs, and
 * tapping a status that has a package opens PayUtils. The result comes back as an EventBus action,
 * and on success the presenter is told to mark the stored report; receiptSuccess then reloads the
 * tab in view.
 */
package com.evlavio.account.ui.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.report.adapter.ReportListAdapter;
import com.evlavio.account.ui.report.mvp.list.ReportListContract;
import com.evlavio.account.ui.report.mvp.list.ReportListPresenter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.SecurityUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/account/ReportListActivity")
public class ReportListActivity extends BaseActionBarActivity<ReportListPresenter> implements ReportListContract.View, ReportListAdapter.onClickPicListener, NavigatorAdapter.onNavigationSelcetCallBack {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Tab labels in display order; a tab's index, 0 to 3, becomes processStatus, so reordering
     * them changes what each tab requests.
     */
    private String[] titleNames = {"全部", "审核中", "未采纳", "已采纳"};
    private ReportListAdapter reportListAdapter;
    /**
     * Same instance handed to the adapter; reportList clears and refills it in place, and
     * onClickPicListener reads it by row position.
     */
    private List<ReportBean> addressBeanList = new ArrayList<>();

    /**
     * Index of the selected tab, starting at the first; every load sends it, so a reload after a
     * receipt stays on the same tab.
     */
    private int processStatus = 0;
    /**
     * Row whose payment flow was opened last; onEventBus needs it to know which report to mark,
     * and it is null until the first onClickWxCommit.
     */
    private ReportBean reportBean;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_report_list;
    }

    @Override
    protected void initView() {
        setCenterText("上报记录");
        initIndicator();
        initRecycler();
        // First load uses tab 0, matching the indicator's initial selection.
        getPresenter().getReportList(processStatus);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter adapter =
                new NavigatorAdapter(Arrays.asList(titleNames));
        adapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(adapter);
        // Adjust mode spreads the four titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initRecycler() {
        // No item-click listener is passed, so rows react only through the picture and status
        // callbacks set next.
        reportListAdapter = new ReportListAdapter(getContext(), addressBeanList, null);
        reportListAdapter.setOnClickPicListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(this.getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(itemDecoration);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(reportListAdapter);
    }

    @Override
    public void reportList(List<ReportBean> reportBeans) {
        // Cleared first so that a null or empty result also removes the previous tab's rows rather
        // than leaving them on screen.
        addressBeanList.clear();
        if (reportBeans == null || reportBeans.size() == 0) {
            reportListAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("暂无上报信息~");
        } else {
            addressBeanList.addAll(reportBeans);
            reportListAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiptSuccess() {
        getPresenter().getReportList(processStatus);
    }

    @Override
    protected ReportListPresenter createPresenter() {
        return new ReportListPresenter();
    }


    @Override
    public void onClickPicListener(int position) {
        // position is the layoutPosition captured when the row was bound, used directly as an
        // index into addressBeanList.
        String url = addressBeanList.get(position).getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // For example, a url of a.jpg,b.jpg gives two images, and the browser opens on the first
        // because index 0 is passed below.
        String[] split = url.split(",");
        List<String> imgs = new ArrayList<>();
        if (split != null && split.length > 0) {
            imgs.addAll(Arrays.asList(split));
        }
        List<ImageMediaBean> images = new ArrayList<>();
        for (String img : imgs) {
            ImageMediaBean image = new ImageMediaBean();
            image.setPath(img);
            images.add(image);
        }
        ActivityToActivity.toImageBrowserPage(getContext(), images, 0);
    }

    @Override
    public void onClickWxCommit(ReportBean reportBean) {
        PayUtils.getInstance(getContext());
        String data = null;
        try {
            // Each of the three fields is decrypted with SecurityUtil, then URL-encoded as UTF-8,
            // and the results are joined as a query string of mchId, appId and package.
            data = "mchId=" + URLEncoder.encode(SecurityUtil.decrypt(reportBean.getMchId()), "utf-8") +
                    "&appId=" + URLEncoder.encode(SecurityUtil.decrypt(reportBean.getAppId()), "utf-8") +
                    "&package=" + URLEncoder.encode(SecurityUtil.decrypt(reportBean.getWxPackage()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PayUtils.open(5, data);
        // Stored after the call to open so that the success event later knows which report to
        // mark.
        this.reportBean = reportBean;
    }

    @Override
    public void onNavigationSelectListener(int i) {
        // Drives the indicator directly with the tapped index and a zero scroll offset, so the
        // highlight moves to that tab.
        magicIndicator.onPageSelected(i);
        magicIndicator.onPageScrolled(i, 0, 0);
        processStatus = i;
        getPresenter().getReportList(processStatus);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The three actions are checked independently; only success calls the presenter, and only
        // when a report was stored by onClickWxCommit.
        if (event.getAction().equals("even_wx_commit_success")) {
            if (reportBean != null) {
                ToastUtils.show("确认收款成功");
              // Marks the stored report with "success"; the list refresh follows through
              // receiptSuccess.
              getPresenter().setReceipt(reportBean.getId(), "success");
            }
        }

        if (event.getAction().equals("even_wx_commit_cancel")) {
            ToastUtils.show("确认收款取消");
        }

        if (event.getAction().equals("even_wx_commit_fail")) {
            ToastUtils.show("确认收款失败");
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Opts into the event bus so onEventBus receives the payment result actions.
        return true;
    }
}
