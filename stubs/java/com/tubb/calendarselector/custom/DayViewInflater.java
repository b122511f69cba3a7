// Stand-in for tubb CalendarSelector's DayViewInflater (library not served by any registry): makes
// the day cells of a MonthView.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DayViewInflater {
    protected LayoutInflater mLayoutInflater;

    public DayViewInflater(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract DayViewHolder inflateDayView(ViewGroup container);
}
