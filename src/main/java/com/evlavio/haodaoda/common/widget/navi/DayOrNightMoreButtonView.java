/*
 * Builds a navigation-screen button that shows the current voice mode as a label with an icon
 * above it, and toggles a card panel holding three radio options when tapped. Day and night
 * backgrounds, text colours and icons come from DayOrNightButtonView XML attributes.
 * setDayOrNightModel applies them for a mode. setViewText, setDayIconRes and setNightIconRes
 * change the label and icons later, and each redraws through setIconTextStyle for the stored mode.
 * At inflation the cached voice mode checks the matching radio and sets the label. A user pick
 * then reports its child index to the registered listener, hides the panel and updates the label
 * and icons.
 */
package com.evlavio.haodaoda.common.widget.navi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;

public class DayOrNightMoreButtonView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    // 上下文
    private Context mContext;
    // 内容主视图
    private LinearLayout mLinearLayout;
    // 按钮文字
    private TextView mTextView;

    // 当前模式
    private IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;

    // 自定义属性 按钮模式，日间和夜间模式
    private int dayBgRes, nightBgRes;
    // 自定义属性 按钮模式，日间和夜间模式字体颜色
    private String dayTextColor, nightTextColor;
    // 自定义属性 按钮模式，日间和夜间模式文字和图片
    private String viewText;
    /**
     * Icon resource ids are first read from XML and then replaced by the voice-mode setters, so
     * they follow the selected voice mode rather than a fixed layout value.
     */
    private int dayIconRes, nightIconRes;

    // 语音模式选择面板
    private CardView cardView;

    private RadioGroup radio_group;
    private RadioButton rb_voice_all; // 播报
    private RadioButton rb_voice_alarm; //仅提示音
    private RadioButton rb_voice_no;    //无声

    /**
     * Found with the same id as mLinearLayout, so both fields hold one view: the one whose
     * background follows the mode and whose click toggles the panel.
     */
    private LinearLayout ll_bg;

    /**
     * Does not call initView, so no layout is inflated and the child view fields stay null; the
     * inflater uses the attribute-taking constructors when building from XML.
     */
    public DayOrNightMoreButtonView(Context context) {
        super(context);
    }

    public DayOrNightMoreButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DayOrNightMoreButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DayOrNightMoreButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayOrNightButtonView);
        // getResourceId returns -1 when an attribute is absent. The colour attributes below are
        // kept as strings and later go through Color.parseColor, so they must be in a form it
        // accepts, such as #RRGGBB.
        dayBgRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_day_bg, -1);
        nightBgRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_night_bg, -1);
        dayTextColor = typedArray.getString(R.styleable.DayOrNightButtonView_day_text_color);
        nightTextColor = typedArray.getString(R.styleable.DayOrNightButtonView_night_text_color);
        viewText = typedArray.getString(R.styleable.DayOrNightButtonView_view_text);
        dayIconRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_day_icon, -1);
        nightIconRes = typedArray.getResourceId(R.styleable.DayOrNightButtonView_night_icon, -1);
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
        // Passing this with attachToRoot true adds the inflated layout under this LinearLayout,
        // which is why findViewById on this view finds its children below.
        LayoutInflater.from(context).inflate(R.layout.view_dayornight_more_button, this, true);
        // 主图
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_bg);
        mTextView = (TextView) findViewById(R.id.tv_view);

        cardView = (CardView) findViewById(R.id.cardView);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        ll_bg = (LinearLayout) findViewById(R.id.ll_bg);

        // 设置初始化的背景，文字、图片

        mLinearLayout.setBackgroundResource(dayBgRes);
        // A missing view_text attribute gives an empty label rather than the layout's own text.
        if (!TextUtils.isEmpty(viewText)) {
            mTextView.setText(viewText);
        } else {
            mTextView.setText("");
        }
        // Initial styling uses the day resources because dayNightMode starts as DAY.
        mTextView.setTextColor(Color.parseColor(dayTextColor));
        setTextImageResource(dayIconRes);

        ll_bg.setOnClickListener(this);
        // The listener is registered before the cached mode is restored below, so the setChecked
        // calls there reach onCheckedChanged; its isPressed check stops them there.
        radio_group.setOnCheckedChangeListener(this);

        rb_voice_all = (RadioButton) findViewById(R.id.rb_voice_all);
        rb_voice_alarm = (RadioButton) findViewById(R.id.rb_voice_alarm);
        rb_voice_no = (RadioButton) findViewById(R.id.rb_voice_no);

        //默认回显
        int voiceModeCache = AppCache.getVoiceMode(getContext());

        // Cache values 0, 1 and 2 match the radios in the order all, alarm-only and none; any
        // other value checks no radio here and keeps the label and icons taken from XML.
        switch (voiceModeCache) {
            case 0:
                rb_voice_all.setChecked(true);
                setViewText("播报");
                setDayIconRes(R.mipmap.common_ic_voice);
                setNightIconRes(R.mipmap.common_voice_hei);
                break;
            case 1:
                rb_voice_alarm.setChecked(true);
                setViewText("仅提示音");
                setDayIconRes(R.mipmap.common_ic_warning);
                setNightIconRes(R.mipmap.common_ic_warning_hei);
                break;
            case 2:
                rb_voice_no.setChecked(true);
                setViewText("静音");
                setDayIconRes(R.mipmap.common_ic_quiet);
                setNightIconRes(R.mipmap.common_ic_quiet_hei);
                break;
        }
    }

    /**
     * 设置当前模式
     *
     * @param dayNightMode
     */
    public void setDayOrNightModel(IBNaviListener.DayNightMode dayNightMode) {
        //获取按钮当前的模式
        this.dayNightMode = dayNightMode;
        // The mode is stored first so later icon setters redraw in it; any mode other than DAY
        // takes the night resources.
        if (dayNightMode.equals(IBNaviListener.DayNightMode.DAY)) {
            //白天模式
            mLinearLayout.setBackgroundResource(dayBgRes);
            mTextView.setTextColor(Color.parseColor(dayTextColor));
            setTextImageResource(dayIconRes);
        } else {
            //夜间模式
            mLinearLayout.setBackgroundResource(nightBgRes);
            mTextView.setTextColor(Color.parseColor(nightTextColor));
            setTextImageResource(nightIconRes);
        }
    }

    /**
     * 设置文字显示的图标
     *
     * @param imageRes 图片
     */
    private void setTextImageResource(int imageRes) {
        Drawable drawable = mContext.getResources().getDrawable(imageRes);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; the icon goes in the top slot, above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextView.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onClick(View v) {
        // The card's tag records its state: "1" means hidden and "0" means shown. The layout must
        // give the card a tag, because getTag().toString() is called on it. Each click flips both
        // the visibility and the tag.
        if (cardView.getTag().toString().equals("1")) {
            cardView.setVisibility(View.VISIBLE);
            cardView.setTag("0");
        } else {
            cardView.setVisibility(View.GONE);
            cardView.setTag("1");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkeId) {
        //仅在用户点击RadioButton时执行
        if (!findViewById(checkeId).isPressed()) {
            // Programmatic checks, such as the restore in initView, happen while no button is
            // pressed, so they stop here without calling the listener or changing the label.
            return;
        }
        //获取当前选中的RadioButton得序号
        View rg = radioGroup.findViewById(checkeId);
        // The index is the button's position among radio_group's children, so the cases below and
        // the value sent to the listener depend on the layout order: 0 all, 1 alarm-only, 2 none.
        int checkedIndex = radioGroup.indexOfChild(rg);
        // The listener gets the raw index before the panel hides; nothing in this method writes
        // the choice back to the cache.
        if (onVoiceModeCheckedChangeListener != null)
            onVoiceModeCheckedChangeListener.onCheckedChanged(checkedIndex);
        //隐藏选择面板
        cardView.setVisibility(View.GONE);
        // Resetting the tag to "1" keeps onClick's toggle in step with the hidden card, so the
        // next tap on the button opens it again.
        cardView.setTag("1");
        switch (checkedIndex) {
            case 0:
                setViewText("播报");
                setDayIconRes(R.mipmap.common_ic_voice);
                setNightIconRes(R.mipmap.common_voice_hei);
                break;
            case 1:
                setViewText("仅提示音");
                setDayIconRes(R.mipmap.common_ic_warning);
                setNightIconRes(R.mipmap.common_ic_warning_hei);
                break;
            case 2:
                setViewText("静音");
                setDayIconRes(R.mipmap.common_ic_quiet);
                setNightIconRes(R.mipmap.common_ic_quiet_hei);
                break;
        }
    }

    /**
     * Lets callers hide the panel, resetting the tag so that the next tap on the button shows it
     * again.
     */
    public void goneView() {
        cardView.setVisibility(View.GONE);
        cardView.setTag("1");
    }

    private onVoiceModeCheckedChangeListener onVoiceModeCheckedChangeListener;

    public void setOnVoiceModeCheckedChangeListener(onVoiceModeCheckedChangeListener listener) {
        onVoiceModeCheckedChangeListener = listener;
    }

    /**
     * Called only for user taps, with the child index 0, 1 or 2 of the chosen radio.
     */
    public interface onVoiceModeCheckedChangeListener {
        void onCheckedChanged(int checkedIndex);
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
        mTextView.setText(viewText);
    }

    /**
     * Each icon setter redraws the background, colour and icon for the stored mode, so setting
     * both icons in a row redraws twice and ends in the same state.
     */
    public void setDayIconRes(int dayIconRes) {
        this.dayIconRes = dayIconRes;
        setIconTextStyle();
    }

    public void setNightIconRes(int nightIconRes) {
        this.nightIconRes = nightIconRes;
        setIconTextStyle();
    }

    /**
     * Repeats setDayOrNightModel's styling for the stored mode without changing that mode.
     */
    private void setIconTextStyle() {
        if (dayNightMode.equals(IBNaviListener.DayNightMode.DAY)) {
            //白天模式
            mLinearLayout.setBackgroundResource(dayBgRes);
            mTextView.setTextColor(Color.parseColor(dayTextColor));
            setTextImageResource(dayIconRes);
        } else {
            //夜间模式
            mLinearLayout.setBackgroundResource(nightBgRes);
            mTextView.setTextColor(Color.parseColor(nightTextColor));
            setTextImageResource(nightIconRes);
        }
    }
}
