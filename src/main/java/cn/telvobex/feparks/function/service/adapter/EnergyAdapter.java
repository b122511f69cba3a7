/*
 * Draws one line chart per energy record in a load-more recycler, with the record's name shown
 * above it. onBindItemViewHolder passes the holder's binding and item to bindChart. bindChart
 * turns the record's value list into chart entries, styles a single filled, smoothed series and
 * labels the x axis with each value's month through MonthAxisFormatter. Every bind rebuilds the
 * chart data from scratch and replays the Y animation.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CharNameChartBinding;
import cn.telvobex.feparks.model.vo.EnergyVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class EnergyAdapter extends LoadMoreAdapter<EnergyVO> {
    private Context context;

    public EnergyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CharNameChartBinding charNameChartBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_energy_list_item, parent, false);

        EnergyViewHolder viewHolder = new EnergyViewHolder(charNameChartBinding.getRoot());
        viewHolder.binding = charNameChartBinding;
        return viewHolder;
    }

    private void bindChart(CharNameChartBinding binding, EnergyVO energy) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // x is the list index, not a date. Values 12, 15, 9 become entries (0,12), (1,15), (2,9),
        // and the formatter turns those indices back into months.
        ArrayList<Entry> values = new ArrayList<>();
        int i = 0;
        for (EnergyVO.ValueVO data : energy.getValue()) {
            values.add(new Entry(i, data.getData()));
            i++;
        }

        // create a dataset
        LineDataSet lineDataSet = new LineDataSet(values, "");
        // One opaque colour is used for the line, the points and the fill. setFillAlpha(150) below
        // makes the filled area partly transparent.
        lineDataSet.setColor(Color.argb(255, 82, 207, 255));
        lineDataSet.setCircleColor(Color.argb(255, 82, 207, 255));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(0f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(Color.argb(255, 82, 207, 255));
        lineDataSet.setFillAlpha(150);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(true);
        sets.add(lineDataSet);

        LineData lineData = new LineData(sets);
        binding.chart.setData(lineData);

        Description description = binding.chart.getDescription();
        description.setText("");

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forces exactly one label per value. With three values the labels fall at x = 0, 1 and 2,
        // which the formatter maps to months.
        xAxis.setLabelCount(energy.getValue().size(), true);
        xAxis.setValueFormatter(new MonthAxisFormatter(energy.getValue()));

        YAxis axisRight = binding.chart.getAxisRight();
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);

        YAxis leftAxis = binding.chart.getAxisLeft();
        // The left axis starts at 0 with five evenly spaced labels, while the right axis draws
        // neither labels nor grid lines.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5, true);

        binding.chart.getLegend().setEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.executePendingBindings();

        // Runs a 1500 ms vertical animation on every bind, so a chart scrolled back into view
        // animates again.
        binding.chart.animateY(1500);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        EnergyViewHolder viewHolder = (EnergyViewHolder) holder;
        // The same getItem(position) is read twice, once for the chart and once for the name.
        bindChart(viewHolder.binding, getItem(position));
        viewHolder.binding.charName.setText(getItem(position).getName());
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Casts the axis value to an int and uses it as a list index, so 1.0 gives
     * values.get(1).getMonth(). Any failure, such as an index outside the list, logs the stack
     * trace and returns the fallback label "月".
     */
    static class MonthAxisFormatter implements IAxisValueFormatter {
        private List<EnergyVO.ValueVO> values;

        public MonthAxisFormatter(List<EnergyVO.ValueVO> values) {
            this.values = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String month;

            try {
                month = values.get((int) value).getMonth();
            } catch (Exception e) {
                e.printStackTrace();
                month = "月";
            }
            return month;
        }

        @Override
        public int getDecimalDigits() {
            return 1;
        }
    }

    public static class EnergyViewHolder extends RecyclerView.ViewHolder {
        public CharNameChartBinding binding;

        public EnergyViewHolder(View view) {
            super(view);
        }
    }
}
