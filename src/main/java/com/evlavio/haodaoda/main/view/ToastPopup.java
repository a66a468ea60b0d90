/*
 * Banner popup, 60 dp high, that runs a countdown and then closes itself. With no message, it asks
 * whether to switch to a better route, shows the remaining time on its yes button, and reports the
 * answer or a timeout to the callback. With a message, it shows that text with an auto-close hint
 * and reports nothing. ToastTimer posts to mCodeHandler, which updates the label on each tick and
 * dismisses at the end. Each button cancels the timer before dismissing.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.timer.ToastTimer;
import com.evlavio.haodaoda.main.R;

public class ToastPopup extends PopupWindow {

    private Context mContext;
    private View mMenuView;
    private onPopupSelectCallBack onPopupSelectCallBack;
    private ToastTimer toastTimer;
    private TextView tv_no_toast;
    private TextView tv_yes;
    /**
     * An empty or null value selects question mode, and the handler checks it again on every
     * message.
     */
    private String strToast;

    public ToastPopup(Context context, String strToast, long countdown) {
        super(context);
        mContext = context;
        this.strToast = strToast;
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_toast, null);
        TextView tv_yaw_text = mMenuView.findViewById(R.id.tv_yaw_text);
        LinearLayout ll_select = mMenuView.findViewById(R.id.ll_select);
        tv_yes = mMenuView.findViewById(R.id.tv_yes);
        TextView tv_no = mMenuView.findViewById(R.id.tv_no);
        tv_no_toast = mMenuView.findViewById(R.id.tv_no_toast);
        long time = 0;
        if (TextUtils.isEmpty(strToast)) {
            tv_yaw_text.setText("系统发现更优路线，是否切换？");
            ll_select.setVisibility(View.VISIBLE);
            tv_no_toast.setVisibility(View.GONE);
            // countdown is in seconds: 0 falls back to 40 s, otherwise, for example, 15 gives
            // 15000 ms.
            time = countdown == 0 ? 40000 : countdown * 1000;
        } else {
            tv_yaw_text.setText(strToast);
            ll_select.setVisibility(View.GONE);
            tv_no_toast.setVisibility(View.VISIBLE);
            // Message mode ignores countdown and always lasts 30 s.
            time = 30000;
        }
        // mCodeHandler is already set here, because field initializers run after super and before
        // the rest of the constructor body.
        toastTimer = new ToastTimer(mCodeHandler, time);
        toastTimer.start();
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastTimer.cancel();
                if (onPopupSelectCallBack != null)
                    onPopupSelectCallBack.onSelectCallback(true, false);
                dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastTimer.cancel();
                if (onPopupSelectCallBack != null)
                    onPopupSelectCallBack.onSelectCallback(false, false);
                dismiss();
            }
        });
        tv_no_toast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message mode has no callback, so this closes without reporting.
                toastTimer.cancel();
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(PxUtils.dp2px(60.0F));
        // Not focusable and not outside-touchable, so the banner does not take input focus and is
        // not handed touches outside it.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
    }

    public void setOnPopupSelectCallBack(ToastPopup.onPopupSelectCallBack onPopupSelectCallBack) {
        this.onPopupSelectCallBack = onPopupSelectCallBack;
    }

    public interface onPopupSelectCallBack {
        void onSelectCallback(boolean isSelect, boolean isTimeout);
    }

    /**
     * Gives callers the timer, for example to cancel it when they dismiss the popup by other
     * means.
     */
    public ToastTimer getToastTimer() {
        return toastTimer;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the popup,
     * so that thread must have one.
     */
    private Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1001: countdown tick, obj holds the remaining time
            if (msg.what == 1001) {
                if (TextUtils.isEmpty(strToast))
                    tv_yes.setText("是(" + msg.obj.toString() + ")");
                else
                    tv_no_toast.setText("(" + msg.obj.toString() + ")后自动关闭");
            } else if (msg.what == ToastTimer.END_RUNNING) {
                // In question mode, a timeout counts as declining and is reported as (false,
                // true).
                if (TextUtils.isEmpty(strToast) && onPopupSelectCallBack != null)
                    onPopupSelectCallBack.onSelectCallback(false, true);
                dismiss();
            }
        }
    };
}
