// Stand-in for tubb CalendarSelector's SCMonth (library not served by any registry): one month
// (1-12) with the first day of the week (Calendar.SUNDAY/MONDAY) and its selected days.
package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SCMonth implements Parcelable {
    private final int year;
    private final int month;
    private final int firstDayOfWeek;
    private final List<FullDay> selectedDays = new ArrayList<>();

    public SCMonth(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    List<FullDay> getSelectedDays() {
        return selectedDays;
    }

    /** Keeps the given days that fall in this month as its selection. */
    public void setSelectedDays(List<FullDay> days) {
        selectedDays.clear();
        for (FullDay day : days) {
            if (day.getYear() == year && day.getMonth() == month) selectedDays.add(day);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SCMonth && ((SCMonth) o).year == year && ((SCMonth) o).month == month;
    }

    @Override
    public int hashCode() {
        return year * 12 + month;
    }

    @Override
    public String toString() {
        return year + "-" + month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(firstDayOfWeek);
        writeDays(dest, selectedDays);
    }

    static void writeDays(Parcel dest, List<FullDay> days) {
        dest.writeInt(days.size());
        for (FullDay day : days) {
            dest.writeInt(day.getYear());
            dest.writeInt(day.getMonth());
            dest.writeInt(day.getDay());
        }
    }

    static List<FullDay> readDays(Parcel in) {
        List<FullDay> days = new ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) days.add(new FullDay(in.readInt(), in.readInt(), in.readInt()));
        return days;
    }

    public static final Creator<SCMonth> CREATOR = new Creator<SCMonth>() {
        @Override
        public SCMonth createFromParcel(Parcel in) {
            SCMonth month = new SCMonth(in.readInt(), in.readInt(), in.readInt());
            month.selectedDays.addAll(readDays(in));
            return month;
        }

        @Override
        public SCMonth[] newArray(int size) {
            return new SCMonth[size];
        }
    };
}
