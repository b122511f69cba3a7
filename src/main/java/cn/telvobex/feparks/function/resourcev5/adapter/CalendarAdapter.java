/*
 * Builds each month row in code rather than from XML. onCreateViewHolder makes a vertical
 * LinearLayout holding a centred title and a MonthView, and onBindViewHolder fills both for the
 * month at that position. The adapter reads the shared range ends in DateSelection and clears them
 * when it is constructed.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.resourcev5.utils.CalendarDayAdapter;
import cn.telvobex.feparks.function.resourcev5.utils.DateSelection;
import cn.telvobex.support.utils.ScreenUtils;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCMonth;

import java.util.List;

/**
 * One row per month of the booking calendar: the "year-month" title over the month's day grid.
 * Every month is bound to the same CalendarSelector, so a range may span months; the day cells
 * draw the range ends held in DateSelection.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {
    private Context context;
    private List<SCMonth> months;
    /**
     * A single selector is bound to every month view, so one selection can cover days in different
     * rows.
     */
    private CalendarSelector selector;

    /**
     * A new calendar starts with nothing chosen.
     */
    public CalendarAdapter(Context context, List<SCMonth> months, RecyclerView recyclerView, CalendarSelector selector) {
        this.context = context;
        this.months = months;
        this.selector = selector;
        // The fields are static, so this reset also drops any range left by an earlier calendar
        // instance.
        DateSelection.startDate = null;
        DateSelection.endDate = null;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        // Ten dp is converted to rounded pixels and applied above and below the title only.
        int padding = ScreenUtils.dpToPxRounded(10);
        title.setPadding(0, padding, 0, padding);
        layout.addView(title);
        MonthView monthView = new MonthView(context);
        layout.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout, title, monthView);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        SCMonth month = months.get(position);
        // The month number is printed as SCMonth returns it, with no zero padding.
        holder.title.setText(month.getYear() + "年" + month.getMonth() + "月");
        // Each bind creates a new CalendarDayAdapter, so a recycled row never keeps the day
        // adapter of its previous month.
        holder.monthView.setSCMonth(month, new CalendarDayAdapter(context));
        // The view is bound to the selector again on every bind, after its new month is set.
        selector.bind(holder.monthView);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {
        TextView title;
        MonthView monthView;

        MonthHolder(LinearLayout itemView, TextView title, MonthView monthView) {
            super(itemView);
            this.title = title;
            this.monthView = monthView;
        }
    }
}
