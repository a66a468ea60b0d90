/*
 * Offers to file a report now for a given ReportTypeBean. setData only stores the bean. tv_now
 * passes the bean and its travel id to /account/AddReportActivity, while the close icon and
 * tv_navi_over just dismiss. setData must precede a tap on tv_now.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;

import java.util.HashMap;
import java.util.Map;

public class ReportTypeDialog extends BaseDialog {

    private ReportTypeBean reportTypeBean;

    public ReportTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_report_type);
        ImageView im_dialog_close = (ImageView) findViewById(R.id.im_dialog_close);
        TextView tv_now = (TextView) findViewById(R.id.tv_now);
        TextView tv_navi_over = (TextView) findViewById(R.id.tv_navi_over);

        im_dialog_close.setOnClickListener(v -> dismiss());

        tv_now.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // The bean and its travel id go under "model" and "model_id"; mContext must be an
            // Activity for the cast below.
            map.put("model", reportTypeBean);
            map.put("model_id", reportTypeBean.getTravelId());
            ActivityToActivity.toActivity((Activity) mContext, "/account/AddReportActivity", map);
            dismiss();
        });

        tv_navi_over.setOnClickListener(v -> dismiss());
    }

    public void setData(ReportTypeBean reportTypeBean) {
        this.reportTypeBean = reportTypeBean;
    }
}
