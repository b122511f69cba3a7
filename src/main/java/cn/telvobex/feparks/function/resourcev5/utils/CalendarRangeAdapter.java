/*
 * Supplies calendarselector day cells that limit how far ahead a day can be chosen, instead of
 * drawing range links. The day count passed to the constructor goes to every RangeDayViewHolder.
 * On the first bind of a non-past current-month day, the holder computes a limit date, today plus
 * that many days, and caches it. Current-month days before today are greyed out, and so are days
 * whose SCDateUtils.countDays value against the limit is below 1. Only other days show their
 * selected state and the bounce animation. Previous-month and next-month days are only recoloured,
 * with no limit check.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.SCDateUtils;

import java.util.Calendar;

public class CalendarRangeAdapter extends DayViewInflater {




    /**
     * A whole number of days held as text. When it is empty, no limit applies. When it is not
     * numeric, Integer.parseInt throws NumberFormatException at the first bind.
     */
    private String rangeDays;

    public CalendarRangeAdapter(Context context,String rangeDays) {
        super(context);
        this.rangeDays = rangeDays;
    }

    @Override
    public DayViewHolder inflateDayView(ViewGroup parent) {
        View layout = mLayoutInflater.inflate(R.layout.v5_time_day_custom, parent, false);
        return new RangeDayViewHolder(layout,rangeDays);
    }


    public static class RangeDayViewHolder extends DayViewHolder {

        protected TextView dayText;
        protected View linkView;

        private int textColor;
        private int mutedTextColor;
        private ColorStateList defaultTextColors;
        private int defaultLinkVisibility;
        /**
         * The same limit text for every holder, copied in by inflateDayView.
         */
        private String daysLimit;

        /**
         * Computed lazily and then cached per holder, so each recycled holder keeps the date it
         * first computed.
         */
        private FullDay limitDate;



        public RangeDayViewHolder(View rootView,String daysLimit) {
            super(rootView);
            linkView = rootView.findViewById(R.id.linkView);
            dayText = (TextView) rootView.findViewById(R.id.tvDay);
            textColor = ContextCompat.getColor(mContext, R.color.c_999999);
            mutedTextColor = ContextCompat.getColor(mContext, R.color.c_dddddd);
            defaultTextColors = dayText.getTextColors();
            defaultLinkVisibility = linkView.getVisibility();
            this.daysLimit = daysLimit;


        }

        @Override
        public void setPrevMonthDayText(FullDay day) {

            dayText.setTextColor(textColor);
            dayText.setText(String.valueOf(day.getDay()));
        }

        @Override
        public void setCurrentMonthDayText(FullDay day, boolean isSelected) {


            //处理过去的时间
            if (day.getYear() == SCDateUtils.nowYear() && day.getMonth() == SCDateUtils.nowMonth() && day.getDay() < SCDateUtils.nowDay()) {
                dayText.setTextColor(Color.parseColor("#999999"));
                dayText.setText(String.valueOf(day.getDay()));

                linkView.setVisibility(View.GONE);

            } else {

                // Runs once per holder: only while no limit date has been cached and a limit was
                // given.
                if(StringUtils.isNotEmpty(daysLimit) && limitDate == null){
                    Calendar calendar = Calendar.getInstance();
                    // nowMonth() counts from 1 and Calendar from 0; adding days rolls over months and
                    // years, e.g. day 25 plus 10 in a 30-day month lands on day 5 of the next.
                    calendar.set(SCDateUtils.nowYear(),SCDateUtils.nowMonth() - 1,SCDateUtils.nowDay());
                    calendar.add(Calendar.DAY_OF_MONTH,Integer.parseInt(daysLimit));
                    limitDate = new FullDay(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DATE)
                    );

                }

                //处理未来可选时间
                if(limitDate != null){

                    // The sign and meaning of this count come from the library's countDays. The
                    // code relies only on whether it reaches 1.
                    int diff = SCDateUtils.countDays(day.getYear(),day.getMonth(),day.getDay(),
                            limitDate.getYear(),
                            limitDate.getMonth(),
                            limitDate.getDay()
                    );
                    // A blocked day returns early, so it gets no selected state, restored colours
                    // or animation.
                    if(diff -1 < 0){
                        dayText.setTextColor(Color.parseColor("#999999"));
                        dayText.setText(String.valueOf(day.getDay()));

                        linkView.setVisibility(View.GONE);
                        return;
                    }
                }

                // Taken before setSelected, so the bounce runs only on an unselected-to-selected
                // change.
                boolean doAnimation = dayText.isSelected();
                // Undoes the grey text and hidden link strip that a past or blocked bind may have
                // left on this recycled holder.
                dayText.setTextColor(defaultTextColors);
                linkView.setVisibility(defaultLinkVisibility);
                dayText.setText(String.valueOf(day.getDay()));
                dayText.setSelected(isSelected);

                if (!doAnimation && isSelected) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(AnimationUtils.loadInterpolator(mContext, android.R.anim.bounce_interpolator));
                    animatorSet.play(ObjectAnimator.ofFloat(dayText, "scaleX", 0.5f, 1.0f))
                            .with(ObjectAnimator.ofFloat(dayText, "scaleY", 0.5f, 1.0f));
                    animatorSet.setDuration(500).start();
                }
            }

        }

        @Override
        public void setNextMonthDayText(FullDay day) {
            // Next-month days are recoloured only; the limit date does not apply to them.
            dayText.setTextColor(mutedTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }


    }

}
