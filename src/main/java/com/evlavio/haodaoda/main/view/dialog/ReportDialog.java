/*
 * Lets the user pick a report type from a grid. setData keeps the list and hands it to
 * ReportAdapter. Tapping a cell looks up that same list by position, serialises the chosen
 * ReportTypeBean to JSON with JsonUtils and passes the string to OnFinishedListener. The commit
 * and close buttons only dismiss.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.adapter.ReportAdapter;

import java.util.List;

public class ReportDialog extends BaseDialog {

    private ReportAdapter reportAdapter;
    private FrameLayout frameLayout;
    private List<ReportTypeBean> reportTypeBeans;
    private OnFinishedListener onFinishedListener;
    private BDNavigationHelper navigationHelper;

    public ReportDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_report);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        TextView tv_commit = (TextView) findViewById(R.id.tv_commit);
        ImageView im_dialog_close = (ImageView) findViewById(R.id.im_dialog_close);
        im_dialog_close.setOnClickListener(v -> {
            dismiss();
        });
        gridView.setAdapter(reportAdapter = new ReportAdapter(mContext));

        tv_commit.setOnClickListener(v -> {
            dismiss();
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The dialog is already dismissed here, so a tap with no listener or no data still
                // closes it without reporting anything.
                if (onFinishedListener == null || reportTypeBeans == null) {
                    return;
                }
                // The position indexes reportTypeBeans directly, which relies on the adapter
                // showing the list in the same order it received it in setData.
                ReportTypeBean reportTypeBean = reportTypeBeans.get(position);

                onFinishedListener.onFinish(JsonUtils.toJson(reportTypeBean));
                dismiss();
            }
        });
    }

    /**
     * reportAdapter is created in init, so this must be called after init has run.
     */
    public void setData(List<ReportTypeBean> reportTypeBeans) {
        this.reportTypeBeans = reportTypeBeans;
        reportAdapter.setData(reportTypeBeans);
    }

    public OnFinishedListener getOnFinishedListener() {
        return onFinishedListener;
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }
}
