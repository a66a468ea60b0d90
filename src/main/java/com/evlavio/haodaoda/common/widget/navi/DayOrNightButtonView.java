/*
 * Button-like view whose background, text color and top icon switch between a day set and a night
 * set given in XML attributes. The attribute-reading initView stores both sets. The layout
 * initView then inflates the layout and applies the day set. setDayOrNightModel swaps sets
 * according to a Baidu navigation SDK mode value, and setTextImageResource draws the chosen icon
 * above the text.
 */
package com.evlavio.haodaoda.common.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.evlavio.haodaoda.common.R;

public class DayOrNightButtonView extends LinearLayout {

    /**
     * Resource ids from attributes, or -1 when the attribute is absent.
     */
    private int dayBgRes, nightBgRes, dayIconRes, nightIconRes;
    /**
     * Passed to Color.parseColor, so they must be in a form it accepts, such as "#RRGGBB".
     */
    private String dayTextColor, nightTextColor; //日景夜景颜色
    private Context mContext;
    private LinearLayout mLinearLayout;
    private TextView mTextView;
    private String viewText;

    public DayOrNightButtonView(Context context) {
        super(context);
    }

    public DayOrNightButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DayOrNightButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DayOrNightButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // All values are copied out before inflation, because initView(Context) applies the day
        // set at once.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayOrNightButtonView);
        dayBgRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_day_bg, -1);
        nightBgRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_night_bg, -1);
        dayTextColor = typedArray.getString(R.styleable.DayOrNightButtonView_day_text_color);
        nightTextColor = typedArray.getString(R.styleable.DayOrNightButtonView_night_text_color);
        viewText = typedArray.getString(R.styleable.DayOrNightButtonView_view_text);
        dayIconRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_day_icon, -1);
        nightIconRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_night_icon, -1);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dayornight_button, this, true);
        mLinearLayout = findViewById(R.id.ll_bg);
        mTextView = findViewById(R.id.tv_view);
        mLinearLayout.setBackgroundResource(dayBgRes);
        // Keeps the label empty when the attribute is missing or blank.
        if (!TextUtils.isEmpty(viewText)) {
            mTextView.setText(viewText);
        }else {
            mTextView.setText("");
        }
        // The view always starts in the day look until setDayOrNightModel is called.
        mTextView.setTextColor(Color.parseColor(dayTextColor));
        setTextImageResource(dayIconRes);
    }

    /**
     * Any mode other than DAY uses the night set.
     */
    public void setDayOrNightModel(IBNaviListener.DayNightMode type) {
        if (type.equals(IBNaviListener.DayNightMode.DAY)) {
            mLinearLayout.setBackgroundResource(dayBgRes);
            mTextView.setTextColor(Color.parseColor(dayTextColor));
            setTextImageResource(dayIconRes);
        }else {
            mLinearLayout.setBackgroundResource(nightBgRes);
            mTextView.setTextColor(Color.parseColor(nightTextColor));
            setTextImageResource(nightIconRes);
        }
    }

    /**
     * Loads the drawable by id and places it in the top compound slot, above the text.
     */
    private void setTextImageResource(int res) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would have no size to draw at.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextView.setCompoundDrawables(null,drawable,null,null);
    }

}
