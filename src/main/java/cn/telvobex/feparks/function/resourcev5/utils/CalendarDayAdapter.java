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

import com.tubb.calendarselector.a.a_2;
import com.tubb.calendarselector.a.b_2;
import com.tubb.calendarselector.library.d;
import com.tubb.calendarselector.library.f;

/**
 * Day cells for a calendar whose range ends are read from the static SelectedDayRange.startDay and
 * endDay.
 */
public class CalendarDayAdapter extends b_2 {

    public CalendarDayAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a( ViewGroup parent) {
        View layout = b.inflate(R.layout.v5_time_day_custom, parent, false);
        return new CustomDayViewHolder(layout);
    }


    public static class CustomDayViewHolder extends a_2 {

        protected TextView         dayText;
        protected View linkView;

        private int textColor;
        private int mutedTextColor;


        public CustomDayViewHolder(View rootView) {
            super(rootView);
            linkView = rootView.findViewById(R.id.linkView);
            dayText = (TextView) rootView.findViewById(R.id.tvDay);
            textColor = ContextCompat.getColor(e, R.color.c_999999);
            mutedTextColor = ContextCompat.getColor(e, R.color.c_dddddd);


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
                // Read before setSelected so the bounce below runs only when a cell changes from
                // unselected to selected, not on every rebind.
                boolean doAnimation = dayText.isSelected();
                dayText.setText(String.valueOf(day.c()));
                dayText.setSelected(isSelected);


                // Later assignments override earlier ones, so this default background must come
                // before the start and end day cases.
                if (isSelected) {
                    linkView.setBackgroundResource(R.drawable.v5_day_custom_wrap_bg);

                } else {
                    linkView.setBackgroundColor(Color.WHITE);
                }
                // A start day gets the split strip only once an end day exists; with a single day
                // chosen it stays white.
                if (isSelected && day.equals(SelectedDayRange.startDay) && SelectedDayRange.endDay != null) {
                    linkView.setBackgroundDrawable(new SplitToggleDrawable());
                } else if (day.equals(SelectedDayRange.startDay)) {
                    linkView.setBackgroundColor(Color.WHITE);
                }

                if (isSelected && day.equals(SelectedDayRange.endDay)) {
                    linkView.setBackgroundDrawable(new SplitToggleDrawable(true));
                }

                //选中开始结束背景
                if (isSelected && !day.equals(SelectedDayRange.endDay) && !day.equals(SelectedDayRange.startDay)) {
                    // Days inside the range get the same grey as the dark half of
                    // SplitToggleDrawable so the strip reads as one band; the two ends keep the
                    // drawable background.
                    dayText.setBackgroundColor(Color.parseColor("#4D4D4d"));
                } else {
                    dayText.setBackgroundResource(R.drawable.v5_day_custom_bg);
                    dayText.setSelected(isSelected);
                }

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
