/*
 * Two-button prompt built on BaseDialog. init() loads the permission layout and wires the confirm
 * and cancel views. Each button dismisses the dialog and then reports true for confirm or false
 * for cancel to the listener. setMsgText can be used right after construction, because init() has
 * already found the message view by then.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;

public class PermissionDialog extends BaseDialog {

    private TextView tv_msg;

    private onDialogClickListener onDialogClickListener;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {

        setContentView(R.layout.common_dialog_toast_permission);

        tv_msg = findViewById(R.id.tv_msg);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_commit = findViewById(R.id.tv_commit);

        // Dismisses before notifying, so the dialog is already closing when the listener runs.
        tv_commit.setOnClickListener(v -> {
            dismiss();
            // The listener is optional. Without one, both buttons only close the dialog.
            if (onDialogClickListener != null){
                onDialogClickListener.onClickListener(true);
            }
        });

        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (onDialogClickListener != null){
                onDialogClickListener.onClickListener(false);
            }
        });
    }

    public void setMsgText(String msg) {
        tv_msg.setText(msg);
    }

    public void setOnDialogClickListener(PermissionDialog.onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface onDialogClickListener {
        boolean onClickListener(boolean commit);
    }

}
