/*
 * Feeds a RecyclerView of chart rows, each handing one HistogramView.HistogramData to the
 * histogramView inside an inflated home_main_chart_item layout. setReports turns cost report
 * records into these entries, in list order. Each entry built in one setReports call stores the
 * same scale value, so every bar in the list is sized against one common reference.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HistogramBinding;
import cn.telvobex.feparks.function.homepage.view.HistogramView;
import cn.telvobex.feparks.model.vo.CostReportVO;
import cn.telvobex.support.utils.NumberUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends LoadMoreAdapter<HistogramView.HistogramData> {
    public static class ChartHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateItemViewHolder right after construction; onBindItemViewHolder
         * dereferences it without a null check.
         */
        public HistogramBinding binding;

        public ChartHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;

    public ChartAdapter(Context context) {
        super(context);
        this.context = context;
        updateFooterState(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        HistogramBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.home_main_chart_item, parent, false);
        ChartHolder holder = new ChartHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder h, int position) {
        ChartHolder holder = (ChartHolder) h;
        // setHistogramViewVO stores the entry and invalidates the view, so each rebind redraws the
        // bar for the new position.
        holder.binding.histogramView.setHistogramViewVO(getItem(position));
        holder.binding.executePendingBindings();
    }

    public void setReports(List<CostReportVO> reports) {
        // A null or empty list returns without calling replaceData, so the rows already shown stay
        // in place rather than being cleared.
        if (reports != null && reports.size() != 0) {
            double[] data = new double[reports.size()];
            int i = 0;
            for (CostReportVO costReportVO : reports) {
                // Values are parsed in iteration order, so data[i] matches the i-th report.
                data[i++] = StringUtils.parseDoubleOrZero(costReportVO.getValue());
            }
            // The scale is computed once from all parsed values and copied into every entry; with
            // two reports, both HistogramData objects receive the same int from
            // NumberUtils.getMaxValue as their maxValue.
            final int mark = NumberUtils.getMaxValue(data);

            List<HistogramView.HistogramData> result = new ArrayList<>();

            for (CostReportVO costReportVO : reports) {
                result.add(new HistogramView.HistogramData(costReportVO.getName(), costReportVO.getMonth(),
                        StringUtils.parseDoubleOrZero(costReportVO.getValue()), mark));
            }
            // The new list replaces the adapter's whole data set rather than being appended.
            replaceData(result);
        }
    }
}
