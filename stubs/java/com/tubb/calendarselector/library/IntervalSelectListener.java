// Stand-in for tubb CalendarSelector's IntervalSelectListener (library not served by any registry):
// told of the day list after each tap in INTERVAL mode.
package com.tubb.calendarselector.library;

import java.util.List;

public abstract class IntervalSelectListener {

    public abstract void onIntervalSelect(List<FullDay> selectedDays);

    /** Returning true refuses the tap on this day. */
    public boolean onInterceptSelect(List<FullDay> selectedDays, FullDay selectingDay) {
        return false;
    }
}
