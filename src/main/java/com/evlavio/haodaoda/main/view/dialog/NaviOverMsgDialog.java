/*
 * Shows a configurable message popup driven by an AppConfigBean. setData stores the bean and fills
 * in the title, HTML content, button labels and colours, and optional remote background images;
 * init binds the views and the click handlers that later read that same stored bean. Each button
 * first dismisses the dialog. It then calls the upload listener when its label contains "上传", or
 * opens the configured destination through ActivityToActivity. setData has to run after init,
 * because it writes to the bound views, and before any click, because the handlers dereference
 * appConfigBean.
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

public class NaviOverMsgDialog extends BaseDialog {

    private TextView tv_title;
    private ImageView im_close;
    private ImageView im_bottom_close;
    private TextView tv_content;
    private LinearLayout ll_center;
    private ScrollView center_scroll_view;
    private RelativeLayout rl_left;
    private Button btn_left, btn_right;
    private AppConfigBean appConfigBean;
    /**
     * Optional callback; when it is null, a button whose label contains "上传" only closes the
     * dialog.
     */
    private onUploadLineClickListener onUploadLineClickListener;

    public NaviOverMsgDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_navi_over_msg);

        tv_title = (TextView) findViewById(R.id.tv_title);
        im_close = (ImageView) findViewById(R.id.im_close);
        im_bottom_close = (ImageView) findViewById(R.id.im_bottom_close);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_center = (LinearLayout) findViewById(R.id.ll_center);
        center_scroll_view = (ScrollView) findViewById(R.id.center_scroll_view);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);

        // The upload check comes before the event check, so a left label containing "上传" never
        // navigates, even with a left event set. Navigation needs a non-empty getLeftBtnEvent and
        // passes true. mContext must be an Activity, or the cast throws ClassCastException.
        btn_left.setOnClickListener(view -> {
            dismiss();
            if (appConfigBean.getLeftBtn().contains("上传")) {
                if (onUploadLineClickListener != null) {
                    onUploadLineClickListener.onUpLoadClick();
                }
                return;
            }
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnEvent())) {
                ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext,
                        appConfigBean, true);
            }
        });

        // This mirrors the left button, but navigation is gated on getJumpUrl instead of an event
        // and passes false, so the target can tell which button fired.
        btn_right.setOnClickListener(view -> {
            dismiss();
            if (appConfigBean.getRightBtn().contains("上传")) {
                if (onUploadLineClickListener != null) {
                    onUploadLineClickListener.onUpLoadClick();
                }
                return;
            }

            if (TextUtils.isEmpty(appConfigBean.getJumpUrl()))
                return;
            ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext,
                    appConfigBean, false);
        });

        im_close.setOnClickListener(view -> dismiss());
        im_bottom_close.setOnClickListener(view -> dismiss());
    }

    public void setData(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
        if (!TextUtils.isEmpty(appConfigBean.getTitle())) {
            tv_title.setText(appConfigBean.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Html.fromHtml renders the content as markup, so tags such as <b> show as styling. The
        // scroll view is shown only when there is content.
        if (!TextUtils.isEmpty(appConfigBean.getContent())) {
            center_scroll_view.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(appConfigBean.getContent()));
        } else {
            center_scroll_view.setVisibility(View.GONE);
        }

        // An empty left label hides the whole rl_left container, leaving only the right button.
        if (TextUtils.isEmpty(appConfigBean.getLeftBtn())) {
            rl_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(appConfigBean.getLeftBtn());
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnColor())) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised string such
                // as "bluish"; the catch keeps the button's current text colour instead of
                // crashing.
                try {
                    btn_left.setTextColor(Color.parseColor(appConfigBean.getLeftBtnColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            rl_left.setVisibility(View.VISIBLE);
        }

        // The right button is never hidden, even when its label is empty.
        btn_right.setText(appConfigBean.getRightBtn());
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnColor())) {
            try {
                btn_right.setTextColor(Color.parseColor(appConfigBean.getRightBtnColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }

        // Both close icons and all backgrounds are reset on every call, so a reused dialog does
        // not keep state from an earlier bean; the branch below then picks which close icon
        // appears.
        im_bottom_close.setVisibility(View.GONE);
        im_close.setVisibility(View.GONE);
        ll_center.setBackgroundResource(R.drawable.common_bg_dialog);

        btn_left.setBackgroundResource(R.mipmap.common_popup_bg_gray);
        btn_right.setBackgroundResource(R.mipmap.common_popup_bg_blue);

        // With a content background URL, Glide loads it asynchronously and replaces
        // common_bg_dialog only when the image arrives. The title is hidden and the bottom close
        // icon is used. Without a URL, the top close icon is shown instead.
        if (!TextUtils.isEmpty(appConfigBean.getContentBg())) {
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ll_center.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getContentBg()).into(simpleTarget);

            tv_title.setVisibility(View.GONE);

            im_bottom_close.setVisibility(View.VISIBLE);
        } else {
            im_close.setVisibility(View.VISIBLE);
        }
        // When isShowClose is false, both icons are hidden whichever background branch ran,
        // leaving only the two buttons to close the dialog from its own views.
        if (!appConfigBean.isShowClose()) {
            im_bottom_close.setVisibility(View.GONE);
            im_close.setVisibility(View.GONE);
        }


        // Button images load the same way; until they arrive, or if loading fails, the buttons
        // keep the gray and blue backgrounds set above.
        if (!TextUtils.isEmpty(appConfigBean.getLeftBtnBg())) {
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_left.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getLeftBtnBg()).into(simpleTarget);
        }


        if (!TextUtils.isEmpty(appConfigBean.getRightBtnBg())) {
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_right.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getRightBtnBg()).into(simpleTarget);
        }

    }

    public void setOnUploadLineClickListener(onUploadLineClickListener onUploadLineClickListener) {
        this.onUploadLineClickListener = onUploadLineClickListener;
    }

    /**
     * Invoked after the dialog has already been dismissed.
     */
    public interface onUploadLineClickListener {
        void onUpLoadClick();
    }
}
