/*
 * Asks about an unfinished report. Declining clears the cached report description through AppCache
 * before closing. Accepting opens ReportListActivity and closes, leaving that cache untouched.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.ReportListActivity;

public class UnFinishReportDialog extends BaseDialog {

    public UnFinishReportDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_unfinish_report);
        TextView tv_no = (TextView) findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(v -> {
            AppCache.clearReportDsc(mContext);
            dismiss();
        });
        tv_yes.setOnClickListener(v -> {
            // Unlike the other dialogs here, mContext is passed without an Activity cast.
            ActivityToActivity.toActivity(mContext, ReportListActivity.class);
            dismiss();
        });
    }
}
