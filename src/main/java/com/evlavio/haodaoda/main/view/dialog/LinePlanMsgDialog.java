/*
 * Shows a configurable prompt before navigation starts, driven by an AppConfigBean. setData stores
 * the bean and applies its title, HTML content, button texts, colours, close-icon visibility and
 * optional remote backgrounds; the click handlers read the same bean later, so setData must run
 * before any button is pressed. The right button either opens the configured link or, when none is
 * set, calls onStartNaviClickListener; the left button opens its configured event only if one
 * exists.
 */
package com.evlavio.haodaoda.main.view.dialog;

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

/**
 * 开始导航前的提示弹框
 */
public class LinePlanMsgDialog extends BaseDialog {

    //标题,内容
    private TextView tv_title, tv_content;
    //顶部,底部关闭
    private ImageView im_close, im_bottom_close;
    //左边按钮父布局
    private RelativeLayout rl_left;
    //ScrollView
    private ScrollView center_scroll_view;
    //按钮
    private Button btn_left, btn_right;
    //内容区域
    private LinearLayout ll_center;
    //外部实现点击事件
    private onLinePlanClickListener onLinePlanClickListener;

    /**
     * Set only by setData; null before that, and every button handler dereferences it.
     */
    private AppConfigBean appConfigBean;
    /**
     * 构造方法
     *
     * @param context
     */
    public LinePlanMsgDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        //初始化布局
        setContentView(R.layout.main_dialog_navi_start);
        //初始化控件
        im_close = (ImageView) findViewById(R.id.im_close); //顶部关闭按钮
        im_bottom_close = (ImageView) findViewById(R.id.im_bottom_close); //底部关闭按钮

        tv_title = (TextView) findViewById(R.id.tv_title); //标题
        tv_content = (TextView) findViewById(R.id.tv_content); //内容

        ll_center = (LinearLayout) findViewById(R.id.ll_center); //中间内容区域
        center_scroll_view = (ScrollView) findViewById(R.id.center_scroll_view);
        btn_right = (Button) findViewById(R.id.btn_right); //右边按钮
        rl_left = (RelativeLayout) findViewById(R.id.rl_left); //左边按钮父布局

        btn_left = (Button) findViewById(R.id.btn_left); //左边按钮

        // Dismisses first, then opens the dynamic-config target with true when a left-button event
        // is configured; mContext must be an Activity for the cast.
        btn_left.setOnClickListener(view -> {
            dismiss();
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnEvent())) {
                //进入动态配置模块进行链接跳转
                ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext, appConfigBean, true);
            }
        });
        //右边按钮点击: 关闭弹框, 有跳转链接则跳转, 否则回调开始导航
        btn_right.setOnClickListener(view -> {
            dismiss();
            // A non-empty jump URL wins: the link opens with false and the navigation callback is
            // skipped; the callback's boolean result is not used.
            if (!TextUtils.isEmpty(appConfigBean.getJumpUrl())) {
                //进入动态配置模块进行链接跳转
                ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext, appConfigBean, false);
                return;
            }
            if (onLinePlanClickListener != null) {
                onLinePlanClickListener.onStartNaviClickListener();
            }
        });
        //顶部关闭按钮点击事件.关闭弹框
        im_close.setOnClickListener(view -> dismiss());
        //底部关闭按钮点击事件.关闭弹框
        im_bottom_close.setOnClickListener(view -> dismiss());
    }

    /**
     * 设置弹框数据
     *
     * @param appConfigBean
     */
    public void setData(final AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
        // Hidden first so an empty title leaves no blank row, also when the dialog is reused with
        // a new bean.
        tv_title.setVisibility(View.GONE);
        //标题文本设置
        if (!TextUtils.isEmpty(appConfigBean.getTitle())) {
            tv_title.setText(appConfigBean.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }
        //内容文本设置
        if (!TextUtils.isEmpty(appConfigBean.getContent())) {
            center_scroll_view.setVisibility(View.VISIBLE);
            // Content goes through Html.fromHtml, so tags in the configured text are rendered as
            // formatting rather than shown as text.
            tv_content.setText(Html.fromHtml(appConfigBean.getContent()));
        } else {
            center_scroll_view.setVisibility(View.GONE);
        }
        //按钮文本,颜色设置
        if (TextUtils.isEmpty(appConfigBean.getLeftBtn())) {
            // Hiding the parent layout removes the whole left slot, not just the button.
            rl_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(appConfigBean.getLeftBtn());
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnColor())) {
                try {
                    // Color.parseColor throws IllegalArgumentException for an unknown colour
                    // string; it is caught and the button keeps its current colour.
                    btn_left.setTextColor(Color.parseColor(appConfigBean.getLeftBtnColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            rl_left.setVisibility(View.VISIBLE);
        }
        // The right button is always shown; a null or empty label just leaves it without text.
        btn_right.setText(appConfigBean.getRightBtn());
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnColor())) {
            try {
                btn_right.setTextColor(Color.parseColor(appConfigBean.getRightBtnColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }

        //顶部,底部关闭按钮默认不显示
        im_bottom_close.setVisibility(View.GONE);
        // Both close icons start hidden, then one is turned on by the background check below, and
        // isShowClose false hides both again; these three steps depend on this order.
        im_close.setVisibility(View.GONE);

        //默认的背景
        ll_center.setBackgroundResource(R.drawable.common_bg_dialog);
        // Defaults are reset before any Glide load, so a reused dialog drops earlier remote
        // backgrounds; the loads finish asynchronously and replace these when ready.
        btn_left.setBackgroundResource(R.mipmap.common_popup_bg_gray);
        btn_right.setBackgroundResource(R.mipmap.common_popup_bg_blue);

        //中间背景替换
        if (!TextUtils.isEmpty(appConfigBean.getContentBg())) {
            //Glide的SimpleTarget
            SimpleTarget centerTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ll_center.setBackground(resource);
                }
            };
            // With a remote content background the title is forced hidden even if it was shown
            // above, and the close icon moves to the bottom.
            Glide.with(mContext).load(appConfigBean.getContentBg()).into(centerTarget);

            //标签文字一定要不显示
            tv_title.setVisibility(View.GONE);
            //显示底部关闭按钮
            im_bottom_close.setVisibility(View.VISIBLE);

        } else {
            //显示顶部关闭按钮
            im_close.setVisibility(View.VISIBLE);
        }
        //关闭按钮显示配置
        if (!appConfigBean.isShowClose()) {
            //底部关闭按钮
            im_bottom_close.setVisibility(View.GONE);
            //顶部关闭按钮
            im_close.setVisibility(View.GONE);
        }

        //左边按钮背景替换
        if (!TextUtils.isEmpty(appConfigBean.getLeftBtnBg())) {
            SimpleTarget leftTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_left.setBackground(resource);
                }
            };
            // Example: with leftBtnBg set but leftBtn empty, the image still loads although
            // rl_left is hidden.
            Glide.with(mContext).load(appConfigBean.getLeftBtnBg()).into(leftTarget);
        }

        //右边按钮背景替换
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnBg())) {
            //Glide的SimpleTarget
            SimpleTarget rightTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_right.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getRightBtnBg()).into(rightTarget);
        }


    }

    /**
     * 点击事件
     *
     * @param onLinePlanClickListener
     */
    public void setOnLinePlanClickListener(LinePlanMsgDialog.onLinePlanClickListener onLinePlanClickListener) {
        this.onLinePlanClickListener = onLinePlanClickListener;
    }

    //接口暴露,让外面实现开始导航点击
    public interface onLinePlanClickListener {
        public boolean onStartNaviClickListener();
    }
}
