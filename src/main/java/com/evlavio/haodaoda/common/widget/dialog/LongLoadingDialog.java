/*
 * Has the same show and dismiss cycle as LoadingDialog, but uses the long-loading layout. It also
 * has chainable setters that return this, so settings can be made in one expression before show().
 * The cancelable setting is read only when show() builds the Dialog, so a change made after show()
 * applies from the next show().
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
public class LongLoadingDialog {

    private Context context;
    private Dialog mLoadingDialog;
    private String msg = "加载中…";
    private boolean cancelable = false;
    private boolean isShow;

    public LongLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Stores the text in msg and returns this so further calls can be chained.
     */
    public LongLoadingDialog setTitleText(String title){
        msg = title;
        return this;
    }
    /**
     * Has the same name as Dialog.setCancelable, but this class is not a Dialog. The value only
     * reaches a Dialog at the next show().
     */
    public LongLoadingDialog setCancelable(boolean bool){
        cancelable = bool;
        return this;
    }

    public void show() {
        // Closes any previous instance first, so only one Dialog is held in mLoadingDialog at a
        // time.
        dismiss();
        View rootView = View.inflate(context, R.layout.common_dialog_long_loading, null);
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.dialog_view);
        mLoadingDialog = new Dialog(context, R.style.LoadingDialog);
        // Cancelable only when requested through setCancelable().
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingDialog.show();
        isShow = true;
    }

    public void dismiss() {
        // Repeated calls do nothing. Afterwards show() may be called again to build a new Dialog.
        if (mLoadingDialog != null && isShow) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            isShow = false;
        }
    }
    public boolean isShowing() {
        return isShow;
    }
}
