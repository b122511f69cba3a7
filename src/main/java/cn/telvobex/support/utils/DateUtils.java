package cn.telvobex.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the screens show and send them: days as "yyyy-MM-dd", times as "HH:mm", the current
 * moment as "yyyy-MM-dd HH:mm"; resource dates without a year as "MM-dd".
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_NO_YEAR = "MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    private static Date tomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 7 gives "07"; 12 stays "12".
     */
    public static String formatTwoDigits(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    public static String twoDigits(int value) {
        return formatTwoDigits(value);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDate() {
        return format(new Date(), DAY);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String getToday(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getTodayDate() {
        return getToday(DAY_NO_YEAR);
    }

    public static String getTodayDate(String pattern) {
        return getToday(pattern);
    }

    public static String getTomorrow() {
        return getTomorrow(DAY_NO_YEAR);
    }

    public static String getTomorrow(String pattern) {
        return format(tomorrow(), pattern);
    }

    public static String getTomorrowDate() {
        return getTomorrow(DAY_NO_YEAR);
    }

    public static String getTomorrowDate(String pattern) {
        return getTomorrow(pattern);
    }

    public static String getCurrentYear() {
        return format(new Date(), "yyyy");
    }

    public static String getCurrentTime() {
        return format(new Date(), "HH:mm");
    }

    public static String getCurrentDateTime() {
        return format(new Date(), MINUTE);
    }

    public static String getNow() {
        return getCurrentDateTime();
    }

    public static String formatCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * Used in temporary file names.
     */
    public static String getTimestamp() {
        return format(new Date(), "yyyyMMdd_HHmmss");
    }

    /**
     * The check-in day a hotel booking starts with: today.
     */
    public static String getUsageText() {
        return getCurrentDate();
    }

    /**
     * The check-out day a hotel booking starts with: tomorrow.
     */
    public static String getAreaText() {
        return getTomorrow(DAY);
    }

    /**
     * The day a resource search starts with: today.
     */
    public static String getDateText() {
        return getCurrentDate();
    }

    /**
     * True when first is strictly earlier than second; text that doesn't fit pattern gives false.
     */
    public static boolean isBefore(String first, String second, String pattern) {
        try {
            return parse(first, pattern).before(parse(second, pattern));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True when second is strictly later than first; text that doesn't fit pattern gives false.
     */
    public static boolean isAfter(String first, String second, String pattern) {
        try {
            return parse(second, pattern).after(parse(first, pattern));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd"; 0 when either can't be read.
     */
    public static long getDaysBetween(String start, String end) {
        try {
            return TimeUnit.MILLISECONDS.toDays(parse(end, DAY).getTime() - parse(start, DAY).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "周一" to "周日".
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The week day of a "yyyy-MM-dd" day; "" when it can't be read.
     */
    public static String format(String day) {
        try {
            return getWeekDay(parse(day, DAY));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 0 before noon, 1 in the afternoon (to 18:00), 2 in the evening.
     */
    public static int getDayPeriod() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return 0;
        }
        return hour < 18 ? 1 : 2;
    }

    /**
     * A number of seconds as text: "30秒", "2分钟", "1分30秒".
     */
    public static String formatTime(String seconds) {
        int total = StringUtils.parseIntOrZero(seconds);
        if (total < 60) {
            return total + "秒";
        }
        return total % 60 == 0 ? total / 60 + "分钟" : total / 60 + "分" + total % 60 + "秒";
    }

    /**
     * This month and the months before it, newest first, as "yyyy-MM".
     */
    public static List<String> getRecentMonths(int count) {
        List<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            months.add(format(calendar.getTime(), "yyyy-MM"));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /**
     * This year and the years before it, newest first.
     */
    public static List<String> getYearList(int count) {
        List<String> years = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < count; i++) {
            years.add(String.valueOf(year - i));
        }
        return years;
    }

    /**
     * A form's date format, written with upper-case year and day letters ("YYYY-MM-DD HH:mm"), as
     * SimpleDateFormat reads it; no format means a day.
     */
    public static String toDateFormat(String format) {
        if (StringUtils.isEmpty(format)) {
            return DAY;
        }
        return format.replace('Y', 'y').replace('D', 'd');
    }

    /**
     * A form field's text read with its format, as milliseconds since 1970; 0 when it doesn't fit.
     */
    public static long formatDate(String text, String pattern) {
        try {
            return parse(text, pattern).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A form field's default value, given in milliseconds, shown with the field's format; any other
     * value is shown as it is.
     */
    public static String formatDefaultValue(String value, String pattern) {
        try {
            return format(new Date(Long.parseLong(value)), pattern);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String currentDateText(String pattern) {
        return format(new Date(), pattern);
    }
}
