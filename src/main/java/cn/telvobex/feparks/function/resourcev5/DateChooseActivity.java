/*
 * Lets the user pick a start and end day on a calendar covering the current and next month, and
 * returns them to the caller as result extras. The selection lives in the static fields of
 * DateSelection: single-day taps set or restart the start day. A completed range that fits within
 * maxDays is stored and returned at once through returnSelectedDates, which finishes the activity.
 * Days before today in the current month cannot be tapped. The CalendarSelector is saved as a
 * Parcelable in onSaveInstanceState and picked up in onCreate before setupCalendar runs.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CalendarBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CalendarAdapter;
import cn.telvobex.feparks.function.resourcev5.utils.DateSelection;
import cn.telvobex.feparks.function.resourcev5.utils.UnderlineDrawable;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;
import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.SCDateUtils;
import com.tubb.calendarselector.library.SCMonth;
import com.tubb.calendarselector.library.SegmentSelectListener;

import java.util.Date;
import java.util.List;

public class DateChooseActivity extends BaseActivity{
    /**
     * Extra keys. EXTRA_MAX_DAYS is the only one read from the launching Intent; the other four
     * are written into the result by returnSelectedDates.
     */
    public static String EXTRA_MAX_DAYS = "SELECTDAY";     //最大选择天数 例如3天
    public static String EXTRA_START_DATE = "SELECTDAY1";  //开始日期
    public static String EXTRA_END_DATE = "SELECTDAY2";    //结束日期
    public static String EXTRA_RANGE_TEXT = "SELECTDAY3";  //已选日期中文
    public static String EXTRA_TOTAL_DAYS = "SELECTDAY4";  //天数

    /**
     * Longest allowed range as counted by SCDateUtils.countDays. It defaults to 1 when the extra
     * is absent.
     */
    private int maxDays;//最多选多少天

    public CalendarBinding binding;
    RecyclerView calendarView;
    CalendarSelector calendarSelector;
    CalendarAdapter calendarAdapter;
    List<SCMonth> dateList;

    public static Intent createIntent(Context context,int maxDays) {
        Intent intent = new Intent(context, DateChooseActivity.class);
        intent.putExtra(EXTRA_MAX_DAYS,maxDays);
        return intent;
    }

    /**
     * Underlines today's weekday header. A weekday string other than 周一 to 周日 falls back to the
     * Sunday header.
     */
    private void highlightToday() {
        TextView todayWeek;
        switch (DateUtils.getWeekDay(new Date())){
            case "周一" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_mon);
                break;
            case "周二" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_tue);
                break;
            case "周三" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_wed);
                break;
            case "周四" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_thu);
                break;
            case "周五" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_fri);
                break;
            case "周六" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_sat);
                break;
            case "周日" :
                todayWeek = (TextView) binding.sundayIndicator.findViewById(R.id.day_sun);
                break;
            default:
                todayWeek =(TextView) binding.sundayIndicator.findViewById(R.id.day_sun);
        }
        todayWeek.setBackground(new UnderlineDrawable());
    }

    /**
     * A selector restored in onCreate is kept, so its saved selection carries over. Otherwise a
     * fresh one is made in SEGMENT mode over dateList.
     */
    private void setupCalendar() {
        //设置日历表
        dateList = buildCalendarDays();
        if (calendarSelector == null)
            calendarSelector = new CalendarSelector(dateList, CalendarSelector.SEGMENT);
        calendarSelector.setSegmentSelectListener(new SegmentSelectListener() {
            @Override
            public void onSegmentSelect(FullDay dStart, FullDay dEnd) {

            }

            @Override
            public boolean onInterceptSelect(FullDay d) {
                Log.d("dd","onInterceptSelect 1111111"+ d.toString());
                // The check on d.getMonth() and d.getDay() against nowMonth() and nowDay() returns true before
                // DateSelection is touched.
                if(d.getMonth()== SCDateUtils.nowMonth() && d.getDay() < SCDateUtils.nowDay()) return true;
                // DateSelection's fields are static and this activity never clears them on start,
                // so a range from an earlier visit may still be set. In that case the first tap
                // goes through the restart branch below; otherwise it becomes the start day.
                if (DateSelection.startDate == null) {
                    DateSelection.startDate = d;
                }

                // A tap after a complete range begins a new selection from this day.
                if (DateSelection.startDate != null && DateSelection.endDate != null) {
                    DateSelection.startDate = d;
                    DateSelection.endDate = null;
                }
                return super.onInterceptSelect(d);
            }

            @Override
            public void onPartialSelect(FullDay dateSeleted) {
                super.onPartialSelect(dateSeleted);
            }

            @Override
            public boolean onInterceptSelect(FullDay dStart, FullDay dEnd) {
                Log.d("dd","onInterceptSelect 2222222");
                // A range longer than maxDays is intercepted by returning true after the toast, so
                // it is neither stored nor returned.
                if (SCDateUtils.countDays(dStart.getYear(),dStart.getMonth(),dStart.getDay(),dEnd.getYear(),dEnd.getMonth(),dEnd.getDay()) > maxDays) {
                    Toast.makeText(DateChooseActivity.this, "选择日期不能超过"+maxDays+"天", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // An accepted range is stored and returned at once, which finishes the activity.
                DateSelection.startDate = dStart;
                DateSelection.endDate = dEnd;
                returnSelectedDates();
                return super.onInterceptSelect(dStart, dEnd);
            }

        });
        calendarAdapter = new CalendarAdapter(DateChooseActivity.this, dateList, calendarView, calendarSelector);
        calendarView.setAdapter(calendarAdapter);
    }

    /**
     * Always covers two months, the current one and the next. Month 12 rolls over to month 1 of
     * the following year, and month 5 gives months 5 to 6 of the same year.
     */
    public List<SCMonth> buildCalendarDays() {
        int startYear = SCDateUtils.nowYear();
        int startMonth = SCDateUtils.nowMonth();
        int endYear = SCDateUtils.nowYear();
        int endMonth = SCDateUtils.nowMonth() + 1;
        //处理十二月情况
        if (startMonth == 12) {
            endYear = endYear + 1;
            endMonth = 1;
        }
        return SCDateUtils.generateMonths(startYear, startMonth, endYear, endMonth);
    }

    /**
     * Dates are written as year-month-day with two-digit month and day, so month 3, day 7 ends in
     * "-03-07". The range text uses "M月DD日 至 M月DD日" with an unpadded month. The total-days extra
     * is a "共N天" string, not an int.
     */
    public void returnSelectedDates() {
        Intent intent = new Intent();
        if (DateSelection.startDate != null) {
            intent.putExtra(EXTRA_START_DATE, String.format("%d-%02d-%02d", DateSelection.startDate.getYear(), DateSelection.startDate.getMonth(), DateSelection.startDate.getDay()));
        }
        if (DateSelection.endDate != null) {
            intent.putExtra(EXTRA_END_DATE, String.format("%d-%02d-%02d", DateSelection.endDate.getYear(), DateSelection.endDate.getMonth(), DateSelection.endDate.getDay()));
            if (DateSelection.startDate != null && DateSelection.endDate != null) {
                String showDateRange = String.format("%d月%02d日", DateSelection.startDate.getMonth(),DateSelection.startDate.getDay()) +" 至 "+ String.format("%d月%02d日", DateSelection.endDate.getMonth(), DateSelection.endDate.getDay());
                intent.putExtra(EXTRA_RANGE_TEXT,showDateRange);
                int days =  SCDateUtils.countDays(DateSelection.startDate.getYear(), DateSelection.startDate.getMonth(), DateSelection.startDate.getDay(), DateSelection.endDate.getYear(), DateSelection.endDate.getMonth(), DateSelection.endDate.getDay());
                // The label shows one less than the value countDays returns for the two ends.
                intent.putExtra(EXTRA_TOTAL_DAYS,"共"+(days-1)+"天");
            }
            setResult(Activity.RESULT_OK, intent);
            DateChooseActivity.this.finish();
        } else {
            ToastUtils.showToast("至少要选择1天");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_daychoose_activity);
        setupToolbar(binding,true);
        setToolbarTitle("时间选择");

        // After recreation the saved selector is restored, and setupCalendar then reuses it
        // instead of creating a new one.
        if (savedInstanceState != null)
            calendarSelector = savedInstanceState.getParcelable("selector");
        calendarView = (RecyclerView) findViewById(R.id.rvCalendar);
        calendarView.setLayoutManager(new LinearLayoutManager(DateChooseActivity.this));
        ((SimpleItemAnimator) calendarView.getItemAnimator()).setSupportsChangeAnimations(false);

        dateList = buildCalendarDays();
        maxDays = getIntent().getIntExtra(EXTRA_MAX_DAYS,1);
        setupCalendar();
        highlightToday();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so the selector is part of the saved Bundle that onCreate reads
        // back.
        outState.putParcelable("selector",calendarSelector);
        super.onSaveInstanceState(outState);
    }
}
