/*
 * A compound LinearLayout for choosing one of four route preferences from a RadioGroup that
 * expands and folds under a label. preferenceType holds the chosen index, which is the checked
 * button's position in the group, and sets the label text while the group is folded. The tag on
 * tv_preference_name is the open/closed flag: "0" means folded and "1" means expanded. A user's
 * tap reports the index to the listener and saves it through AppCache. setLinePreferenceView
 * changes the state from code without notifying the listener.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.AnimatorUtils;
import com.evlavio.haodaoda.main.R;

/**
 * @Description : 路线偏好
 */
public class LinePreferenceView extends LinearLayout {

    private RadioGroup rgs;
    private RadioButton rb_combination, rb_high, rb_blow, rb_old_driver;
    private ImageView im_close, im_toast;
    private TextView tv_preference_name;
    /**
     * Index of the checked button inside rgs; 0 matches rb_combination, which initView checks by
     * default.
     */
    private int preferenceType =0;

    public LinePreferenceView(Context context) {
        super(context);
        initView(context);
    }

    public LinePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LinePreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and view is
        // this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.main_view_line_preference, this, true);

        im_close = view.findViewById(R.id.im_close);
        tv_preference_name = view.findViewById(R.id.tv_preference_name);
        im_toast = view.findViewById(R.id.im_toast);
        rgs = view.findViewById(R.id.rgs);
        rb_combination = view.findViewById(R.id.rb_combination);
        rb_high = view.findViewById(R.id.rb_high);
        rb_blow = view.findViewById(R.id.rb_blow);
        rb_old_driver = view.findViewById(R.id.rb_old_driver);
        tv_preference_name.setText("好到达推荐");
        //初始化默认选择好到达
        rb_combination.setChecked(true);

        tv_preference_name.setOnClickListener(view1 -> {
            // initView sets no tag, so this relies on a tag already being present at the first
            // tap; a null tag would throw a NullPointerException on toString.
            if (tv_preference_name.getTag().toString().equals("0")) {
                // Expanding fades the group in, shows the close icon, flips the flag to "1", swaps
                // the arrow icon and replaces the label with a heading.
                AnimatorUtils.fadeIn(rgs);
                im_close.setVisibility(VISIBLE);
                tv_preference_name.setTag("1");
                im_toast.setImageResource(R.mipmap.main_icon_down);
                tv_preference_name.setText("路线偏好");
            } else {
                foldUpRouteStrategy();
            }
        });
        im_close.setOnClickListener(view2 -> {
            foldUpRouteStrategy();
        });
        rgs.setOnCheckedChangeListener((radioGroup, i) -> {
            // Only changes made by a touch pass this check; setChecked calls from initView and
            // setLinePreferenceView are ignored, so setting the selection from code neither
            // notifies nor saves.
            if (!findViewById(i).isPressed()) {
                return;
            }
            // Type numbers come from the child order in the layout, so the case mapping in
            // setLinePreferenceView assumes the same order.
            int index = radioGroup.indexOfChild(radioGroup.findViewById(i));
            preferenceType = index;
            if (onPreferenceTypeCheckedChangeListener != null) {
                onPreferenceTypeCheckedChangeListener.onCheckedChanged(index);
                // Type 3 is saved as 0, while the listener still receives 3; nothing is saved when
                // no listener is registered.
                int savedType = preferenceType;
                if (savedType == 3) {
                    savedType = 0;
                }
                AppCache.saveLines(getContext(), savedType);
            }
        });
    }

    /**
     * 设置当前路线偏好
     */
    public void setLinePreferenceView(int type) {
        // An unlisted type is still stored, but no button is checked and the label stays as it
        // was, both here and in showPreferenceName.
        this.preferenceType = type;
        switch (type) {
            case 0:
                rb_combination.setChecked(true);
                tv_preference_name.setText("好到达推荐");
                break;
            case 1:
                rb_high.setChecked(true);
                tv_preference_name.setText("高速优先");
                break;
            case 2:
                rb_blow.setChecked(true);
                tv_preference_name.setText("下道优先");
                break;
            case 3:
                rb_old_driver.setChecked(true);
                tv_preference_name.setText("老司机线路");
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示老司机线路
     */
    public void enableDriverLine(boolean enable) {
        // Hiding the button does not reset preferenceType, so if type 3 was selected the label
        // keeps showing it.
        rb_old_driver.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Folding hides the group at once, without the fade used on expand, and resets the flag to "0"
     * so the next label tap expands again.
     */
    public void foldUpRouteStrategy() {
        rgs.setVisibility(GONE);
        im_close.setVisibility(GONE);
        tv_preference_name.setTag("0");
        im_toast.setImageResource(R.mipmap.main_icon_up);
        showPreferenceName();
    }

    private void showPreferenceName() {
        switch (preferenceType) {
            case 0:
                tv_preference_name.setText("好到达推荐");
                break;
            case 1:
                tv_preference_name.setText("高速优先");
                break;
            case 2:
                tv_preference_name.setText("下道优先");
                break;
            case 3:
                tv_preference_name.setText("老司机线路");
                break;
        }
    }

    public interface onPreferenceTypeCheckedChangeListener {
        void onCheckedChanged(int type);
    }

    private onPreferenceTypeCheckedChangeListener onPreferenceTypeCheckedChangeListener;

    public void setOnPreferenceTypeCheckedChangeListener(LinePreferenceView.onPreferenceTypeCheckedChangeListener onPreferenceTypeCheckedChangeListener) {
        this.onPreferenceTypeCheckedChangeListener = onPreferenceTypeCheckedChangeListener;
    }
}
