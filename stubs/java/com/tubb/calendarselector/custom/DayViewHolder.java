// Stand-in for tubb CalendarSelector's DayViewHolder (library not served by any registry): one
// day cell, filled in by MonthView for this month's days and the neighbouring months' days.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class DayViewHolder {
    protected Context mContext;
    private final View dayView;

    public DayViewHolder(View dayView) {
        this.dayView = dayView;
        this.mContext = dayView.getContext();
    }

    public View getDayView() {
        return dayView;
    }

    public abstract void setCurrentMonthDayText(FullDay day, boolean isSelected);

    public abstract void setPrevMonthDayText(FullDay day);

    public abstract void setNextMonthDayText(FullDay day);
}
