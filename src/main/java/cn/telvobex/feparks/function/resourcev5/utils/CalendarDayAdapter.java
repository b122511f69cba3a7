/*
 * Supplies the day cells for the calendarselector library: inflateDayView builds one
 * CustomDayViewHolder per cell, and the library then calls the three set*Text methods as each day
 * is shown. Days earlier than today in the current month are greyed out and their link strip is
 * hidden. A selected range is linked through linkView: the start and end days get half-dark
 * SplitToggleDrawable strips, and days in between get a dark text background. A cell that becomes
 * selected plays a short bounce-scale animation.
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

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.SCDateUtils;

/**
 * Day cells for a calendar whose range ends are read from the static DateSelection.startDate and
 * endDate.
 */
public class CalendarDayAdapter extends DayViewInflater {

    /**
     * mLayoutInflater, used in inflateDayView, comes from the DayViewInflater base set up by this
     * constructor.
     */
    public CalendarDayAdapter(Context context) {
        super(context);
    }

    @Override
    public DayViewHolder inflateDayView( ViewGroup parent) {
        // Each cell inflates its own layout, which must contain linkView and tvDay for the
        // holder's lookups.
        View layout = mLayoutInflater.inflate(R.layout.v5_time_day_custom, parent, false);
        return new CustomDayViewHolder(layout);
    }


    public static class CustomDayViewHolder extends DayViewHolder {

        protected TextView         dayText;
        protected View linkView;

        /**
         * Muted colour for days of the previous month.
         */
        private int textColor;
        private int mutedTextColor;
        /**
         * Taken from the freshly inflated view so a recycled cell can be restored after it was
         * greyed as a past day.
         */
        private ColorStateList defaultTextColors;
        private int defaultLinkVisibility;


        public CustomDayViewHolder(View rootView) {
            super(rootView);
            linkView = rootView.findViewById(R.id.linkView);
            dayText = (TextView) rootView.findViewById(R.id.tvDay);
            textColor = ContextCompat.getColor(mContext, R.color.c_999999);
            mutedTextColor = ContextCompat.getColor(mContext, R.color.c_dddddd);
            defaultTextColors = dayText.getTextColors();
            defaultLinkVisibility = linkView.getVisibility();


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
                // Read before setSelected below, so it holds the cell's previous state. The
                // animation then runs only when the cell goes from unselected to selected.
                boolean doAnimation = dayText.isSelected();
                // Restores the defaults that the past-day branch may have changed on this recycled
                // holder.
                dayText.setTextColor(defaultTextColors);
                linkView.setVisibility(defaultLinkVisibility);
                dayText.setText(String.valueOf(day.getDay()));
                dayText.setSelected(isSelected);


                // The steps that follow run in order, and later ones override this background. For
                // a range from the 3rd to the 7th, the 3rd ends with a white left and dark right
                // strip, the 4th to 6th keep the wrap background, and the 7th gets a dark left and
                // white right strip.
                if (isSelected) {
                    linkView.setBackgroundResource(R.drawable.v5_day_custom_wrap_bg);

                } else {
                    linkView.setBackgroundColor(Color.WHITE);
                }
                // The start day gets a split strip only once an end is chosen. A lone start day,
                // or an unselected one, keeps a white strip.
                if (isSelected && day.equals(DateSelection.startDate) && DateSelection.endDate != null) {
                    linkView.setBackgroundDrawable(new SplitToggleDrawable());
                } else if (day.equals(DateSelection.startDate)) {
                    linkView.setBackgroundColor(Color.WHITE);
                }

                if (isSelected && day.equals(DateSelection.endDate)) {
                    linkView.setBackgroundDrawable(new SplitToggleDrawable(true));
                }

                //选中开始结束背景
                if (isSelected && !day.equals(DateSelection.endDate) && !day.equals(DateSelection.startDate)) {
                    dayText.setBackgroundColor(Color.parseColor("#4D4D4d"));
                } else {
                    dayText.setBackgroundResource(R.drawable.v5_day_custom_bg);
                    dayText.setSelected(isSelected);
                }

                // Scales the day text from half size to full over 500 ms with a bounce
                // interpolator.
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
            // Next-month days use a lighter colour than previous-month days.
            dayText.setTextColor(mutedTextColor);
            dayText.setText(String.valueOf(day.getDay()));
        }


    }
}
