/*
 * Shared base for the app's centred dialogs. Each constructor stores the context and then calls
 * the subclass's init() to set the content and find its views. onCreate later sizes the window to
 * 80% of the screen width, centres it and applies the stored cancelable flag. That flag defaults
 * to false, so a dialog built on this class cannot be cancelled by the user unless
 * setIsCancelable(true) is called. The $ helpers are typed shortcuts for findViewById.
 */
package com.evlavio.haodaoda.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlavio.haodaoda.common.R;

public abstract class BaseDialog extends Dialog {

    public Context mContext;

    private boolean isCancelable = false;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }

    /**
     * Called from every constructor, inside super(), so it runs before the subclass's own field
     * initializers. A subclass field with an initializer would overwrite anything assigned to it
     * here.
     */
    protected abstract void init();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowParams();
    }

    /**
     * Runs from onCreate, so it takes effect when the dialog is first shown.
     */
    protected  void initWindowParams() {
        Window dialogWindow = getWindow();
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        float density = display.density;
        int screenWidth = display.widthPixels;
        // On a 1080-pixel-wide screen the width becomes (int)(1080 * 0.8) = 864. The height in lp
        // is left as it was.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog takes 80% of the screen width
        lp.width = (int) (screenWidth * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Applies the stored flag here so the false default takes effect even when setIsCancelable
        // was never called.
        setCancelable(isCancelable);
    }

    /**
     * Stores the flag for initWindowParams and also applies it at once, so it works both before
     * and after the dialog is first created.
     */
    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        setCancelable(isCancelable);

    }

    /**
     * The return type is inferred from the assignment, so asking for the wrong view type fails
     * with ClassCastException where the result is assigned.
     */
    public <T extends View>T $(int id) {
        return findViewById(id);
    }

    public <T extends View>T $(View view, int id) {
        return view.findViewById(id);
    }

    public interface OnFinishedListener {
        void onFinish(String text);
    }

}
