// Stand-in for MPAndroidChart's LineChart (library not served by any registry): draws its lines
// plainly: left/right axis labels and grid lines, x labels along the bottom, each line straight or
// as a smooth curve, optional fill, point circles and value texts, the legend and description.
// animateY grows the lines up from the bottom. Touch zoom and highlighting are not offered.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private float phaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas the library's chart shows its no-data
        // message in the middle of the view.
        if (data == null || data.getDataSets() == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        // The y range runs exactly from the lowest value (or the set axis minimum) to the highest,
        // so the top point touches the content edge; the library's YAxis by default adds ten
        // percent of the range as space above the highest value.
        if (yMax <= yMin) yMax = yMin + 1;
        if (xMax == xMin) xMax = xMin + 1;

        float textSize = dp(10);
        paint.setTextSize(textSize);
        RectF content = viewPortHandler.getContentRect();
        content.set(dp(8), dp(16), getWidth() - dp(8), getHeight() - dp(8));
        if (showsLabels(axisLeft)) content.left += dp(36);
        if (showsLabels(axisRight)) content.right -= dp(36);
        // X labels always go under the content area here, whereas the library's XAxis places them
        // above it unless its position is changed.
        if (showsLabels(xAxis)) content.bottom -= textSize + dp(6);
        if (legend.isEnabled()) content.bottom -= textSize + dp(6);

        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, content.left - dp(4), yMin, yMax);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, content.right + dp(4), yMin, yMax);
        drawXAxis(canvas, xMin, xMax, textSize);

        int index = 0;
        for (ILineDataSet set : data.getDataSets()) drawLine(canvas, (LineDataSet) set, index++, xMin, xMax, yMin, yMax);

        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            float x = content.left;
            float y = getHeight() - dp(6);
            for (ILineDataSet s : data.getDataSets()) {
                LineDataSet set = (LineDataSet) s;
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - textSize, x + textSize, y, paint);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + textSize + dp(4), y, paint);
                x += textSize + dp(12) + paint.measureText(label);
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(8), getHeight() - dp(6), paint);
        }
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float toX(float x, float xMin, float xMax) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    private float toY(float y, float yMin, float yMax) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height() * phaseY;
    }

    /** The axis's label count of values spread evenly from min to max. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        int count = Math.max(axis.getLabelCount(), 2);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = min + (max - min) * i / (count - 1);
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX, float yMin, float yMax) {
        if (!axis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, c.top, lineX, c.bottom, paint);
        }
        for (float v : labelValues(axis, yMin, yMax)) {
            float y = c.bottom - (v - yMin) / (yMax - yMin) * c.height();
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(align);
                canvas.drawText(axis.getFormattedLabel(v), textX, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, float xMin, float xMax, float textSize) {
        if (!xAxis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        }
        for (float v : labelValues(xAxis, xMin, xMax)) {
            float x = toX(v, xMin, xMax);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(v), x, c.bottom + textSize + dp(2), paint);
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, int index, float xMin, float xMax, float yMin, float yMax) {
        java.util.List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = toX(values.get(i).getX(), xMin, xMax);
            float y = toY(values.get(i).getY(), yMin, yMax);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Each curve segment puts both control points at the middle x, level with each
                // end: points at x 0 and 100 give controls at x 50. The library instead bends by
                // its cubic intensity using neighbouring points, so curves here take a different
                // shape.
                float mid = (prevX + x) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        RectF c = viewPortHandler.getContentRect();
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, c.bottom);
            fill.lineTo(toX(values.get(0).getX(), xMin, xMax), c.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        for (Entry e : values) {
            float x = toX(e.getX(), xMin, xMax);
            float y = toY(e.getY(), yMin, yMax);
            if (set.getCircleRadius() > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler)
                        : String.format(java.util.Locale.US, "%.1f", e.getY());
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text, x, y - dp(5), paint);
            }
        }
    }
}
