/*
 * Shows the current month and the next month as two grids and lets the user pick one day, which
 * goes back to the caller under the SELECE_DATE extra before the activity finishes. The caller may
 * pass a preselected date in year-month-day form, which is marked in both grids, and an optional
 * LIMIT day count; clicks after today plus LIMIT are refused with a toast. onCreate builds the
 * months and the limit date, then gives each grid a click listener. Both listeners write
 * selectedDate and end in returnSelectedDate.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CalendarBinding2;
import cn.telvobex.feparks.function.resourcev5.utils.CalendarRangeAdapter;
import cn.telvobex.feparks.function.resourcev5.utils.UnderlineDrawable;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateChooseActivity extends BaseActivity {

    /**
     * startMonth backs the first grid and endMonth the second; onCreate fills each from saved
     * state or from today's date.
     */
    com.tubb.calendarselector.library.SCMonth startMonth, endMonth;
    /**
     * Stays null until a click passes the checks; while it is null, returnSelectedDate finishes
     * without setting a result.
     */
    com.tubb.calendarselector.library.FullDay selectedDate;
    /**
     * Today plus LIMIT days, or null when no LIMIT was passed, which turns off the upper-bound
     * checks in both listeners.
     */
    com.tubb.calendarselector.library.FullDay limitDate;

    private CalendarBinding2 binding;

    /**
     * onCreate splits fromDate on "-" and parses three integers from it, so the string must be
     * year-month-day.
     */
    public static Intent createIntent(Context context, String fromDate){
        Intent intent = new Intent(context, SingleDateChooseActivity.class);
        intent.putExtra("SELECE_DATE",fromDate);
        return intent;
    }

    /**
     * LIMIT is a decimal day count that onCreate parses with Integer.parseInt; a non-numeric value
     * throws NumberFormatException there.
     */
    public static Intent createIntentWithLimit(Context context, String limit, String fromDate){
        Intent intent = new Intent(context, SingleDateChooseActivity.class);
        intent.putExtra("LIMIT",limit);
        intent.putExtra("SELECE_DATE",fromDate);
        return intent;
    }

    /**
     * Underlines the header cell for today's weekday. Any label the switch does not match falls
     * back to the Sunday cell, so todayIndicator is always set before setBackground.
     */
    private void highlightToday() {
        TextView todayIndicator;
        String week = DateUtils.getWeekDay(new Date());
        switch (week){
            case "周一":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_mon);
                break;
            case "周二":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_tue);
                break;
            case "周三":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_wed);
                break;
            case "周四":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_thu);
                break;
            case "周五":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_fri);
                break;
            case "周六":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_sat);
                break;
            case "周日":
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_sun);
                break;
            default:
                todayIndicator = (TextView) binding.sundayIndicator.findViewById(R.id.day_sun);
                break;
        }
        todayIndicator.setBackground(new UnderlineDrawable());
    }

    /**
     * Month and day are zero-padded, so month 3 and day 7 come out as 03 and 07. finish runs
     * either way, and with no selection the caller gets RESULT_CANCELED and no data.
     */
    public void returnSelectedDate() {
        if (selectedDate != null) {
            Intent intent =new Intent();
            intent.putExtra("SELECE_DATE", String.format("%d-%02d-%02d", selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay()));
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_single_daychoose_activity);
        setupToolbar(binding, true);
        setToolbarTitle("时间选择");
        // A restored month wins over the defaults built below, because those defaults are only
        // built when the field is still null.
        if (savedInstanceState != null) {
            startMonth = savedInstanceState.getParcelable("month");
            endMonth = savedInstanceState.getParcelable("month");
        }
        if(StringUtils.isNotEmpty(getIntent().getStringExtra("LIMIT"))) {
            // Calendar months are zero-based, hence the -1 going in and the +1 coming out.
            // Calendar.add rolls over month and year ends, so day 28 of a 30-day month plus 5
            // gives day 3 of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(SCDateUtils.nowYear(), SCDateUtils.nowMonth() - 1,SCDateUtils.nowDay());
            calendar.add(Calendar.DATE, Integer.parseInt(getIntent().getStringExtra("LIMIT")));
            limitDate = new com.tubb.calendarselector.library.FullDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        }
        if (startMonth == null) startMonth = new com.tubb.calendarselector.library.SCMonth(SCDateUtils.nowYear(), SCDateUtils.nowMonth(), 1);
        // When nowMonth() is 12 the second view wraps to 1 and the first argument goes up by one, so it
        // never gets a 13.
        if (endMonth == null) {
            if (SCDateUtils.nowMonth() == 12) {
                endMonth = new com.tubb.calendarselector.library.SCMonth(SCDateUtils.nowYear() + 1, 1, 1);
            } else {
                endMonth = new com.tubb.calendarselector.library.SCMonth(SCDateUtils.nowYear(), SCDateUtils.nowMonth() + 1, 1);
            }
        }

        // The date is put in both months' selected lists so it shows in whichever grid it falls.
        // Fewer than three parts throws ArrayIndexOutOfBoundsException.
        if(getIntent().getStringExtra("SELECE_DATE") != null){
            String[] dateParam = getIntent().getStringExtra("SELECE_DATE").split("-");
            com.tubb.calendarselector.library.FullDay date = new com.tubb.calendarselector.library.FullDay(Integer.parseInt(dateParam[0])
                    , Integer.parseInt(dateParam[1])
                    , Integer.parseInt(dateParam[2]));
            List<com.tubb.calendarselector.library.FullDay> selecteds = new ArrayList<>();
            selecteds.add(date);
            startMonth.setSelectedDays(selecteds);
            endMonth.setSelectedDays(selecteds);
        }

        binding.month1Title.setText(String.format("%d年%d月", startMonth.getYear(), startMonth.getMonth()));
        // Both grids get an adapter built from the raw LIMIT string, which is null when no limit
        // was passed.
        binding.month1.setSCMonth(startMonth, new CalendarRangeAdapter(this,getIntent().getStringExtra("LIMIT")));
        binding.month1.setMonthDayClickListener(new MonthView.OnMonthDayClickListener() {

            @Override
            public void onMonthDayClick(com.tubb.calendarselector.library.FullDay clickedDay) {//选取某一天
                // Only the month and day numbers are compared with today, and an early day is
                // dropped with no toast.
                if (clickedDay.getMonth() == SCDateUtils.nowMonth()
                        && clickedDay.getDay() < SCDateUtils.nowDay()) {
                    return;    //可点击月份包含了当前月，则过去式不可点
                }
                if (limitDate != null) {
                    // This test compares the month first and then the day. With limitDate on month
                    // 5 day 10, a click on month 5 day 12 is refused, while a day in any other
                    // month passes.
                    if (clickedDay.getMonth() == limitDate.getMonth()
                            && clickedDay.getDay() > limitDate.getDay()) {
                        ToastUtils.showToast("不能预定未开放的时间");
                        return;
                    }
                }
                // Both grids are cleared so that only one day stays marked across the two months.
                // The result is then returned at once, which finishes the activity.
                binding.month1.clearSelectedDays();
                binding.month2.clearSelectedDays();
                binding.month1.addSelectedDay(clickedDay);
                selectedDate = clickedDay;
                returnSelectedDate();
            }
        });

        binding.month2Title.setText(String.format("%d年%d月", endMonth.getYear(), endMonth.getMonth()));
        binding.month2.setSCMonth(endMonth, new CalendarRangeAdapter(this,getIntent().getStringExtra("LIMIT")));
        binding.month2.setMonthDayClickListener(new MonthView.OnMonthDayClickListener() {
            @Override
            public void onMonthDayClick(com.tubb.calendarselector.library.FullDay clickedDay) {
                if (clickedDay.getMonth() == SCDateUtils.nowMonth()
                        && clickedDay.getDay() < SCDateUtils.nowDay()) {
                    return;
                }
                if(limitDate != null) {
                    // Each date is packed into one integer so a single comparison orders year,
                    // month and day. Month 6 day 1 gives year*10000+601, which beats 510 for a
                    // limit on month 5 day 10, so the click is refused.
                    if(clickedDay.getYear() * 10000 + clickedDay.getMonth() * 100 + clickedDay.getDay()
                            > limitDate.getYear() * 10000 + limitDate.getMonth() * 100 + limitDate.getDay()) {
                        ToastUtils.showToast("不能预定未开放的时间");
                        return;
                    }
                }
                // Same clearing and return as the first grid, except that the day is marked in
                // month2.
                binding.month1.clearSelectedDays();
                binding.month2.clearSelectedDays();
                binding.month2.addSelectedDay(clickedDay);
                selectedDate = clickedDay;
                returnSelectedDate();
            }
        });
        // Runs after the layout is bound, because it finds the header views through binding.
        highlightToday();
    }
}
