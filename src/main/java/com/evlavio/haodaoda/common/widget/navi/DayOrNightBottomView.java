/*
 * Bottom navigation bar that switches between a day and a night look, and between a route-info
 * panel and a continue-navigation area. Per-mode icon resources come from XML attributes. initView
 * reads them, inflates the layout, caches the child views and applies the day look.
 * setDayOrNightModel and setMapStateMode take Baidu navigation SDK enum values and restyle the bar
 * or swap what is visible. Two setters fill the message texts, and clicks on the left, right and
 * continue areas go to an optional listener.
 */
package com.evlavio.haodaoda.common.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.evlavio.haodaoda.common.R;

public class DayOrNightBottomView extends LinearLayout {

    /**
     * Drawable ids read from attributes, or -1 when the attribute is absent.
     */
    private int dayLeftImageRes, nightLeftImageRes, dayRightImageRes, nightRightImageRes;
    private String dayTextColor, nightTextColor; //日景夜景颜色
    private Context mContext;
    private LinearLayout layout_bottom, ll_navigation_msg;
    private RelativeLayout rl_continue_navigation;
    private TextView tv_navigation_distance, tv_navigation_fee, tv_navigation_time, tv_navigation_fees, tv_left_textColor,
            tv_right_textColor;
    private ImageView im_left_icon, im_right_icon;
    /**
     * Null until set; every click handler checks for null before calling it.
     */
    private onBottomClickListener onBottomClickListener;

    public DayOrNightBottomView(Context context) {
        super(context);
    }

    public DayOrNightBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public DayOrNightBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public DayOrNightBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read before the layout is inflated because initView(Context) uses the day
        // icon ids straight away.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MYDayOrNightBottomView);
        dayLeftImageRes = typedArray.getResourceId(R.styleable.MYDayOrNightBottomView_day_left_icon, -1);
        nightLeftImageRes = typedArray.getResourceId(R.styleable.MYDayOrNightBottomView_night_left_icon, -1);
        dayRightImageRes = typedArray.getResourceId(R.styleable.MYDayOrNightBottomView_day_right_icon, -1);
        nightRightImageRes = typedArray.getResourceId(R.styleable.MYDayOrNightBottomView_night_right_icon, -1);
        dayTextColor = typedArray.getString(R.styleable.MYDayOrNightBottomView_day_textColor);
        nightTextColor = typedArray.getString(R.styleable.MYDayOrNightBottomView_night_textColor);
        // The TypedArray is recycled once all values are copied into fields and is not touched
        // afterwards.
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dayornight_bottom, this, true);
        layout_bottom = findViewById(R.id.layout_bottom);
        ll_navigation_msg = findViewById(R.id.ll_navigation_msg);
        rl_continue_navigation = findViewById(R.id.rl_continue_navigation);
        tv_navigation_distance = findViewById(R.id.tv_navigation_distance);
        tv_navigation_fee = findViewById(R.id.tv_navigation_fee);
        tv_navigation_time = findViewById(R.id.tv_navigation_time);
        tv_navigation_fees = findViewById(R.id.tv_navigation_fees);
        im_left_icon = findViewById(R.id.im_left_icon);
        im_right_icon = findViewById(R.id.im_right_icon);
        LinearLayout ll_left = findViewById(R.id.ll_left);
        LinearLayout ll_right = findViewById(R.id.ll_right);
        tv_left_textColor = findViewById(R.id.tv_left_textColor);
        tv_right_textColor = findViewById(R.id.tv_right_textColor);

        // Starting state matches the DAY branch of setDayOrNightModel; keep the two in step when
        // changing the day look.
        layout_bottom.setBackgroundResource(R.drawable.common_bg_day);
        tv_navigation_distance.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_navigation_fee.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_left_textColor.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tv_right_textColor.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        im_left_icon.setImageResource(dayLeftImageRes);
        im_right_icon.setImageResource(dayRightImageRes);
        // Left area maps to onCloseClick, right area to onMoreClick, and the continue area to
        // onContinueClick.
        ll_left.setOnClickListener(v -> {
            if (onBottomClickListener != null) onBottomClickListener.onCloseClick();
        });
        ll_right.setOnClickListener(v -> {
            if (onBottomClickListener != null) onBottomClickListener.onMoreClick();
        });
        rl_continue_navigation.setOnClickListener(view -> {
            if (onBottomClickListener != null) onBottomClickListener.onContinueClick();
        });
    }

    /**
     * Any mode other than DAY takes the night branch, and type must be non-null because equals is
     * called on it.
     */
    public void setDayOrNightModel(IBNaviListener.DayNightMode type) {
        if (type.equals(IBNaviListener.DayNightMode.DAY)) {
            layout_bottom.setBackgroundResource(R.drawable.common_bg_day);
            tv_navigation_distance.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_navigation_fee.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_left_textColor.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_right_textColor.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            im_left_icon.setImageResource(dayLeftImageRes);
            im_right_icon.setImageResource(dayRightImageRes);
        } else {
            // Night text uses a fixed hex color, while day text uses a color resource.
            layout_bottom.setBackgroundResource(R.drawable.common_bg_night);
            tv_navigation_distance.setTextColor(Color.parseColor("#ABB0C4"));
            tv_navigation_fee.setTextColor(Color.parseColor("#ABB0C4"));
            tv_left_textColor.setTextColor(Color.parseColor("#ABB0C4"));
            tv_right_textColor.setTextColor(Color.parseColor("#ABB0C4"));
            im_left_icon.setImageResource(nightLeftImageRes);
            im_right_icon.setImageResource(nightRightImageRes);
            tv_left_textColor.setTextColor(Color.parseColor("#ABB0C4"));
            tv_right_textColor.setTextColor(Color.parseColor("#ABB0C4"));
        }
    }

    /**
     * BROWSE shows the continue area and hides the message panel, and NAVING does the reverse. Any
     * other value leaves visibility as it was.
     */
    public void setMapStateMode(IBNaviListener.MapStateMode stateMode) {
        if (stateMode == IBNaviListener.MapStateMode.BROWSE) {
            rl_continue_navigation.setVisibility(VISIBLE);
            ll_navigation_msg.setVisibility(GONE);
        } else if (stateMode == IBNaviListener.MapStateMode.NAVING) {
            rl_continue_navigation.setVisibility(GONE);
            ll_navigation_msg.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the value 2 acts, giving the same visibility as BROWSE; other values change nothing.
     */
    public void setMapOrientationType(int type) {
        if (type == 2) {
            ll_navigation_msg.setVisibility(GONE);
            rl_continue_navigation.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the two upper texts exactly as given, with no suffix added.
     */
    public void setBottomTopMsgData(String value1,String value2) {
        tv_navigation_distance.setText(value1);
        tv_navigation_fee.setText(value2);
    }

    /**
     * Arguments cross over: value2 goes to the time view and value1 to the fee view. For example,
     * ("12", "10:30") shows "10:30到达" and "12元".
     */
    public void setBottomMsgData(String value1,String value2) {
        tv_navigation_time.setText(value2+"到达");
        tv_navigation_fees.setText(value1+"元");
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnBottomClickListener(onBottomClickListener listener) {
        this.onBottomClickListener = listener;
    }

    public interface onBottomClickListener {

        void onCloseClick();

        void onMoreClick();

        void onContinueClick();

    }

}
