/*
 * Shows one selectable month or year in a TextSwitcher, with arrows that step back to January 2021
 * and forward up to the current month or year, a radio group that switches between month and year
 * mode, and a second radio group for a type choice. Both lists are built once at construction from
 * DateUtils, and the shared index cur points into monthList when timeType is 0 and into yearList
 * when it is 1. Each arrow step updates the arrow states, clamps cur, then setData shows the entry
 * and reports it through the callback. The callback is null during construction, so the first
 * selection is reported only after a later mode change or arrow click.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class YearAndMonthView extends LinearLayout {
    //年月切换箭头与返回按钮
    private ImageView im_up, im_next, im_back;
    //筛选按月与类型切换的RadioGroup
    private RadioGroup rgs, rgs_type;
    private RadioButton rb_pay, rb_income;//收入和支出筛选
    //年月切换
    private TextSwitcher tv_textSwitcher;
    //保存年月份的list
    private List<Integer> yearList;
    /**
     * Entries are year + "-" + two-digit month, such as "2023-03", running from 2021-01 through
     * the current month; setData splits them on "-".
     */
    private List<String> monthList;
    /**
     * 0 means month mode and 1 means year mode; the value is the position of the checked button
     * within rgs, so it follows the layout's child order.
     */
    private int timeType;
    /**
     * Index into whichever list timeType selects; the arrow handlers keep it between 0 and that
     * list's last index.
     */
    private int cur = 0; //记录当前下标
    private onSelectTimeCallback onSelectTimeCallback;

    public YearAndMonthView(Context context) {
        super(context);
        initView(context);
    }

    public YearAndMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YearAndMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_yearandmonth, this, true);
        im_up = this.findViewById(R.id.im_up);
        im_next = this.findViewById(R.id.im_next);
        RadioButton rb_month = this.findViewById(R.id.rb_month);
        rgs_type = this.findViewById(R.id.rgs_type);

        rgs = this.findViewById(R.id.rgs_view);
        rb_pay = this.findViewById(R.id.rb_pay);
        rb_income = this.findViewById(R.id.rb_income);
        tv_textSwitcher = this.findViewById(R.id.tv_textSwitcher);
        im_back = this.findViewById(R.id.im_back);
        tv_textSwitcher.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setTextSize(16);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#0066FF"));
            textView.setGravity(Gravity.CENTER);
            return textView;
        });
        // The lists must exist before setDefault and setData run, since both index into them.
        yearList = getYear();
        monthList = getMonth();
        //设置默认显示选项为月
        im_next.setEnabled(false);
        // Points cur at the current month, which is the last monthList entry, so the forward arrow
        // stays disabled.
        setDefault();
        setData();

        rb_month.setChecked(true);
        //按月或按年切换时监听
        rgs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                timeType = group.indexOfChild(group.findViewById(checkedId));
                im_next.setEnabled(false);
                // Reset first so that a missed match in setDefault leaves cur at 0 and not at an
                // index that belongs to the other list.
                cur = 0;
                setDefault();
                setData();
            }
        });
        im_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_textSwitcher.setInAnimation(context, R.anim.right_in);
                tv_textSwitcher.setOutAnimation(context, R.anim.left_out);
                // setImage runs before the clamp and sees the decremented value; reaching index 0
                // disables this arrow, and setData returns before it would enable it again.
                cur--;
                setImage();
                if (cur <= 0) {
                    cur = 0;
                    im_up.setEnabled(false);
                }
                setData();
            }
        });
        im_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_textSwitcher.setInAnimation(context, R.anim.left_in);
                tv_textSwitcher.setOutAnimation(context, R.anim.right_out);
                cur++;
                setImage();
                // Clamps against the list of the current mode and disables the forward arrow at
                // its last index.
                if (timeType == 0) {
                    if (cur >= monthList.size() - 1) {
                        cur = monthList.size() - 1;
                        im_next.setEnabled(false);
                    }
                } else {
                    if (cur >= yearList.size() - 1) {
                        cur = yearList.size() - 1;
                        im_next.setEnabled(false);
                    }
                }
                setData();
            }
        });
        im_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectTimeCallback != null) {
                    onSelectTimeCallback.onPageFinish();
                }
            }
        });

        rgs_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reports the position of the checked type button, not its view id.
                int index = radioGroup.indexOfChild(radioGroup.findViewById(i));
                if (onSelectTimeCallback != null) {
                    onSelectTimeCallback.onSelectTypeClickListener(index);
                }
            }
        });


    }

    /**
     * 获取年份
     */
    private List<Integer> getYear() {
        List<Integer> list = new ArrayList<>();
        int end = DateUtils.getYear();
        // With the current year 2023, discount is 2023-2021+1=3 and the list becomes 2021, 2022,
        // 2023; a year before 2021 gives a count of zero or less and an empty list.
        int discount = end - 2021 + 1;
        int start = 0;
        while (start < discount) {
            list.add(start + 2021);
            start++;
        }
        return list;
    }

    private List<String> getMonth() {
        List<Integer> year = getYear();
        List<String> month = new ArrayList<>();
        for (int i = 0; i < year.size(); i++) {
            if (year.get(i) == DateUtils.getYear()) {
                // Only the current year is cut short at DateUtils.getMonth(); in March 2023, for
                // example, the list has 12+12+3=27 entries ending with "2023-03".
                for (int j = 1; j < DateUtils.getMonth() + 1; j++) {
                    month.add(year.get(i) + "-" + String.format("%02d", j));
                }
            } else {
                for (int j = 1; j < 13; j++) {
                    month.add(year.get(i) + "-" + String.format("%02d", j));
                }
            }
        }
        return month;
    }


    /**
     * 设置默认显示内容
     */
    private void setDefault() {
        // Looks for today's year, or for the month entry equal to DateUtils.getCurrentTime4(); if
        // nothing matches, cur keeps its earlier value.
        if (timeType == 1) {
            for (int i = 0; i < yearList.size(); i++) {
                if (yearList.get(i) == DateUtils.getYear()) {
                    cur = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < monthList.size(); i++) {
                if (monthList.get(i).equals(DateUtils.getCurrentTime4())) {
                    cur = i;
                    break;
                }
            }
        }
    }

    /**
     * 填充数据，并设置上一页和下一页的状态
     */
    private void setData() {
        if (timeType == 1) {
            tv_textSwitcher.setText(yearList.get(cur) + "年");
            if (onSelectTimeCallback != null) {
                // Year mode reports an empty month string.
                onSelectTimeCallback.onSelectClickListener(yearList.get(cur) + "", "");
            }
            // At index 0 the back arrow keeps the state the click handler gave it.
            if (cur == 0) {
                return;
            } else if (yearList.size() == 1) {
                im_up.setEnabled(false);
            } else {
                im_up.setImageResource(R.mipmap.common_ic_arrow_left);
                im_up.setEnabled(true);
            }
        } else {
            tv_textSwitcher.setText(DateUtils.timeFormat7(monthList.get(cur)));
            if (onSelectTimeCallback != null) {
                // "2023-03" splits into "2023" and "03", which are passed as year and month.
                String[] split = monthList.get(cur).split("-");
                onSelectTimeCallback.onSelectClickListener(split[0], split[1]);
            }
            if (cur == 0) {
                return;
            } else if (monthList.size() == 1) {
                im_up.setEnabled(false);
            } else {
                im_up.setImageResource(R.mipmap.common_ic_arrow_left);
                im_up.setEnabled(true);
            }

        }
    }

    /**
     * 切换上一页和下一页状态时，更换图片
     */
    private void setImage() {
        // Only enables arrows; disabling is left to the click handlers after they clamp cur.
        if (cur > 0) {
            im_up.setImageResource(R.mipmap.common_ic_arrow_left);
            im_up.setEnabled(true);
        }
        if (timeType == 0) {
            if (cur < monthList.size() - 1) {
                im_next.setImageResource(R.mipmap.common_ic_arrow_right);
                im_next.setEnabled(true);
            }
        } else {
            if (cur < yearList.size() - 1) {
                im_next.setImageResource(R.mipmap.common_ic_arrow_right);
                im_next.setEnabled(true);
            }
        }
    }

    public void setOnSelectTimeCallback(YearAndMonthView.onSelectTimeCallback onSelectTimeCallback) {
        this.onSelectTimeCallback = onSelectTimeCallback;
    }

    /**
     * Receives the shown year and month, the back button press, and the index of the checked type
     * button.
     */
    public interface onSelectTimeCallback {
        void onSelectClickListener(String year, String month);

        void onPageFinish();

        void onSelectTypeClickListener(int index);
    }

    public void setIncomeStr(String str) {
        rb_income.setText(str);
    }

    public void setPayStr(String str) {
        rb_pay.setText(str);
    }
}
