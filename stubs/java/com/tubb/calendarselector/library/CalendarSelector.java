// Stand-in for tubb CalendarSelector's CalendarSelector (library not served by any registry): keeps
// the chosen days across the MonthViews bound to it. INTERVAL mode toggles single days, SEGMENT mode
// takes a first and a last day and selects every day between.
package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSelector implements Parcelable {
    public static final int INTERVAL = 0;
    public static final int SEGMENT = 1;

    private final List<SCMonth> months;
    private final int mode;
    private final List<FullDay> selectedDays = new ArrayList<>();
    private FullDay segmentStart;
    private FullDay segmentEnd;
    private final List<MonthView> views = new ArrayList<>();
    private IntervalSelectListener intervalListener;
    private SegmentSelectListener segmentListener;

    public CalendarSelector(List<SCMonth> months, int mode) {
        this.months = months;
        this.mode = mode;
    }

    public void setIntervalSelectListener(IntervalSelectListener listener) {
        this.intervalListener = listener;
    }

    public void setSegmentSelectListener(SegmentSelectListener listener) {
        this.segmentListener = listener;
    }

    public void bind(MonthView monthView) {
        monthView.selector = this;
        if (!views.contains(monthView)) views.add(monthView);
        show(monthView);
    }

    public void addSelectedInterval(FullDay day) {
        if (!selectedDays.contains(day)) selectedDays.add(day);
        showAll();
    }

    void removeDay(FullDay day) {
        selectedDays.remove(day);
    }

    void onDayClick(FullDay day) {
        if (mode == INTERVAL) {
            if (intervalListener != null && intervalListener.onInterceptSelect(new ArrayList<>(selectedDays), day)) return;
            if (!selectedDays.remove(day)) selectedDays.add(day);
            showAll();
            if (intervalListener != null) intervalListener.onIntervalSelect(selectedDays);
            return;
        }
        if (segmentListener != null && segmentListener.onInterceptSelect(day)) return;
        if (segmentStart == null || segmentEnd != null) {
            segmentStart = day;
            segmentEnd = null;
            selectedDays.clear();
            selectedDays.add(day);
            showAll();
            if (segmentListener != null) segmentListener.onPartialSelect(day);
            return;
        }
        FullDay start = before(day, segmentStart) ? day : segmentStart;
        FullDay end = start == day ? segmentStart : day;
        if (segmentListener != null && segmentListener.onInterceptSelect(start, end)) return;
        segmentStart = start;
        segmentEnd = end;
        selectedDays.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(start.getYear(), start.getMonth() - 1, start.getDay());
        for (FullDay d = start; !before(end, d); ) {
            selectedDays.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
            d = new FullDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        showAll();
        if (segmentListener != null) segmentListener.onSegmentSelect(start, end);
    }

    private static boolean before(FullDay a, FullDay b) {
        return SCDateUtils.countDays(b.getYear(), b.getMonth(), b.getDay(), a.getYear(), a.getMonth(), a.getDay()) < 1;
    }

    private void showAll() {
        for (SCMonth month : months) month.setSelectedDays(selectedDays);
        for (MonthView view : views) show(view);
    }

    private void show(MonthView view) {
        if (view.getSCMonth() != null) view.getSCMonth().setSelectedDays(selectedDays);
        view.refresh();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(months);
        dest.writeInt(mode);
        SCMonth.writeDays(dest, selectedDays);
        List<FullDay> ends = new ArrayList<>();
        if (segmentStart != null) ends.add(segmentStart);
        if (segmentEnd != null) ends.add(segmentEnd);
        SCMonth.writeDays(dest, ends);
    }

    public static final Creator<CalendarSelector> CREATOR = new Creator<CalendarSelector>() {
        @Override
        public CalendarSelector createFromParcel(Parcel in) {
            CalendarSelector selector = new CalendarSelector(in.createTypedArrayList(SCMonth.CREATOR), in.readInt());
            selector.selectedDays.addAll(SCMonth.readDays(in));
            List<FullDay> ends = SCMonth.readDays(in);
            if (ends.size() > 0) selector.segmentStart = ends.get(0);
            if (ends.size() > 1) selector.segmentEnd = ends.get(1);
            return selector;
        }

        @Override
        public CalendarSelector[] newArray(int size) {
            return new CalendarSelector[size];
        }
    };
}
