/*
 * Draws one vertical bar from a HistogramData: the month centred at the bottom, the name centred
 * at the top, a track between them, and a bar rising from the track's bottom in proportion to
 * value over maxValue. Also defines HistogramData, the record that ChartAdapter builds and that
 * HistogramHorizonView draws as well. setHistogramViewVO stores the record and invalidates, and
 * onDraw draws nothing until one is set.
 */
package cn.telvobex.feparks.function.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
首页-竖向柱状图
***/
public class HistogramView extends View {
    Paint titlePaint;
    Paint backgroundPaint;
    Paint barPaint;
    HistogramData data;
    int spacing;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Has only a constructor and getters, so an entry's values are fixed once built; onDraw below
     * reads value and maxValue directly.
     */
    public static class HistogramData {
        private String name;
        private String month;
        private double value;// 值
        private int maxValue;

        public HistogramData(String statisticsType, String month, double value, int maxValue) {
            this.name = statisticsType;
            this.month = month;
            this.value = value;
            this.maxValue = maxValue;
        }

        public String getName() {
            return name;
        }

        public String getMonth() {
            return month;
        }

        public double getValue() {
            return value;
        }

        public int getMaxValue() {
            return maxValue;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            Rect bound = new Rect();
            titlePaint.getTextBounds(data.getMonth(), 0, data.getMonth().length(), bound);
            canvas.drawText(data.getMonth(), getWidth() / 2 - bound.width() / 2, getHeight() - getPaddingBottom(), titlePaint);

            // bound is overwritten with the name's bounds. From here on, that height sizes both
            // the top and the bottom label bands.
            titlePaint.getTextBounds(data.getName(), 0, data.getName().length(), bound);
            canvas.drawText(data.getName(), getWidth() / 2 - bound.width() / 2, getPaddingTop() + bound.height(), titlePaint);


            int rectHeight = getHeight() - (bound.height() + spacing) * 2 - getPaddingBottom() - getPaddingTop();
            // barHeight is the empty space above the bar, measured from the track's top. For
            // example, rectHeight 100, value 40 and maxValue 160 give 100 - 25 = 75, so the bar
            // fills the bottom 25 px.
            int barHeight = rectHeight - (int) ((rectHeight * data.value * 1d) / data.maxValue);

            canvas.drawRect(getPaddingLeft(), bound.height() + getPaddingTop() + spacing, getWidth() - getPaddingRight(), getHeight() - bound.height() - getPaddingBottom() - spacing, backgroundPaint);
            // The bar shares the track's bottom edge and starts barHeight below the track's top.
            canvas.drawRect(getPaddingLeft(), barHeight + (bound.height() + getPaddingTop() + spacing), getWidth() - getPaddingRight(), getHeight() - bound.height() - getPaddingBottom() - spacing, barPaint);
        }
    }

    public void setHistogramViewVO(HistogramData data) {
        this.data = data;
        invalidate();
    }
}
