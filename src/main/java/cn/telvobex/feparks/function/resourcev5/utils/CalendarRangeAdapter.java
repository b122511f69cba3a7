package cn.telvobex.feparks.function.resourcev5.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

import com.tubb.calendarselector.a.a_2;
import com.tubb.calendarselector.a.b_2;
import com.tubb.calendarselector.library.d;
import com.tubb.calendarselector.library.f;

import java.util.Calendar;

/**
 * Day cells that also grey out days past a limit; rangeDays is handed to every holder as its
 * daysLimit, and an empty value computes no limit.
 */
public class CalendarRangeAdapter extends b_2 {




    private String rangeDays;

    public CalendarRangeAdapter(Context context,String rangeDays) {
        super(context);
        this.rangeDays = rangeDays;
    }

    @Override
    public a_2 a(ViewGroup parent) {
        View layout = b.inflate(R.layout.v5_time_day_custom, parent, false);
        return new RangeDayViewHolder(layout,rangeDays);
    }


    public static class RangeDayViewHolder extends a_2 {

        protected TextView dayText;
        protected View linkView;

        private int textColor;
        private int mutedTextColor;
        private String daysLimit;

        private d limitDate;



        public RangeDayViewHolder(View rootView,String daysLimit) {
            super(rootView);
            linkView = rootView.findViewById(R.id.linkView);
            dayText = (TextView) rootView.findViewById(R.id.tvDay);
            textColor = ContextCompat.getColor(e, R.color.c_999999);
            mutedTextColor = ContextCompat.getColor(e, R.color.c_dddddd);
            this.daysLimit = daysLimit;


        }

        @Override
        public void a(d day) {

            dayText.setTextColor(textColor);
            dayText.setText(String.valueOf(day.c()));
        }

        @Override
        public void a(d day, boolean isSelected) {


            //处理过去的时间
            if (day.b() == f.b() && day.c() < f.a()) {
                dayText.setTextColor(Color.parseColor("#999999"));
                dayText.setText(String.valueOf(day.c()));

                linkView.setVisibility(View.GONE);

            } else {

                // Worked out once per holder and cached; parseInt throws NumberFormatException if
                // daysLimit is not a whole number.
                if(StringUtils.isNotEmpty(daysLimit) && limitDate == null){
                    Calendar calendar = Calendar.getInstance();
                    // f.c(), f.b() and f.a() go in as year, month and day; adding days rolls over
                    // months and years, e.g. day 25 plus 10 in a 30-day month lands on day 5 of
                    // the next.
                    calendar.set(f.c(),f.b(),f.a());
                    calendar.add(Calendar.DAY_OF_MONTH,Integer.parseInt(daysLimit));
                    limitDate = new d(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE)
                    );

                }

                //处理未来可选时间
                if(limitDate != null){

                    int diff = f.a(day.a(),day.b(),day.c(),
                            limitDate.a(),
                            limitDate.b(),
                            limitDate.c()
                    );
                    // True for a diff of 0 or below; such cells are greyed and return before the
                    // selection state and animation are touched.
                    if(diff -1 < 0){
                        dayText.setTextColor(Color.parseColor("#999999"));
                        dayText.setText(String.valueOf(day.c()));

                        linkView.setVisibility(View.GONE);
                        return;
                    }
                }

                // Read before setSelected so the bounce runs only on a change from unselected to
                // selected.
                boolean doAnimation = dayText.isSelected();
                dayText.setText(String.valueOf(day.c()));
                dayText.setSelected(isSelected);

                if (!doAnimation && isSelected) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(AnimationUtils.loadInterpolator(e, android.R.anim.bounce_interpolator));
                    animatorSet.play(ObjectAnimator.ofFloat(dayText, "scaleX", 0.5f, 1.0f))
                            .with(ObjectAnimator.ofFloat(dayText, "scaleY", 0.5f, 1.0f));
                    animatorSet.setDuration(500).start();
                }
            }

        }

        @Override
        public void b(d day) {
            dayText.setTextColor(mutedTextColor);
            dayText.setText(String.valueOf(day.c()));
        }


    }

}
