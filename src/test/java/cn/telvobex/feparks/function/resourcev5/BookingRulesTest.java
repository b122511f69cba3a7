/*
 * Tests the booking rules the resource jobs depend on. It covers an expired slot on today's detail
 * screen, `SlotFinder`'s choice of start and end slot, a range calendar that refuses spans over
 * its limit, and a single-day calendar that refuses days past its limit. `venue` builds a `ResVO`
 * from compact slot strings via Gson. The calendar tests click day views gathered by walking the
 * view tree for clickable views, and read the activity's result intent.
 */
package cn.telvobex.feparks.function.resourcev5;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.resource.ResDetailActivity;
import cn.telvobex.feparks.function.resource.schedule.SlotFinder;
import cn.telvobex.feparks.function.resourcev5.utils.DateSelection;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DateUtils;

/** The rules the booking jobs rest on: expired slots, the slot a day's list scrolls to, date ranges. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {
    /**
     * Each argument is "start end status" separated by spaces; for example, "08:00 09:00 0"
     * becomes {"starttime":"08:00","endtime":"09:00","status":0}. The status is written unquoted
     * as a number.
     */
    private static ResVO venue(String... slots) {
        StringBuilder json = new StringBuilder("{\"id\":\"r1\",\"res_type\":\"1\",\"venues\":{\"venues_name\":\"Gym\",\"summary\":\"s\"},\"officetime\":[");
        for (int i = 0; i < slots.length; i++) {
            String[] s = slots[i].split(" ");
            json.append(i == 0 ? "" : ",").append("{\"starttime\":\"").append(s[0]).append("\",\"endtime\":\"").append(s[1])
                    .append("\",\"status\":").append(s[2]).append("}");
        }
        return new Gson().fromJson(json.append("]}").toString(), ResVO.class);
    }

    /** Today's slot that has ended is expired: tapping it says so, and with no other slot booking is off. */
    @Test
    public void endedSlotOfTodayIsExpired() throws Exception {
        Activity home = Screens.signIn("{" + USER_DATA + "}");
        ResDetailActivity detail = Robolectric.buildActivity(ResDetailActivity.class,
                ResDetailActivity.createIntent(home, venue("00:00 00:01 0"), DateUtils.getToday(), -1)).setup().get();
        android.support.v7.widget.RecyclerView slots = detail.findViewById(R.id.order_info_list);
        Screens.row(slots, 0).itemView.performClick();
        assertEquals(detail.getString(R.string.res_timeout), ShadowToast.getTextOfLatestToast());
        // With the one slot expired and none selected, the book button is left unclickable.
        assertFalse(detail.findViewById(R.id.book_btn).isClickable());
    }

    /** A day's list scrolls each venue to the first slot from the time asked for that is not taken. */
    @Test
    public void startSlotSkipsTakenAndEarlierSlots() {
        ResVO res = venue("08:00 09:00 0", "09:00 10:00 1", "10:00 11:00 0");
        // From "09:00", slot 0 starts earlier and slot 1 is taken (status 1), so index 2 is the
        // first usable slot.
        assertEquals(2, SlotFinder.findStartSlot(res, "09:00"));
        assertEquals(2, SlotFinder.findEndSlot(res, "09:30"));
    }

    /** J93: a range longer than the limit is refused with a message; one within it is returned with its night count. */
    @Test
    public void dateRangeWithinLimitIsReturned() {
        // The selection lives in static fields, so it is cleared to keep an earlier test's choice
        // from leaking in.
        DateSelection.startDate = null;
        DateSelection.endDate = null;
        DateChooseActivity calendar = Robolectric.buildActivity(DateChooseActivity.class,
                DateChooseActivity.createIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        List<View> days = nextMonthDays(calendar);
        // Days 10 and 20 of next month span more than the 3-day limit, so a toast is shown and no
        // result is set.
        days.get(9).performClick();
        days.get(19).performClick();
        assertEquals("选择日期不能超过3天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getResultIntent());
        // With day 10 still the start, day 12 gives two nights, returned as the total-days extra.
        days.get(11).performClick();
        assertEquals("共2天", shadowOf(calendar).getResultIntent().getStringExtra(DateChooseActivity.EXTRA_TOTAL_DAYS));
    }

    /** J93 (a venue's day, VenuesActivity's limit): a day past the limit is refused; the last open day is returned. */
    @Test
    public void dayPastVenueLimitIsRefused() {
        SingleDateChooseActivity calendar = Robolectric.buildActivity(SingleDateChooseActivity.class,
                SingleDateChooseActivity.createIntentWithLimit(RuntimeEnvironment.getApplication(), "3", null)).setup().get();
        Calendar day = Calendar.getInstance();
        // Today plus 4 days is beyond the venue limit of "3", so the click is refused.
        day.add(Calendar.DATE, 4);
        dayView(calendar, day).performClick();
        assertEquals("不能预定未开放的时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getResultIntent());
        // Today plus 3 is the last open day, and its date comes back formatted as yyyy-MM-dd.
        day.add(Calendar.DATE, -1);
        dayView(calendar, day).performClick();
        assertEquals(String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE)),
                shadowOf(calendar).getResultIntent().getStringExtra("SELECE_DATE"));
    }

    private static View dayView(Activity calendar, Calendar day) {
        // Days of the current month are looked up in `month1` and all others in `month2`, so a day
        // more than one month ahead would be looked up in the wrong calendar.
        boolean thisMonth = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        List<View> days = new ArrayList<>();
        collectClickable(calendar.findViewById(thisMonth ? R.id.month1 : R.id.month2), days);
        // Assumes the clickable views are collected in day order, so day n is at index n − 1.
        return days.get(day.get(Calendar.DATE) - 1);
    }

    private static List<View> nextMonthDays(Activity calendar) {
        android.support.v7.widget.RecyclerView months = calendar.findViewById(R.id.rvCalendar);
        List<View> days = new ArrayList<>();
        // Row 1 of the calendar list is taken as next month.
        collectClickable(Screens.row(months, 1).itemView, days);
        return days;
    }

    private static void collectClickable(View view, List<View> out) {
        // Collection stops at a clickable view without descending into it, and the walk is
        // depth-first, so the list follows layout order.
        if (view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
