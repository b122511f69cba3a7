/*
 * Draws each frame twice from the same Layout: first with the view's paint switched to a 2dp white
 * stroke, then through the normal TextView drawing after fill style and stroke width 0 are
 * restored. Because the fill goes on top, the outline shows only around the edges of the glyphs.
 */
package cn.telvobex.support.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text has a white outline drawn under it.
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            // Outline pass with the same layout, then the normal text is drawn over it.
            Paint paint = getPaint();
            // getPaint is the view's own paint, so the style and width changed here are set back
            // below before super.onDraw uses it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
            paint.setColor(Color.WHITE);
            canvas.save();
            // Moves the origin to the text area's top-left corner, given by the compound left
            // padding and the total top padding.
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
