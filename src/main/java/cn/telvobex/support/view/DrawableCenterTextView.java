/*
 * Draws a left compound drawable and the text as one block centered horizontally, and falls back
 * to normal TextView drawing when there is no left drawable. The drawable is drawn after
 * translating the canvas, and the text is then drawn with its own vertically centered baseline.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使drawable和text作为整体居中
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables[0] != null) {
            Rect rect = new Rect();

            float textWidth = getPaint().measureText(getText().toString());

            int drawablePadding = this.getCompoundDrawablePadding();

            int drawableWidth = drawables[0].getIntrinsicWidth();
            // With a view width of 200, text width 80, drawable width 24 and padding 8, the block
            // is 112 wide. The drawable starts at 44 and the text at 44 + 24 + 8 = 76.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;

            // Saving and restoring limits the translation to the drawable, so the text position
            // below is computed in untranslated coordinates.
            canvas.save();

            canvas.translate((getWidth() - bodyWidth) / 2, (getHeight() - drawables[0].getIntrinsicHeight()) / 2);
            drawables[0].draw(canvas);

            canvas.restore();

            Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
            // Centers the text over the whole view height, ignoring padding.
            int baseline = (getHeight() + 0 - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

            getPaint().setColor(getCurrentTextColor());
            canvas.drawText(getText().toString(), ((getWidth() - bodyWidth) / 2 + drawableWidth + drawablePadding), baseline, getPaint());
        } else super.onDraw(canvas);

    }
}
