/*
 * Abstract base for the app's dialogs: every constructor stores the context and then calls the
 * subclass's init(), and onCreate later sizes the window to 80% of the screen width, centres it
 * and makes it non-cancelable. The two $ helpers give subclasses typed view lookup.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlavio.haodaoda.main.R;

public abstract class BaseDialog extends Dialog {

    /** 完成回调接口 */
    public interface OnFinishedListener {

        public void onFinish(String s);
    }

    public Context mContext;

    /**
     * 构造方法
     *
     * @param context
     */
    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        // init() runs inside the superclass constructor, before the subclass constructor body and
        // its field initializers, so it must not rely on subclass fields, and any subclass field
        // with an initializer is reassigned after init returns.
        init();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param theme
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param cancelable
     * @param cancelListener
     */
    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    /**
     * 初始化方法
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowParams();
    }

    /** 初始化窗口参数 */
    protected void initWindowParams() {
        Window dialogWindow = getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        // Example: a screen 1080 px wide gives a window 864 px wide; the height attribute is not
        // changed here.
        int screenWidth = dm.widthPixels;

        // 创建一个属性管理器
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // 宽度为屏幕宽度的80%
        wl.width = (int) (screenWidth * 0.80);
        // 设置显示的位置 （居中）
        dialogWindow.setGravity(Gravity.CENTER);
        // 给窗口添加属性
        dialogWindow.setAttributes(wl);
        // Applied on every create, so it overrides the cancelable argument of the three-argument
        // constructor; back presses and outside touches then do not dismiss the dialog.
        this.setCancelable(false);
    }

    /**
     * 返回控件
     *
     * @param id
     * @return
     */
    public <T extends View> T $(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned, not here.
        return (T) (findViewById(id));
    }

    /**
     * 返回控件
     *
     * @param id
     * @return
     */
    public <T extends View> T $(View v, int id) {
        return (T) (v.findViewById(id));
    }

}
