/*
 * Drives a load-more list of ConsumeVO rows under a header that charts totals per month.
 * updateHeader stores the header reply and draws the expense chart. The header's switch button
 * then toggles between the expense series (data group 0, blue) and the income series (group 1,
 * green), and currentTab records which one was last chosen. headerBinding exists only after
 * createHeaderView has run, so updateHeader and showHeaderEmpty depend on the header having been
 * created first. Rows are bound through data binding with alternating highlight.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ConsumeOrderBinding;
import cn.telvobex.feparks.databinding.FeeChartBinding;
import cn.telvobex.feparks.model.protocol.pay.ConsumeListHeaderResponse;
import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListAdapter extends LoadMoreAdapter<ConsumeVO> {
    /**
     * Set at the start of both show methods, even when there is no data to draw, so the switch
     * button still flips tabs.
     */
    private int currentTab = 1;//1：消费，2：收入
    /**
     * getDataList holds one list per series: index 0 is expense and index 1 is income.
     */
    ConsumeListHeaderResponse headerResponse;
    private Context context;
    private FeeChartBinding headerBinding;


    public ConsumeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each DataVO becomes an Entry with x equal to its index and y equal to its parsed total. For
     * example, three months give x = 0, 1, 2, and DateAxisFormatter turns those x values back into
     * month labels. The left axis starts at 0 and hides its labels, so only the point values and
     * the month labels are shown.
     */
    private void renderChart(FeeChartBinding binding, List<ConsumeListHeaderResponse.DataVO> dataSource, int lineColor) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();

        int i = 0;
        for (ConsumeListHeaderResponse.DataVO dataVO : dataSource) {
            values.add(new Entry(i, StringUtils.parseFloatOrZero(dataVO.getTotalfee())));
            i++;
        }
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(0f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setValueTextColor(Color.argb(255, 255, 255, 255));
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(lineColor);
        lineDataSet.setFillAlpha(150);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                // Value labels show the entry's y value followed by a space.
                return entry.getY() + " ";
            }
        });
        dataSets.add(lineDataSet);
        LineData data = new LineData(dataSets);
        binding.chart1.setData(data);
        binding.chart1.getDescription().setText("");

        XAxis xAxis = binding.chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The label count equals the number of points and is forced, so each point gets one month
        // label.
        xAxis.setLabelCount(dataSource.size(), true);
        xAxis.setTextColor(Color.argb(255, 255, 255, 255));
        xAxis.setAxisLineColor(Color.argb(255, 255, 255, 255));
        xAxis.setValueFormatter(new DateAxisFormatter(dataSource));

        YAxis rightAxis = binding.chart1.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        YAxis leftAxis = binding.chart1.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawLabels(false);                  //设置左边的Y轴不显示
        Legend legend = binding.chart1.getLegend();
        legend.setEnabled(false);
        binding.chart1.setScaleEnabled(false);
        // Pending binding changes are applied before the Y animation starts.
        binding.executePendingBindings();
        binding.chart1.animateY(1500);

    }

    /**
     * Holds the same list that renderChart plots and maps an axis value back to its DataVO by
     * integer index.
     */
    static class DateAxisFormatter implements IAxisValueFormatter {
        private List<ConsumeListHeaderResponse.DataVO> dataList;

        public DateAxisFormatter(List<ConsumeListHeaderResponse.DataVO> dataSource) {
            this.dataList = dataSource;
        }

        @Override
        public int getDecimalDigits() {
            return 1;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String text;
            // An index outside the list, or any other exception, falls back to the label "月".
            try {
                text = dataList.get((int) value).getMonth();
            } catch (Exception e) {
                text = "月";
                e.printStackTrace();
            }
            return text;
        }
    }

    /**
     * 显示消费图表,只要计算了头部结果，就会走到这个方法
     */
    private void showExpenseChart() {
        currentTab = 1;
        // The expense chart needs at least one data group; showIncomeChart needs at least two.
        if (headerResponse == null || headerResponse.getDataList() == null || headerResponse.getDataList().size() == 0) {
            return;
        }
        headerBinding.tip.setText("总消费额");
        headerBinding.totalFee.setText("¥ " + headerResponse.getSumConsume());
        List<ConsumeListHeaderResponse.DataVO> expenseDataSource = headerResponse.getDataList().get(0);
        renderChart(headerBinding, expenseDataSource, Color.argb(255, 68, 159, 235));
    }

    private void showIncomeChart() {
        currentTab = 2;
        if (headerResponse == null || headerResponse.getDataList() == null || headerResponse.getDataList().size() < 2) {
            return;
        }
        headerBinding.tip.setText("总收入额");
        headerBinding.totalFee.setText("¥ " + headerResponse.getSumIncome());
        List<ConsumeListHeaderResponse.DataVO> incomeDataSource = headerResponse.getDataList().get(1);
        renderChart(headerBinding, incomeDataSource, Color.argb(255, 61, 189, 88));
    }

    public static class ConsumeViewHolder extends RecyclerView.ViewHolder {
        public ConsumeOrderBinding binding;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ConsumeOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pay_consume_list_item, parent, false);
        ConsumeViewHolder holder = new ConsumeViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_consume_list_header, parent, false);
        headerBinding.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the expense tab, or on any value other than 2, the tap switches to income; on
                // the income tab it switches back.
                if (currentTab == 2) {
                    showExpenseChart();
                } else {
                    showIncomeChart();
                }
            }
        });
        return headerBinding.getRoot();
    }

    /**
     * Shows the empty image and tip and hides the chart; neither show method changes these
     * visibilities.
     */
    public void showHeaderEmpty() {
        headerBinding.emptyImage.setVisibility(View.VISIBLE);
        headerBinding.emptyTip.setVisibility(View.VISIBLE);
        headerBinding.chart1.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsumeViewHolder consumeViewHolder = (ConsumeViewHolder) holder;
        // Even positions (0, 2, 4, …) are highlighted, which gives alternating row shading.
        consumeViewHolder.binding.setHighlight(position % 2 == 0);
        ConsumeVO consume = getData().get(position);
        consumeViewHolder.binding.setConsume(consume);
        consumeViewHolder.binding.executePendingBindings();
    }

    /**
     * 更新头部收支费用
     */
    public void updateHeader(ConsumeListHeaderResponse headerResponse) {
        // A new header reply always resets the view to the expense tab.
        this.headerResponse = headerResponse;
        showExpenseChart();
    }
}
