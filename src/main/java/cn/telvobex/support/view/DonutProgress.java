/*
 * Draws a ring whose grey track is overlaid by a blue arc for the progress, with the percent text
 * centred inside. setProgress clamps the value and asks for a redraw; onMeasure defaults to a 24dp
 * square; onDraw works in the top-left square of the shorter side.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress (0-100) grows, with the percentage in
 * the middle.
 */
public class DonutProgress extends View {
    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density, e.g. density 2 gives a 6px stroke and 20px
        // text.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(0xFF3399FF);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp square unless the layout fixes the size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize keeps an exact size from the layout, takes the smaller of 24dp and an
        // at-most limit, and 24dp when unspecified.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is inset by half the stroke width so the stroke isn't clipped at the edges.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        ringBounds.set(half, half, size - half, size - half);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(ringBounds, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF3399FF);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives a 90 degree
        // quarter ring.
        canvas.drawArc(ringBounds, -90, 360f * progress / MAX, false, ringPaint);
        // Ascent is negative, so this baseline puts the text's middle at the ring's centre.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", size / 2, baseline, textPaint);
    }
}
