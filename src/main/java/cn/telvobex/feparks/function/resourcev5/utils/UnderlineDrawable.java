/*
 * Draws a short black line with rounded ends across the middle half of its bounds, near the bottom
 * edge. It ignores alpha and colour filters.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class UnderlineDrawable extends android.graphics.drawable.Drawable {

    Paint linePaint;



    public UnderlineDrawable(){
        super();
        initPaint();
    }

    private void initPaint(){
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#000000"));
        // The stroke is 10 px wide, centred 5 px above the bottom, so its lower edge touches the
        // bottom of the bounds.
        linePaint.setStrokeWidth(10);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // For bounds 200 by 40, the line runs from x 50 to x 150 at y 35, and the round caps add 5
        // px past each end.
        canvas.drawLine(getBounds().width()/4,
                getBounds().height() - 5,
                getBounds().width() * 3 / 4,
                getBounds().height() - 5,
                linePaint
        );
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
