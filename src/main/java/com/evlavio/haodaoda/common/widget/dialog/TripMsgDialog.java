/*
 * Configurable popup driven by an AppConfigBean. init() loads the layout and wires the buttons.
 * setData() then fills the title, the HTML content, the button labels, colours and backgrounds
 * from the bean, and chooses which close icon to show. The button handlers read the bean stored by
 * setData, so setData must be called before a button can be clicked. Each button either opens a
 * configured destination through ActivityToActivity or, when none is set, falls back to the
 * route-line listener. For those jumps mContext is cast to Activity.
 */
package com.evlavio.haodaoda.common.widget.dialog;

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
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;

public class TripMsgDialog extends BaseDialog {

    private TextView tv_title;
    private TextView tv_content;
    private Button btn_left;
    private Button btn_right;
    private ImageView im_bottom_close;
    private ImageView im_close;
    private RelativeLayout rl_left;
    private LinearLayout ll_center;
    private ScrollView center_scroll_view;
    private onRouteLineClickListener onRouteLineClickListener;
    private AppConfigBean appConfigBean;

    public TripMsgDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.common_dialog_trip_msg);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        im_close = findViewById(R.id.im_close);
        im_bottom_close = findViewById(R.id.im_bottom_close);
        ll_center = findViewById(R.id.ll_center);
        center_scroll_view = findViewById(R.id.center_scroll_view);

        rl_left = findViewById(R.id.rl_left);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);

        // With a left-button event set, this opens it, passing true where the right button passes
        // false. Otherwise it records the route-plan flag in AppCache and notifies the listener.
        btn_left.setOnClickListener(view -> {

            dismiss();
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnEvent())) {
                ActivityToActivity.toDynamicConfigClickActivity(((Activity) mContext), appConfigBean, true);

            } else {
                AppCache.setRoutePlanCache(getContext(), true);
                if (onRouteLineClickListener != null){
                    onRouteLineClickListener.onClickListener();
                }
            }

        });

        // Opens the jump URL destination when one is set, otherwise only notifies the listener.
        // Unlike the left button, it never writes the route-plan cache.
        btn_right.setOnClickListener(view -> {
            dismiss();

            if (!TextUtils.isEmpty(appConfigBean.getJumpUrl())) {
                ActivityToActivity.toDynamicConfigClickActivity(((Activity) mContext), appConfigBean, false);
            } else {
                if (onRouteLineClickListener != null){
                    onRouteLineClickListener.onClickListener();
                }
            }

        });

        im_close.setOnClickListener(view -> dismiss());

        im_bottom_close.setOnClickListener(view -> dismiss());

    }

    public void setData(AppConfigBean appConfigBean) {

        this.appConfigBean = appConfigBean;

        // An empty title hides the title view.
        if (!TextUtils.isEmpty(appConfigBean.getTitle())) {
            tv_title.setText(appConfigBean.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(appConfigBean.getContent())) {
            center_scroll_view.setVisibility(View.VISIBLE);
            // The content is parsed as HTML, so tags such as <b> render as styling. The scroll
            // view is shown only when there is content.
            tv_content.setText(Html.fromHtml(appConfigBean.getContent()));
        } else {
            center_scroll_view.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(appConfigBean.getLeftBtn())) {
            rl_left.setVisibility(View.GONE);
        } else {
            btn_left.setText(appConfigBean.getLeftBtn());
            if (!TextUtils.isEmpty(appConfigBean.getLeftBtnColor())) {
                // An unparseable colour string is ignored and the button keeps its current colour.
                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB.
                try {
                    btn_left.setTextColor(Color.parseColor(appConfigBean.getLeftBtnColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            rl_left.setVisibility(View.VISIBLE);
        }

        // The right button is always set up. A null or empty label leaves it blank.
        btn_right.setText(appConfigBean.getRightBtn());

        if (!TextUtils.isEmpty(appConfigBean.getRightBtnColor())) {
            try {
                btn_right.setTextColor(Color.parseColor(appConfigBean.getRightBtnColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }

        // Puts the close icons and backgrounds back to their defaults before the optional image
        // branches below override them.
        im_bottom_close.setVisibility(View.GONE);
        im_close.setVisibility(View.GONE);
        ll_center.setBackgroundResource(R.drawable.common_bg_dialog);
        btn_left.setBackgroundResource(R.mipmap.common_popup_bg_gray);
        btn_right.setBackgroundResource(R.mipmap.common_popup_bg_blue);

        // With a content background image, the title is hidden and the bottom close icon shows.
        // Without one, the top close icon shows.
        if (!TextUtils.isEmpty(appConfigBean.getContentBg())) {

            // Glide loads asynchronously, so the background changes only when the image is ready.
            // A failed load leaves the default drawable set above.
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ll_center.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getContentBg()).into(target);

            tv_title.setVisibility(View.GONE);
            im_bottom_close.setVisibility(View.VISIBLE);
        } else {
            im_close.setVisibility(View.VISIBLE);
        }

        // Checked after the image branch, so it hides whichever close icon was chosen there.
        if (!appConfigBean.isShowClose()) {
            im_bottom_close.setVisibility(View.GONE);
            im_close.setVisibility(View.GONE);
        }

        // The right-button image replaces the blue default only once it has loaded.
        if (!TextUtils.isEmpty(appConfigBean.getRightBtnBg())) {
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    btn_right.setBackground(resource);
                }
            };
            Glide.with(mContext).load(appConfigBean.getRightBtnBg()).into(target);
        }

    }

    /**
     * Returns the bean passed to the most recent setData call, or null before any call.
     */
    public AppConfigBean getAppConfigBean() {
        return appConfigBean;
    }

    public void setOnRouteLineClickListener(TripMsgDialog.onRouteLineClickListener onRouteLineClickListener) {
        this.onRouteLineClickListener = onRouteLineClickListener;
    }
    /**
     * Fired when a clicked button has no configured destination.
     */
    public interface onRouteLineClickListener {
         boolean onClickListener();
    }



}
