/*
 * Shows a permission prompt dialog, built on BaseDialog, with a title, the app version, a service
 * description and an optional HTML tip, and reports the user's choice to a registered listener as
 * the string "yes" or "no". init() inflates the layout, looks up the text views and wires the two
 * buttons. setTitleName writes into the views that init() looks up, so it only works after init()
 * has run.
 */
package com.evlavio.haodaoda.common.utils.permission;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.utils.Utils;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog {
    private TextView tv_title;
    private TextView tv_permision_version;
    private TextView tv_service_desc;
    private TextView tv_content_tip;
    /**
     * May stay null, in which case either button only closes the dialog.
     */
    private OnFinishedListener onFinishedListener;

    public PermissionDialog(Context context) {

        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.common_dialog_permission);

        TextView tv_commit = findViewById(R.id.tv_commit);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_permision_version = findViewById(R.id.tv_permision_version);
        tv_service_desc = findViewById(R.id.tv_service_desc);
        tv_content_tip = findViewById(R.id.tv_content_tip);


        // The version label is filled once, when the layout is set up, and is not changed by
        // setTitleName.
        String version_name = Utils.getVersionName();
        tv_permision_version.setText("版本号："+version_name);

        // Confirm closes the dialog first and then reports "yes"; the null check lets the dialog
        // be used without a listener.
        tv_commit.setOnClickListener(v -> {
            dismiss();
            if (onFinishedListener != null) {
                onFinishedListener.onFinish("yes");
            }
        });
        // Cancel behaves the same way as confirm, but reports "no".
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (onFinishedListener != null) {
                onFinishedListener.onFinish("no");
            }
        });

    }
    //传值赋赋
    public void setTitleName( String name_hint,String content_tip,String affair_type) {
        tv_title.setText(name_hint);
        // A null or empty tip leaves the text that the layout already has, while a non-empty tip
        // is parsed as HTML so its markup shows as styled text.
        if (!TextUtils.isEmpty(content_tip))
            tv_content_tip.setText(Html.fromHtml(content_tip));
        // Unlike the tip, this text is set as plain text and is set even when it is empty.
        tv_service_desc.setText(affair_type);
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener=onFinishedListener;
    }
}
