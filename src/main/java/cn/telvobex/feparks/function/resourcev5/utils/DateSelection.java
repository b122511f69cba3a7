package cn.telvobex.feparks.function.resourcev5.utils;

import com.tubb.calendarselector.library.FullDay;

/**
 * The day range being chosen on the booking calendar: DateChooseActivity stores the ends as the
 * user taps, CalendarDayAdapter draws them. endDate stays null while only a start is chosen.
 */
public class DateSelection {
    public static FullDay startDate;
    public static FullDay endDate;
}
