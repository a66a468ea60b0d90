/*
 * Wraps a full-screen loading Dialog built from the common loading layout. show() builds a fresh
 * Dialog on every call, and dismiss() tears it down. The isShow flag keeps dismiss() and
 * isShowing() in step with the Dialog currently held.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlavio.haodaoda.common.R;

/**
 * @desc 加载动画的dialog。
 */
public class LoadingDialog {

    private Context context;
    private Dialog mLoadingDialog;
    private String msg = "加载中…";
    private boolean cancelable = true;
    private boolean isShow;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // Each call dismisses any earlier Dialog before building a new one and replacing
        // mLoadingDialog, so dismiss() reaches the one on screen.
        dismiss();
        // Only the dialog_view RelativeLayout is taken from the inflated tree, and it is set to
        // fill the window.
        View rootView = View.inflate(context, R.layout.common_dialog_loading, null);
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.dialog_view);
        mLoadingDialog = new Dialog(context, R.style.LoadingDialog);
        // Users cannot close it with back or an outside touch; it closes only through dismiss().
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingDialog.show();
        isShow = true;
    }

    public void dismiss() {
        // With nothing showing this does nothing, so calling it twice or before show() is a no-op.
        if (mLoadingDialog != null && isShow) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            isShow = false;
        }
    }
    /**
     * Reports this wrapper's flag, not Dialog.isShowing().
     */
    public boolean isShowing() {
        return isShow;
    }
}
