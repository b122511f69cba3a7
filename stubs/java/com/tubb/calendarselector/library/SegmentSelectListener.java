// Stand-in for tubb CalendarSelector's SegmentSelectListener (library not served by any registry):
// told of the first day and then the whole range in SEGMENT mode.
package com.tubb.calendarselector.library;

public abstract class SegmentSelectListener {

    public abstract void onSegmentSelect(FullDay startDay, FullDay endDay);

    /** Returning true refuses the tap on this day. */
    public boolean onInterceptSelect(FullDay selectingDay) {
        return false;
    }

    /** Returning true refuses this range. */
    public boolean onInterceptSelect(FullDay startDay, FullDay endDay) {
        return false;
    }

    public void onPartialSelect(FullDay startDay) {
    }
}
