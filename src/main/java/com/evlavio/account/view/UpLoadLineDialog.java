/*
 * Shows rule text parsed as HTML, with a button that only dismisses and a confirm button that
 * dismisses and then calls the listener set through setOnUploadLineClickListener, if any. setData
 * writes to the view found in init(), so it must follow init().
 */
package com.evlavio.account.view;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

/**
 * Shows the upload rules of experience lines; 确认上传 passes the upload on to the listener.
 */
public class UpLoadLineDialog extends BaseDialog {

    private TextView tv_content;
    private onUploadLineClickListener onUploadLineClickListener;

    public UpLoadLineDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.account_dialog_upload_line);
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.btn_left).setOnClickListener(v -> dismiss());
        // The dialog closes even when no listener is set.
        findViewById(R.id.btn_right).setOnClickListener(v -> {
            dismiss();
            if (onUploadLineClickListener != null) {
                onUploadLineClickListener.onUpLoadClick();
            }
        });
    }

    public void setData(String rule) {
        // A null rule shows empty text and is not handed to Html.fromHtml.
        tv_content.setText(rule == null ? "" : Html.fromHtml(rule));
    }

    public void setOnUploadLineClickListener(onUploadLineClickListener onUploadLineClickListener) {
        this.onUploadLineClickListener = onUploadLineClickListener;
    }

    public interface onUploadLineClickListener {
        void onUpLoadClick();
    }
}
