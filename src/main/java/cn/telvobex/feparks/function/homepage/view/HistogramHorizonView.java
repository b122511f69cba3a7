/*
 * Draws one horizontal bar from a HistogramView.HistogramData: a "month(name)" label along the
 * bottom, a grey track above it, and a blue bar filled from the left. The bar's share of the track
 * is value over maxValue. Text size and paints are set up once in the constructor.
 * setHistogramViewVO stores the data and invalidates, and onDraw draws nothing until data is set.
 */
package cn.telvobex.feparks.function.homepage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.ScreenUtils;

/**
 首页-柱状图（横向）
 ***/
public class HistogramHorizonView extends View {
    Paint titlePaint;
    Paint backgroundPaint;
    Paint barPaint;
    HistogramView.HistogramData data;
    /**
     * A gap of 5 dp, rounded to pixels, between the bottom of the track and the label.
     */
    int spacing = ScreenUtils.dpToPxRounded(5);
    private float textSize;

    public HistogramHorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.HistogramView, 0, 0);
        // The text size comes from the HistogramView styleable's histogram_text_size attribute,
        // defaulting to 14 sp.
        int textSizeInt = a.getInt(R.styleable.HistogramView_histogram_text_size, 14);
        textSize = ScreenUtils.spToPx(getResources(), textSizeInt);
        a.recycle();
        // Must run after textSize is read, because titlePaint takes its size from that field.
        initPaints(context);
    }

    public void initPaints(Context context) {
        titlePaint = new Paint();
        titlePaint.setTextSize(textSize);
        titlePaint.setColor(Color.rgb(50, 50, 66));
        titlePaint.setAntiAlias(true);

        this.backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.rgb(241, 241, 241));

        this.barPaint = new Paint();
        barPaint.setColor(Color.rgb(80, 204, 254));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            Rect bound = new Rect();
            // Only the month's bounds are measured; their height reserves the label band under the
            // track, even though the drawn label also includes the name.
            titlePaint.getTextBounds(data.getMonth(), 0, data.getMonth().length(), bound);
            canvas.drawText(data.getMonth() + "(" + data.getName() + ")", getPaddingLeft(), getHeight() - getPaddingBottom(), titlePaint);

            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - bound.height() - getPaddingBottom() - spacing, backgroundPaint);


            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            Log.e("Test", "histogramViewVO.getValue()=" + data.getValue() + " histogramViewVO.getMaxValue()=" + data.getMaxValue());
            Log.e("Test", "histogramViewVO.getValue()*1f/histogramViewVO.getMaxValue()=" + data.getValue() * 1.0 / data.getMaxValue());
            // barWidth is the unfilled part, trimmed from the right edge. For example, maxWidth
            // 200, value 30 and maxValue 120 give 200 - 50 = 150, so the bar covers the left 50
            // px.
            int barWidth = maxWidth - (int) ((maxWidth * data.getValue() * 1.0) / data.getMaxValue());
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight() - barWidth
                    , getHeight() - bound.height() - getPaddingBottom() - spacing, barPaint);
        }
    }

    public void setHistogramViewVO(HistogramView.HistogramData histogramViewVO) {
        this.data = histogramViewVO;
        invalidate();
    }
}
