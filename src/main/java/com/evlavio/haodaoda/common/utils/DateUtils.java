/*
 * Formats the current time and parses and reformats the date strings used for trips and bills.
 * Every parse goes through parse(), which tries the seconds, minutes, day and month patterns
 * strictly and in that order. The reformatting methods print one field or a Chinese display form
 * from the result, and return the input unchanged when nothing matches. A new SimpleDateFormat
 * with Locale.CHINA is built for each call, so no formatter instance is shared between threads.
 */
package com.evlavio.haodaoda.common.utils;

import com.evlavio.haodaoda.common.bean.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。行程时间统一使用 "yyyy-MM-dd HH:mm"，日期使用 "yyyy-MM-dd"。
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1 in Calendar and lands on index 0.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 依次按秒、分、日、月的格式解析，都不匹配时返回 null
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Longest pattern first. parse accepts text longer than the pattern and ignores the rest,
        // so if the day pattern came first, text with hours and minutes would lose its time.
        String[] patterns = {SECOND, MINUTE, DAY, "yyyy-MM"};
        for (String pattern : patterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them into the next year.
            sdf.setLenient(false);
            try {
                // Trimmed, so leading or trailing spaces do not stop a match.
                return sdf.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 把 time 解析后按 pattern 重新格式化，解析不了时原样返回
     */
    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : format(pattern, date);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1 到 12
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, hence the plus 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前小时，0 到 23
     */
    public static int getHours() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentTime() {
        return format(DAY, new Date());
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm
     */
    public static String getCurrentTime2() {
        return format(MINUTE, new Date());
    }

    /**
     * 当前月份，yyyy-MM
     */
    public static String getCurrentTime4() {
        return format("yyyy-MM", new Date());
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTimeSecond() {
        return format(SECOND, new Date());
    }

    /**
     * yyyy-MM-dd
     */
    public static String getDateStr(Date date) {
        return format(DAY, date);
    }

    /**
     * yyyy-MM
     */
    public static String getDateStr2(Date date) {
        return format("yyyy-MM", date);
    }

    /**
     * 今天之后第 dayAfter 天（0 为今天），time 为 yyyy-MM-dd
     */
    public static TimeBean getSpecifiedDayAfterModel(int dayAfter) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends, and a negative dayAfter goes back in time.
        calendar.add(Calendar.DAY_OF_MONTH, dayAfter);
        TimeBean bean = new TimeBean();
        bean.setTime(format(DAY, calendar.getTime()));
        return bean;
    }

    /**
     * 比较两个 yyyy-MM-dd HH:mm 时间：time1 晚于 time2 返回 1，相同返回 0，早于返回 -1；
     * 解析不了时返回 0
     */
    public static int timeCompare3(String time1, String time2) {
        Date date1 = parse(time1);
        Date date2 = parse(time2);
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Integer.compare reduces the result to -1, 0 or 1 whatever value compareTo returns.
        return Integer.compare(date1.compareTo(date2), 0);
    }

    /**
     * 两个时间相差的整小时数（end - start），解析不了时返回 0
     */
    public static long dateDiff(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return 0;
        }
        // Integer division truncates toward zero: 90 minutes apart gives 1, and -90 minutes gives
        // -1.
        return (end.getTime() - start.getTime()) / (1000L * 60 * 60);
    }

    /**
     * 取日期部分，yyyy-MM-dd
     */
    public static String timeFormat2(String time) {
        return reformat(time, DAY);
    }

    /**
     * 取小时，HH
     */
    public static String timeFormat3(String time) {
        // Text with a time gives its hour, such as "08". Text with only a day parses as midnight
        // and gives "00", and text that cannot be parsed, such as "abc", comes back as "abc".
        return reformat(time, "HH");
    }

    /**
     * 取分钟，mm
     */
    public static String timeFormat4(String time) {
        return reformat(time, "mm");
    }

    /**
     * 预计到达时间的显示，MM月dd日 HH:mm
     */
    public static String timeFormat5(String time) {
        return reformat(time, "MM月dd日 HH:mm");
    }

    /**
     * 账单日期的显示，MM月dd日
     */
    public static String timeFormat6(String time) {
        return reformat(time, "MM月dd日");
    }

    /**
     * yyyy-MM 显示为 yyyy年MM月
     */
    public static String timeFormat7(String time) {
        // A yyyy-MM input only matches the last pattern, with the day set to 1, which does not
        // affect this output.
        return reformat(time, "yyyy年MM月");
    }

    /**
     * 星期几，例如 星期一；解析不了时为空串
     */
    public static String getDayOfWeek(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, a Monday has DAY_OF_WEEK 2, which selects WEEK[1], 星期一.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
