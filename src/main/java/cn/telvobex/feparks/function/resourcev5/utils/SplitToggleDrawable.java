/*
 * Fills the left and right halves of its bounds with white and dark grey. The inverted flag swaps
 * the two colours. CalendarDayAdapter uses the plain form for a range's start day and the inverted
 * form for its end day. Alpha and colour filters are ignored.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SplitToggleDrawable extends Drawable {

    /**
     * When false, the left half is white and the right half dark. When true, the left half is dark
     * and the right half white.
     */
    public boolean inverted = false;
    Paint darkPaint;
    Paint lightPaint;

    public SplitToggleDrawable() {
        super();
        initPaints();
    }

    public SplitToggleDrawable(boolean inverted) {
        super();
        this.inverted = inverted;
        initPaints();
    }

    private void initPaints(){
        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setColor(Color.parseColor("#FFFFFF"));

        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint.setColor(Color.parseColor("#4D4D4D"));

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Only the bounds' width and height are used, measured from the canvas origin. Integer
        // halving of an odd width, such as 101, gives a left half of 0 to 50 and a right half of
        // 50 to 101.
        Rect leftRect = new Rect(0,0,getBounds().width()/2,getBounds().height());
        Rect rightRect = new Rect(getBounds().width()/2,0,getBounds().width(),getBounds().height());

        if(inverted){
            canvas.drawRect(leftRect,darkPaint);
            canvas.drawRect(rightRect,lightPaint);
        } else {
            canvas.drawRect(leftRect,lightPaint);
            canvas.drawRect(rightRect,darkPaint);
        }

    }

    /**
     * Left empty, so alpha changes from the hosting view have no effect on this drawable.
     */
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
