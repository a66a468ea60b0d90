/*
 * Shows a bottom strip with a distance line and a fee line that switches between day and night
 * styling. Inflation gives both texts the day colour resource. setDayOrNightModel swaps the
 * strip's background drawable and the text colour, and setBottomMsgData fills in the two values
 * with fixed suffixes.
 */
package com.evlavio.haodaoda.common.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.evlavio.haodaoda.common.R;

/**
 * 自定义底部信息View
 */
public class DayOrNightMsgView extends LinearLayout {
    // 上下文
    private Context mContext;
    private LinearLayout layout_bottom;
    private TextView tv_navigation_distance, tv_navigation_fee;

    // 自定义属性 按钮模式，日间和夜间模式字体颜色
    private String dayTextColor, nightTextColor;

    /**
     * Does not call initView, so the child view fields stay null; inflating from XML uses the
     * constructors that take attributes.
     */
    public DayOrNightMsgView(Context context) {
        super(context);
    }

    public DayOrNightMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DayOrNightMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DayOrNightMsgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * 初始化视图
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        //获取上下文
        mContext = context;
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayOrNightMsgView);
        dayTextColor = typedArray.getString(R.styleable.DayOrNightMsgView_day_color);
        nightTextColor = typedArray.getString(R.styleable.DayOrNightMsgView_night_color);
        // 回收资源
        typedArray.recycle();
        //初始化视图
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void initView(Context context) {
        // attachToRoot true puts the inflated strip under this view, so the findViewById lookups
        // below search it.
        LayoutInflater.from(context).inflate(R.layout.view_dayornight_msg, this, true);
        // 主图
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        tv_navigation_distance = (TextView) findViewById(R.id.tv_navigation_distance);
        tv_navigation_fee = (TextView) findViewById(R.id.tv_navigation_fee);

        // 设置初始化的文字颜色
        tv_navigation_distance.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // Only the text colour is set here; the strip keeps the layout's own background until
        // setDayOrNightModel is first called.
        tv_navigation_fee.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }

    /**
     * 设置当前模式
     *
     * @param dayNightMode
     */
    public void setDayOrNightModel(IBNaviListener.DayNightMode dayNightMode) {
        // Any mode other than DAY takes the night drawable and a fixed hex colour parsed with
        // Color.parseColor, instead of a colour resource.
        if (dayNightMode.equals(IBNaviListener.DayNightMode.DAY)) {
            //白天模式
            layout_bottom.setBackgroundResource(R.drawable.common_bg_msg_day);
            tv_navigation_distance.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_navigation_fee.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            //夜间模式
            layout_bottom.setBackgroundResource(R.drawable.common_bg_msg_night);
            tv_navigation_distance.setTextColor(Color.parseColor("#ABB0C4"));
            tv_navigation_fee.setTextColor(Color.parseColor("#ABB0C4"));
        }
    }

    /**
     * 底部信息设置
     */
    public void setBottomMsgData(String fee, String dis) {
        // Fee comes first and distance second. For example, setBottomMsgData("35", "2小时") shows
        // "2小时到达" and "35元"; by Java string concatenation, a null argument shows as "null"
        // followed by the suffix.
        tv_navigation_distance.setText(dis + "到达");
        tv_navigation_fee.setText(fee + "元");
    }
}
