// Stand-in for Android-PickerView's TimePickerView: the custom layout with one wheel per shown
// date/time field, over a dimmed layer at the bottom of the Activity. The wheels keep to the
// date range; returnData() hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the picker from the builder's options. It clamps the start date into the range and splits
 * it into six field values. It puts the content layout at the bottom of a dimmed, full-size layer
 * that closes on a tap, and adds one wheel per shown field. Picking on a wheel stores that value
 * and refills the later wheels so they stay within the range, and show() attaches the layer to the
 * Activity's content view.
 */
public class TimePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    /**
     * First value of each wheel's items, and the value of every field (also of those without a
     * wheel).
     */
    private final int[] firstValue = new int[6];
    private final int[] value = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        Context context = builder.context;
        start = builder.startDate != null ? builder.startDate : calendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : calendar(2100, 11, 31);
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (date.before(start)) date = (Calendar) start.clone();
        if (date.after(end)) date = (Calendar) end.clone();
        value[YEAR] = date.get(Calendar.YEAR);
        value[MONTH] = date.get(Calendar.MONTH) + 1;
        value[DAY] = date.get(Calendar.DAY_OF_MONTH);
        value[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        value[MINUTE] = date.get(Calendar.MINUTE);
        value[SECOND] = date.get(Calendar.SECOND);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());

        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, rootView, false);
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            content = box;
        }
        if (content.getBackground() == null) {
            content.setBackgroundColor(0xFFFFFFFF);
        }
        // Taps on the picker itself must not reach the dimmed layer.
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, lp);
        addWheels(context, content);
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void addWheels(Context context, View content) {
        ViewGroup container = null;
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        if (id != 0 && content.findViewById(id) instanceof ViewGroup) {
            container = content.findViewById(id);
            container.removeAllViews();
        } else if (content instanceof ViewGroup) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            ((ViewGroup) content).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container = row;
        }
        if (container == null) return;
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                value[field] = firstValue[field] + index;
                refresh(field + 1);
            });
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        refresh(YEAR);
    }

    /**
     * Refills the wheels from the given field on, each within the range left by the fields
     * before it, keeping the chosen values where they still fit.
     */
    private void refresh(int fromField) {
        for (int field = fromField; field < 6; field++) {
            int min = min(field);
            int max = max(field);
            value[field] = Math.max(min, Math.min(value[field], max));
            firstValue[field] = min;
            WheelView wheel = wheels[field];
            if (wheel == null) continue;
            List<String> items = new ArrayList<>();
            String label = options.labels[field] == null ? "" : options.labels[field];
            for (int v = min; v <= max; v++) {
                items.add(v + label);
            }
            wheel.setItems(items);
            wheel.setCurrentItem(value[field] - min);
        }
    }

    /**
     * True when all fields before the given one equal the range bound's.
     */
    private boolean atBound(Calendar bound, int field) {
        int[] b = parts(bound);
        for (int i = 0; i < field; i++) {
            if (value[i] != b[i]) return false;
        }
        return true;
    }

    private static int[] parts(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private int min(int field) {
        if (atBound(start, field)) return parts(start)[field];
        return field == MONTH || field == DAY ? 1 : 0;
    }

    private int max(int field) {
        if (atBound(end, field)) return parts(end)[field];
        switch (field) {
            case MONTH:
                return 12;
            case DAY:
                Calendar c = calendar(value[YEAR], value[MONTH] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[YEAR], value[MONTH] - 1, value[DAY], value[HOUR], value[MINUTE], value[SECOND]);
        return c.getTime();
    }

    /**
     * Hands the date now on the wheels to the OnTimeSelectListener.
     */
    public void returnData() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                value[i] = firstValue[i] + wheels[i].getCurrentItem();
            }
        }
        if (options.timeSelectListener != null) {
            // The View passed here is always null; the library passes the view given to its
            // show(View), and this stub has only show().
            options.timeSelectListener.onTimeSelect(getDate(), null);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        if (isShowing()) return;
        Activity activity = findActivity(options.context);
        if (activity == null) return;
        ViewGroup decor = activity.findViewById(android.R.id.content);
        // Adds the layer at once, without the slide-in animation of the library's picker.
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
