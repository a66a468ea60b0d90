/*
 * Shows a configurable home dialog driven by an AppConfigBean. setData fills in the title, the
 * HTML content, two buttons with optional colours and remotely loaded backgrounds, and the close
 * icons; it relies on the views that init looks up, so init must run first. When the bean reports
 * an unfinished navigation and a navigation listener is set, the buttons report finish or continue
 * to that listener and record progress in finishTravel and continueTravel. Otherwise the buttons
 * open ActivityToActivity's target with the bean and record the bean's open-way in openWay. The
 * click handlers dereference appConfigBean without a null check, so setData or setAppConfigBean
 * must be called before a button is tapped.
 */
package com.evlavio.haodaoda.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.view.dialog.BaseDialog;

public class HomeInfoDialog extends BaseDialog {

    private ImageView im_close;
    private ImageView im_bottom_close;
    private RelativeLayout rl_title;
    private TextView tv_title;
    private TextView tv_content;
    private ScrollView center_scroll_view;
    private LinearLayout ll_center;
    private RelativeLayout rl_left;
    private Button btn_left;
    private RelativeLayout rl_right;
    private Button btn_right;
    /**
     * Shared by setData and both button handlers; it is set to null once a navigation listener
     * reports that it handled a click.
     */
    private AppConfigBean appConfigBean;
    // 0 正常  1 点了继续导航  2 继续导航已被监听处理
    private int continueTravel = 0;
    // 0 正常  1 点了结束导航  2 结束导航已被监听处理
    private int finishTravel = 0;

    /**
     * Holds the last open-way copied from the bean on a button click; it stays 0 until a click
     * finds a non-null value.
     */
    private int openWay = 0;


    public HomeInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // The content view must be set before the findViewById calls below, or they would not find
        // these ids.
        setContentView(R.layout.main_dialog_home);

        im_close = (ImageView) findViewById(R.id.im_close);

        im_bottom_close = (ImageView) findViewById(R.id.im_bottom_close);

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_content = (TextView) findViewById(R.id.tv_content);

        ll_center = (LinearLayout) findViewById(R.id.ll_center);

        center_scroll_view = (ScrollView) findViewById(R.id.center_scroll_view);

        rl_left = (RelativeLayout) findViewById(R.id.rl_left);

        btn_left = (Button) findViewById(R.id.btn_left);

        btn_right = (Button) findViewById(R.id.btn_right);

        rl_right = (RelativeLayout) findViewById(R.id.rl_right);


        // The left button dismisses first, then takes one of two paths. With a listener and an
        // unfinished navigation, finishTravel becomes 1 before the listener call and 2 only if the
        // listener returns true. A value of 1 after the click therefore means the listener
        // declined.
        btn_left.setOnClickListener(view -> {
            dismiss();
            if (onNaviClickListener != null && appConfigBean.isUnFinishedNavi()) {
                setFinishTravel(1);
                if (onNaviClickListener.onCancelNavigationClick(appConfigBean)) {
                    setFinishTravel(2);
                    appConfigBean = null;
                }
            } else {
                // In the configuration path the left button launches only when a left event string
                // is present; true tells ActivityToActivity that the left side was used.
                if (!TextUtils.isEmpty(appConfigBean.getLeftBtnEvent())) {
                    if (appConfigBean.getLeftOpenWay() != null) {
                        setOpenWay(appConfigBean.getLeftOpenWay());
                    }
                    ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext, appConfigBean, true);
                }
            }

        });
        // Mirrors the left button but drives continueTravel; in the configuration path it always
        // launches, with no event-string check, and passes false.
        btn_right.setOnClickListener(view -> {
            dismiss();
            if (onNaviClickListener != null && appConfigBean.isUnFinishedNavi()) {
                setContinueTravel(1);
                if (onNaviClickListener.onContinueNavigationClick(appConfigBean)) {
                    setContinueTravel(2);
                    appConfigBean = null;
                }
            } else {
                // The boxed open-way is null-checked before it is unboxed into the int field; a
                // null keeps the previous openWay.
                if (appConfigBean.getOpenWay() != null) {
                    setOpenWay(appConfigBean.getOpenWay());
                }
                ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext, appConfigBean, false);
            }
        });
        im_close.setOnClickListener(view -> dismiss());

        im_bottom_close.setOnClickListener(view -> dismiss());

    }


    /**
     * The order of the steps matters. Defaults are applied first, then the background-image and
     * show-close checks override the close icons. Last, the unfinished-navigation block forces the
     * title and content visible even if earlier checks hid them.
     */
    public void setData(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
        // 标题描述
        if (!TextUtils.isEmpty(appConfigBean.getTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(appConfigBean.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // 内容描述
        if (!TextUtils.isEmpty(appConfigBean.getContent())) {
            center_scroll_view.setVisibility(View.VISIBLE);
            // The content is rendered as HTML markup rather than as plain text.
            tv_content.setText(Html.fromHtml(appConfigBean.getContent()));
        } else {
            center_scroll_view.setVisibility(View.GONE);
        }
        // 左按钮
        if (TextUtils.isEmpty(appConfigBean.getLeftBtn())) {
            rl_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(appConfigBean.getLeftBtn());
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnColor())) {
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string; catching it leaves the button's existing text colour in place.
                try {
                    btn_left.setTextColor(Color.parseColor(appConfigBean.getLeftBtnColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            rl_left.setVisibility(View.VISIBLE);
        }
        // 右按钮
        btn_right.setText(appConfigBean.getRightBtn());
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnColor())) {
            try {
                btn_right.setTextColor(Color.parseColor(appConfigBean.getRightBtnColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Both close icons start hidden, and at most one is shown again below. For example, a
        // content background with showClose true leaves only im_bottom_close visible; no
        // background with showClose true leaves only im_close; showClose false hides both.
        im_bottom_close.setVisibility(View.GONE);
        im_close.setVisibility(View.GONE);

        // 主体背景色
        ll_center.setBackgroundResource(R.drawable.common_bg_dialog);

        btn_left.setBackgroundResource(R.mipmap.common_popup_bg_gray);

        btn_right.setBackgroundResource(R.mipmap.common_popup_bg_blue);


        // 主体背景图
        if (!TextUtils.isEmpty(appConfigBean.getContentBg())) {
            // Glide delivers the drawable asynchronously, so the background changes whenever
            // loading finishes, possibly after the dialog is already showing.
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ll_center.setBackground(resource);
                }
            };
            Glide.with(mContext)
                    .load(appConfigBean.getContentBg())
                    .into(simpleTarget);
            // A background image hides the title, but the unfinished-navigation block further down
            // can show it again.
            tv_title.setVisibility(View.GONE);
            im_bottom_close.setVisibility(View.VISIBLE);

        } else {
            im_close.setVisibility(View.VISIBLE);
        }
        // 是否显示关闭按钮
        if (!appConfigBean.isShowClose()) {
            im_bottom_close.setVisibility(View.GONE);
            im_close.setVisibility(View.GONE);
        }

        // 左按钮背景
        if (!TextUtils.isEmpty(appConfigBean.getLeftBtnBg())) {
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_left.setBackground(resource);
                }
            };
            Glide.with(mContext)
                    .load(appConfigBean.getLeftBtnBg())
                    .into(simpleTarget);
        }
        // 右按钮背景
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnBg())) {
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_right.setBackground(resource);
                }
            };
            Glide.with(mContext)
                    .load(appConfigBean.getRightBtnBg())
                    .into(simpleTarget);
        }
        // 有未结束的导航
        if (appConfigBean.isUnFinishedNavi()) {
            // Title and content are set again without the emptiness checks used above, so this
            // block overrides any hiding done by the earlier steps.
            rl_title.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            center_scroll_view.setVisibility(View.VISIBLE);

            tv_title.setText(appConfigBean.getTitle());
            tv_content.setText(Html.fromHtml(appConfigBean.getContent()));

        }

    }


    /**
     * Replaces the bean that the click handlers use without refreshing any view.
     */
    public void setAppConfigBean(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
    }

    public AppConfigBean getAppConfigBean() {
        return appConfigBean;
    }

    /**
     * Read after the dialog closes to learn whether the continue action was only tapped (1) or
     * also handled by the listener (2).
     */
    public int getContinueTravel() {
        return continueTravel;
    }

    public void setContinueTravel(int continueTravel) {
        this.continueTravel = continueTravel;
    }

    public int getFinishTravel() {
        return finishTravel;
    }

    public void setFinishTravel(int finishTravel) {
        this.finishTravel = finishTravel;
    }

    public int getOpenWay() {
        return openWay;
    }

    public void setOpenWay(int openWay) {
        this.openWay = openWay;
    }

    public void setOnNaviClickListener(HomeInfoDialog.onNaviClickListener onNaviClickListener) {
        this.onNaviClickListener = onNaviClickListener;
    }

    /**
     * When this is null, both buttons take the configuration-launch path even for an unfinished
     * navigation.
     */
    private HomeInfoDialog.onNaviClickListener onNaviClickListener;

    /**
     * Returning true tells the dialog that the action was handled; the dialog then records state 2
     * and drops its bean.
     */
    public interface onNaviClickListener {
        boolean onContinueNavigationClick(AppConfigBean appConfigBean);

        boolean onCancelNavigationClick(AppConfigBean appConfigBean);
    }


}
