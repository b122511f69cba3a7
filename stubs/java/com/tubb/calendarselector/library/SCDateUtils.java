// Stand-in for tubb CalendarSelector's SCDateUtils (library not served by any registry): today's
// date (month 1-12), month lists and day counts.
package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SCDateUtils {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int nowMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int nowDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The months from start to end, both included, each starting its weeks on Sunday. */
    public static List<SCMonth> generateMonths(int startYear, int startMonth, int endYear, int endMonth) {
        return generateMonths(startYear, startMonth, endYear, endMonth, Calendar.SUNDAY);
    }

    public static List<SCMonth> generateMonths(int startYear, int startMonth, int endYear, int endMonth, int firstDayOfWeek) {
        List<SCMonth> months = new ArrayList<>();
        for (int y = startYear, m = startMonth; y * 12 + m <= endYear * 12 + endMonth; m++) {
            if (m > 12) {
                m = 1;
                y++;
            }
            months.add(new SCMonth(y, m, firstDayOfWeek));
        }
        return months;
    }

    /** Days from start to end counting both ends (the same day gives 1); negative when end comes first. */
    public static int countDays(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        long diff = epochDay(endYear, endMonth, endDay) - epochDay(startYear, startMonth, startDay);
        return (int) diff + 1;
    }

    private static long epochDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / 86400000L;
    }
}
