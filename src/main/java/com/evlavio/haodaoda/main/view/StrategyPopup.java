/*
 * Full-screen popup that lets the user pick a route strategy from a radio group, starting from the
 * trip's preferred type. Every change of the checked button stores its child index in lineType and
 * through AppCache.saveLines. The commit button passes lineType to the registered callback and
 * then closes.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.TripBean;

public class StrategyPopup extends PopupWindowCompat{
    private Context mContext;
    private View mMenuView;
    private onStrategyPopupCallBack onStrategyPopupCallBack;
    /**
     * Holds the checked button's position within the group, not the trip's prefer type value. It
     * stays 0 if nothing is ever checked.
     */
    private int lineType = 0;
    public StrategyPopup(Context context, TripBean tripBean) {
        super(context);
        mContext = context;
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_strategy, null);
        final RadioGroup rgs_line = (RadioGroup) mMenuView.findViewById(R.id.rgs_line);
        TextView tv_commit = (TextView) mMenuView.findViewById(R.id.tv_commit);
        ImageView im_select_close = (ImageView) mMenuView.findViewById(R.id.im_select_close);
        // The listener is set before the initial check below, so that check also updates lineType
        // and the cache.
        rgs_line.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // indexOfChild gives the position among all of the group's child views, in layout
                // order.
                View radioButton = radioGroup.findViewById(i);
                int index = radioGroup.indexOfChild(radioButton);
                lineType = index;
                AppCache.saveLines(mContext,index);
            }
        });

        int routePreferType = tripBean.getRoutePreferType();
        // Prefer types other than 0, 2 and 3, including 1, leave no button checked.
        switch (routePreferType){
            case 0:
                rgs_line.check(R.id.rb_zuhe);
                break;
            case 2:
                rgs_line.check(R.id.rb_gaosu);
                break;
            case 3:
                rgs_line.check(R.id.rb_line);
                break;
        }
        im_select_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback, a commit tap neither reports nor closes; only the close icon
                // dismisses then.
                if (onStrategyPopupCallBack!=null){
                    onStrategyPopupCallBack.onStrategyCallback(lineType);
                    dismiss();
                }
            }
        });
        setContentView(mMenuView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // The popup takes focus and covers the whole screen, with a fully transparent window
        // background.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnStrategyPopupCallBack(StrategyPopup.onStrategyPopupCallBack onStrategyPopupCallBack) {
        this.onStrategyPopupCallBack = onStrategyPopupCallBack;
    }

    public interface onStrategyPopupCallBack {
        void onStrategyCallback(int type);
    }

}
