/*
 * Draws a rounded-rectangle drop shadow. The paint carries a shadow layer from ShadowConfig, and
 * draw paints the same rounded rect twice: once normally, then with the SRC_OUT transfer mode over
 * the first pass. onBoundsChange rebuilds shadowRect, insetting it by the padding only on the
 * sides whose gravity bits are set, and redraws. Until bounds with a positive size arrive,
 * shadowRect is empty.
 */
package cn.telvobex.support.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {

    private RectF shadowRect;
    private RectF contentRect = new RectF();//内容框的区域范围

    private float cornerRadiusX;
    private float cornerRadiusY;

    /**
     * Copied once here, whereas gravity is re-read on every bounds change; a later padding change
     * in the config is not picked up.
     */
    private int shadowPadding;

    private Paint paint;
    private ShadowConfig shadowConfig;

    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    private int boundsWidth;
    private int boundsHeight;

    public ShadowDrawable(ShadowConfig shadow, int color, float cornerRadiusX, float cornerRadiusY) {
        this.shadowConfig = shadow;
        this.shadowPadding = shadowConfig.getPadding();
        this.cornerRadiusX = cornerRadiusX;
        this.cornerRadiusY = cornerRadiusY;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), shadow.getColor());

        shadowRect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint is shared between both passes, so the mode left over from the previous draw's
        // second pass must be cleared first.
        paint.setXfermode(null);
        canvas.drawRoundRect(shadowRect, cornerRadiusX, cornerRadiusY, paint);
        // Porter-Duff SRC_OUT drops destination pixels wherever the source is drawn, so this pass
        // removes what the first pass painted under the shape.
        paint.setXfermode(clearMode);
        canvas.drawRoundRect(shadowRect, cornerRadiusX, cornerRadiusY, paint);
    }

    /**
     * Alpha and color filters are ignored, so fading or tinting this drawable has no effect.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds with zero or negative size are skipped, keeping the previous shadowRect.
        if ((bounds.right - bounds.left) > 0 && (bounds.bottom - bounds.top) > 0) {
            contentRect.left = bounds.left;
            contentRect.right = bounds.right;
            contentRect.top = bounds.top;
            contentRect.bottom = bounds.bottom;
            boundsWidth = (int) (contentRect.right - contentRect.left);
            boundsHeight = (int) (contentRect.bottom - contentRect.top);
            // gravity flags: 0x1 left, 0x10 top, 0x100 right, 0x1000 bottom
            int gravity = shadowConfig.getGravity();
            // Example: padding 10, bounds 200x100, gravity 0x1001 (left and bottom) gives the rect
            // (10, 0, 200, 90). Coordinates start at 0, not at bounds.left or bounds.top.
            int left = (gravity & 0x1) == 0x1 ? shadowPadding : 0;
            int top = (gravity & 0x10) == 0x10 ? shadowPadding : 0;
            int right = boundsWidth - ((gravity & 0x100) == 0x100 ? shadowPadding : 0);
            int bottom = boundsHeight - ((gravity & 0x1000) == 0x1000 ? shadowPadding : 0);
            shadowRect = new RectF(left, top, right, bottom);

            invalidateSelf();
        }
    }

}
