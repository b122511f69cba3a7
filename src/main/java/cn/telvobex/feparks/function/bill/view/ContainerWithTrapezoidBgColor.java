/*
 * Draws a filled right trapezoid over the right-hand part of a LinearLayout, using a colour and
 * shape type set from outside. Both setters only store values, so a change shows at the next draw.
 * For width 300 and height 100, type 0 spans 150–300 on the top edge and 200–300 on the bottom;
 * any other type swaps the edges, giving 200–300 on top and 150–300 below.
 */
package cn.telvobex.feparks.function.bill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 背景为直角梯形的容器
 */
public class ContainerWithTrapezoidBgColor extends LinearLayout {

    /**
     * 0 makes the top edge the wider one; any other value makes the bottom edge wider.
     */
    private int trapType = 0;
    private int color = Color.parseColor("");

    public ContainerWithTrapezoidBgColor(Context context) {
        super(context);
        // LinearLayout skips onDraw by default, so without this the trapezoid would never be
        // painted.
        setWillNotDraw(false);
    }

    public ContainerWithTrapezoidBgColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super.onDraw puts the shape over the view's own background, and children
        // drawn later still sit on top of it.
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10);
        paint.setColor(color);

        int width = getWidth();
        int height = getHeight();

        Path path = new Path();
        if (trapType == 0) {
            // Integer division truncates, so for width 301 this starts at 150 and the other corner
            // sits at 200.
            path.moveTo(width / 2, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(width * 2 / 3, height);
        } else {
            path.moveTo(width * 2 / 3, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(width / 2, height);
        }
        // The path is left open, and a FILL paint closes it implicitly back to the first point.
        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTrapType(int trapType) {
        this.trapType = trapType;
    }

}
