// Stand-in for tubb CalendarSelector's MonthView (library not served by any registry): lays out one
// month as week rows of day cells from a DayViewInflater, marks its selected days and reports taps
// on this month's days to its click listener or, failing that, to the CalendarSelector it is bound to.
package com.tubb.calendarselector.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;

import java.util.Calendar;

public class MonthView extends LinearLayout {
    private SCMonth month;
    private DayViewInflater inflater;
    private OnMonthDayClickListener clickListener;
    CalendarSelector selector;

    public MonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSCMonth(SCMonth month, DayViewInflater inflater) {
        this.month = month;
        this.inflater = inflater;
        refresh();
    }

    SCMonth getSCMonth() {
        return month;
    }

    public void setMonthDayClickListener(OnMonthDayClickListener listener) {
        this.clickListener = listener;
    }

    public void clearSelectedDays() {
        if (month == null) return;
        month.getSelectedDays().clear();
        refresh();
    }

    public void addSelectedDay(FullDay day) {
        if (month == null || month.getSelectedDays().contains(day)) return;
        month.getSelectedDays().add(day);
        refresh();
    }

    public void removeSelectedDay(FullDay day) {
        if (selector != null) selector.removeDay(day);
        if (month == null) return;
        month.getSelectedDays().remove(day);
        refresh();
    }

    void refresh() {
        removeAllViews();
        if (month == null || inflater == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.getYear(), month.getMonth() - 1, 1);
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = (c.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        int cells = (offset + daysInMonth + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final FullDay day = new FullDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            DayViewHolder holder = inflater.inflateDayView(row);
            if (i < offset) {
                holder.setPrevMonthDayText(day);
            } else if (i >= offset + daysInMonth) {
                holder.setNextMonthDayText(day);
            } else {
                holder.setCurrentMonthDayText(day, month.getSelectedDays().contains(day));
                holder.getDayView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onMonthDayClick(day);
                        else if (selector != null) selector.onDayClick(day);
                    }
                });
            }
            row.addView(holder.getDayView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public interface OnMonthDayClickListener {
        void onMonthDayClick(FullDay day);
    }
}
