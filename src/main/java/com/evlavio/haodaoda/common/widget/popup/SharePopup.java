/*
 * Shows a full-screen share sheet for one ShareBean, with two share targets and a cancel icon.
 * Each target dismisses the popup and then passes the bean's title, description, URL and image URL
 * to a WXShareUtils built once per popup from the same context.
 */
package com.evlavio.haodaoda.common.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.utils.share.WXShareUtils;

/**
 * 分享popup
 */
public class SharePopup extends PopupWindowCompat {
    private View mMenuView;

    public SharePopup(Context context, final ShareBean shareBean) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.common_popup_share, null);
        LinearLayout ll_share_haoyou = (LinearLayout) mMenuView.findViewById(R.id.ll_share_haoyou);
        LinearLayout ll_share_pengyouquan = (LinearLayout) mMenuView.findViewById(R.id.ll_share_pengyouquan);
        ImageView tv_share_cancel = (ImageView) mMenuView.findViewById(R.id.tv_share_cancel);

        // A single instance serves both click handlers below.
        WXShareUtils wxShareUtils = new WXShareUtils(context);
        // ll_share_haoyou calls share and ll_share_pengyouquan calls shareFriend. Both dismiss the
        // popup before the share call runs.
        ll_share_haoyou.setOnClickListener(v -> {
            dismiss();
            wxShareUtils.share(shareBean.getTitle(), shareBean.getDescription(), shareBean.getUrl(), shareBean.getImageUrl());
        });
        ll_share_pengyouquan.setOnClickListener(v -> {
            dismiss();
            wxShareUtils.shareFriend(shareBean.getTitle(), shareBean.getDescription(), shareBean.getUrl(), shareBean.getImageUrl());
        });
        tv_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the window takes key input and Back closes it.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The same semi-transparent dark background as PayPopup, which dims the screen behind the
        // sheet.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
    }

}
