package com.evlavio.haodaoda.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.contrarywind.view.WheelView;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels, starting on today. The day wheel follows the length of the chosen
 * month.
 */
public class DateDialog extends BaseDialog {

    /**
     * Years offered on each side of the current one.
     */
    private static final int YEAR_RANGE = 20;

    // Bound in init(); no initialisers, since init() runs before field initialisers would.
    @BindView(R2.id.wv_year)
    WheelView wvYear;
    @BindView(R2.id.wv_month)
    WheelView wvMonth;
    @BindView(R2.id.wv_day)
    WheelView wvDay;

    private int firstYear;

    public DateDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_base_dialog_date, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        Calendar today = Calendar.getInstance();
        firstYear = today.get(Calendar.YEAR) - YEAR_RANGE;
        List<String> years = new ArrayList<>();
        for (int year = firstYear; year <= firstYear + 2 * YEAR_RANGE; year++) {
            years.add(year + "年");
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        wvYear.setCyclic(false);
        wvYear.setItems(years);
        wvYear.setCurrentItem(YEAR_RANGE);
        wvMonth.setCyclic(true);
        wvMonth.setItems(months);
        wvMonth.setCurrentItem(today.get(Calendar.MONTH));
        wvDay.setCyclic(true);
        updateDays();
        wvDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        wvYear.setOnItemSelectedListener(index -> updateDays());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
    }

    /**
     * Refills the day wheel for the chosen year and month, keeping the chosen day when it still
     * exists (31 becomes 30 in a 30-day month).
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int selected = wvDay.getCurrentItem();
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= dayCount; day++) {
            days.add(day + "日");
        }
        wvDay.setItems(days);
        wvDay.setCurrentItem(Math.min(selected, dayCount - 1));
    }
}
