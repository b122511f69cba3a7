/*
 * Shows a horizontal row of three equal-width date choices: today, tomorrow and a custom-date
 * item. initView builds all three in order, and each create method stores its title and underline
 * views in fields. The click handlers then restyle all three items through those fields, so every
 * field must be set before any click arrives. A tap makes the chosen item bold, shows only its
 * underline and reports a string to the listener. Today starts out selected.
 */
package cn.telvobex.feparks.function.resourcev5.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;

/**
 * 时间选择view,显示两个时间项和一个自定义日期选择
 */
public class ResourceDateShowView extends LinearLayout {
    /**
     * Holds the pixel width of todayLabel as measured by measurePaint. It is measured again on
     * each createDateItem call and is the same for both items.
     */
    int todayTextWidth;
    private View todayLine;
    private View tomorrowLine;
    private View otherLine;

    private OnDateItemClickListener onDateItemClickListener;

    /**
     * The listener receives the title text for today or tomorrow, or the fixed string "0" for the
     * custom item.
     */
    public interface OnDateItemClickListener {
        void onDateSelected(String date);
    }

    public void setOnDateItemClick(OnDateItemClickListener onDateItemClickListener) {
        this.onDateItemClickListener = onDateItemClickListener;
    }

    private TextView todayTitle;
    private TextView todaySubtitle;
    private TextView tomorrowTitle;
    private TextView tomorrowSubtitle;

    private TextView  otherTitle;
    /**
     * This is a default Paint, so it measures with the Paint's default text size rather than the
     * size the TextViews use.
     */
    Paint measurePaint = new Paint();
    String todayLabel = "今天";


    private Context context;

    public ResourceDateShowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ResourceDateShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    //自定义日期的按钮
    private View createOtherDateItem() {
        // The item is inflated with no parent. Its layout params come from addView in initView.
        View other = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.res_v5_date_item2, null);
        otherTitle = (TextView) other.findViewById(R.id.title);
        otherLine = other.findViewById(R.id.date_line);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                otherTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                otherLine.setVisibility(VISIBLE);
                todayLine.setVisibility(INVISIBLE);
                tomorrowLine.setVisibility(INVISIBLE);
                if (onDateItemClickListener != null) {
                    // This sends "0" rather than a date, and it does not change otherTitle's text.
                    // Only setChooseDate changes that text.
                    onDateItemClickListener.onDateSelected("0");
                }
            }
        });
        return other;
    }

    /**
     * Position 0 builds the today item and any other value builds tomorrow. Only today is made
     * bold here, which sets the initial selection.
     */
    private View createDateItem(int position) {
        final View item = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.res_v5_date_item, null);
        if (position == 0) {
            todayTitle = (TextView) item.findViewById(R.id.date_title);
            todaySubtitle = (TextView) item.findViewById(R.id.date_second_title);
            todayTitle.setText("今天");
            todaySubtitle.setText(DateUtils.getTodayDate());
            todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tomorrowTitle = (TextView) item.findViewById(R.id.date_title);
            tomorrowSubtitle = (TextView) item.findViewById(R.id.date_second_title);
            tomorrowTitle.setText("明天");
            tomorrowSubtitle.setText(DateUtils.getTomorrowDate());
        }


        View line = item.findViewById(R.id.date_line);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
        todayTextWidth = (int) measurePaint.measureText(todayLabel);
        // Both underlines get the same width: the measured label width plus 30, passed through
        // dpToPxRounded. For a measured width of 24, that is dpToPxRounded(54).
        params.width = ScreenUtils.dpToPxRounded(todayTextWidth + 30);
        // Only today's underline is set visible here. Tomorrow's keeps the visibility its layout
        // gives it until the first click.
        if (position == 0) {
            line.setVisibility(View.VISIBLE);
            todayLine = line;
        } else {
            tomorrowLine = line;
        }
        // The tag stores the position so the click handler can read it back and tell today from
        // tomorrow.
        item.setTag(position);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) item.getTag() == 0) {
                    todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    otherTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    todayLine.setVisibility(VISIBLE);
                    tomorrowLine.setVisibility(INVISIBLE);
                    otherLine.setVisibility(INVISIBLE);
                } else {
                    todayTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    todaySubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tomorrowTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tomorrowSubtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    otherTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    todayLine.setVisibility(INVISIBLE);
                    tomorrowLine.setVisibility(VISIBLE);
                    otherLine.setVisibility(INVISIBLE);
                }
                if (onDateItemClickListener != null) {
                    // This reports the title text ("今天" or "明天"), not the date shown in the
                    // subtitle.
                    onDateItemClickListener.onDateSelected((int) item.getTag() == 0 ? todayTitle.getText().toString() : tomorrowTitle.getText().toString());
                }
            }
        });
        return item;
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 splits the row's width evenly among the three children. The
        // order of the addView calls sets their left-to-right order.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        addView(createDateItem(0), params);
        addView(createDateItem(1), params);
        addView(createOtherDateItem(), params);
    }


    /**
     * Only the custom item's label changes. The selection styling stays as it is and the listener
     * is not called.
     */
    public void setChooseDate(String date) {
        otherTitle.setText(date);
    }
}
