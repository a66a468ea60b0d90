/*
 * Builds a full-screen popup that describes a restricted area next to a map address. The
 * constructor inflates the layout, fills the texts from a ForbidBean and an AddressBean, picks an
 * icon from the restriction type, wires two close targets and configures the window, so callers
 * only need to show it. The type argument switches the header. Type 1 uses the bean's type name,
 * the address as the description and an optional danger rank. Any other value uses the show name
 * and an enforcement-method line.
 */
package com.evlavio.haodaoda.common.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;

/**
 * 限行区域信息弹出框
 */
public class ForbidPolygonPopup extends PopupWindowCompat {

    /**
     * Root of the inflated layout; it becomes the window's content view at the end of the
     * constructor.
     */
    private View mMenuView;

    public ForbidPolygonPopup(Context mContext, ForbidBean data, AddressBean mapAddressBean, int type) {
        super(mContext);
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.common_popup_forbid_polygon, null);
        RelativeLayout mView = mMenuView.findViewById(R.id.rl_close);
        RelativeLayout mEmptyView = mMenuView.findViewById(R.id.pop_layout);
        LinearLayout ll_forbid = (LinearLayout) mMenuView.findViewById(R.id.ll_forbid);
        TextView tv_address_name = (TextView) mMenuView.findViewById(R.id.tv_address_name);
        TextView tv_address = (TextView) mMenuView.findViewById(R.id.tv_address);
        ImageView im_imageType = (ImageView) mMenuView.findViewById(R.id.im_imageType);

        TextView tv_forbid_type = mMenuView.findViewById(R.id.tv_forbid_type);
        TextView tv_forbid_dsc = mMenuView.findViewById(R.id.tv_forbid_dsc);
        TextView tv_forbid_time = mMenuView.findViewById(R.id.tv_forbid_time);
        TextView tv_forbid_state = mMenuView.findViewById(R.id.tv_forbid_state);
        TextView tv_forbid_dangerdesc = mMenuView.findViewById(R.id.tv_forbid_dangerdesc);
        // ll_forbid is hidden only in this branch; the other branch leaves the layout's visibility
        // for it unchanged.
        if (type == 1) {
            ll_forbid.setVisibility(View.GONE);
            tv_forbid_type.setText(data.getTypeName());
            tv_forbid_dsc.setText(mapAddressBean.getAddress());
            // Hidden first and shown again only when a danger rank exists, so an empty rank leaves
            // no blank row.
            tv_forbid_dangerdesc.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getDangerRank())){
                tv_forbid_dangerdesc.setText(data.getDangerRank());
                tv_forbid_dangerdesc.setVisibility(View.VISIBLE);
            }
        } else {
            tv_forbid_dangerdesc.setVisibility(View.GONE);
            tv_forbid_type.setText(data.getShowName());
            // Without an enforcement description, tv_forbid_dsc keeps whatever text the layout
            // gives it.
            if (!TextUtils.isEmpty(data.getDangerDesc())) {
                tv_forbid_dsc.setText("执法方式：" + data.getDangerDesc());
            }
        }
        // getType picks the icon family. 2 always uses one image. 3 to 6 use the plain image when
        // getImageType is 1 and the _time variant for any other value. Unknown types get a
        // transparent drawable.
        switch (data.getType()) {
            case 1://限宽
                if (data.getImageType() == 1) {
                    im_imageType.setImageResource(R.mipmap.common_ic_xiankuan);
                    im_imageType.setImageResource(R.drawable.transpant);
                } else {
                    im_imageType.setImageResource(R.mipmap.common_ic_xiankuan_time);
                    im_imageType.setImageResource(R.drawable.transpant);
                }
                break;
            case 2://限高
                im_imageType.setImageResource(R.mipmap.common_ic_xiangao);
                break;
            case 3://限重
                if (data.getImageType() == 1) {
                    im_imageType.setImageResource(R.mipmap.common_ic_xianzhong);
                } else {
                    im_imageType.setImageResource(R.mipmap.common_ic_xianzhong_time);
                }
                break;
            case 4://限行
                if (data.getImageType() == 1) {
                    im_imageType.setImageResource(R.mipmap.common_ic_xianxing);
                } else {
                    im_imageType.setImageResource(R.mipmap.common_ic_xianxing_time);
                }
                break;
            case 5://施工
                if (data.getImageType() == 1) {
                    im_imageType.setImageResource(R.mipmap.common_ic_shigong);
                } else {
                    im_imageType.setImageResource(R.mipmap.common_ic_shigong_time);
                }
                break;
            case 6:
                if (data.getImageType() == 1) {
                    im_imageType.setImageResource(R.mipmap.common_ic_dianziyan);
                } else {
                    im_imageType.setImageResource(R.mipmap.common_ic_dianziyan_time);
                }
                break;
            default:
                im_imageType.setImageResource(R.drawable.transpant);
                break;
        }
        // These lines run for every type, so both beans must be non-null whichever branch was
        // taken above.
        tv_address_name.setText(mapAddressBean.getName());
        tv_address.setText(mapAddressBean.getAddress());
        tv_forbid_time.setText(data.getLimitTime());
        // isLimit picks the status text: true gives "限行时间中" (within restricted hours), and false
        // gives "当前不限行" (not restricted now).
        tv_forbid_state.setText(data.isLimit() ? "限行时间中" : "当前不限行");
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps on pop_layout also dismiss, in addition to the rl_close target above.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the popup does not take key input such as Back away from the window
        // beneath it.
        setFocusable(false);
        setAnimationStyle(R.style.AnimBottom);
        // A fully transparent background; with MATCH_PARENT width and height, the inflated content
        // fills the whole popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }


    private onPopupSelectCallBack onPopupSelectCallBack;

    public void setOnPopupSelectCallBack(ForbidPolygonPopup.onPopupSelectCallBack onPopupSelectCallBack) {
        this.onPopupSelectCallBack = onPopupSelectCallBack;
    }

    public interface onPopupSelectCallBack {
        void onSelectCallback();
    }
}
