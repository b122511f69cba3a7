/*
 * Draws its own text inside a rectangle given in design units by XML attributes, shrinking the
 * text until it fits. On each onDraw, scaleBounds turns the design rectangle into pixels using the
 * ratio of view width to designWidth. fitTextToBounds then lowers the paint size in 0.5 steps
 * until the text fits the rectangle's width, then its height. The text is drawn from the
 * rectangle's left edge, centered vertically between its top and bottom.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class BoundedTextView extends TextView {

    private float textSizeStep = -0.5f;
    private int left;
    private int top;
    private int bottom;
    private int right;

    public BoundedTextView(Context context) {
        super(context);
    }

    private int designWidth;
    private int designHeight;

    public BoundedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BoundedTextView, defStyle, 0);

        // Every missing attribute defaults to 100.
        left = a.getInt(R.styleable.BoundedTextView_bounded_b_left, 100);
        top = a.getInt(R.styleable.BoundedTextView_bounded_a_top, 100);
        bottom = a.getInt(R.styleable.BoundedTextView_bounded_c_bottom, 100);
        right = a.getInt(R.styleable.BoundedTextView_bounded_d_right, 100);
        designWidth = a.getInt(R.styleable.BoundedTextView_bounded_e_design_width, 100);
        designHeight = a.getInt(R.styleable.BoundedTextView_bounded_f_design_height, 100);
        a.recycle();
    }

    private float scale;
    private int[] designBounds;

    private void scaleBounds() {
        // The design values are copied once, because the lines below overwrite top, left, bottom
        // and right with pixels. For example, left 10 with designWidth 100 and a width of 300
        // gives a scale of 3 and a left of 30, and every later draw scales again from 10, not from
        // 30.
        if (designBounds == null)
            designBounds = new int[]{top, left, bottom, right};
        scale = ((float) getWidth()) / ((float) designWidth);
        top = (int) (designBounds[0] * scale);
        left = (int) (designBounds[1] * scale);
        bottom = (int) (designBounds[2] * scale);
        right = (int) (designBounds[3] * scale);
    }

    private void shrinkTextToWidth(int maxWidth) {
        // Lowers the shared paint's size by 0.5 until the text bounds fit. The size is never
        // raised again, so shrinking carries over to later draws.
        for (; ; ) {
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);

            if (rect.width() > maxWidth)
                getPaint().setTextSize(getPaint().getTextSize() + textSizeStep);
            else
                break;
        }

    }

    private void fitTextToBounds() {
        int boundsWidth = right - left;
        int boundsHeight = bottom - top;

        shrinkTextToWidth(boundsWidth);
        shrinkTextToHeight(boundsHeight);
    }

    private void shrinkTextToHeight(int maxHeight) {

        for (; ; ) {
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);

            if (rect.height() > maxHeight) {
                getPaint().setTextSize(getPaint().getTextSize() + textSizeStep);
            } else
                break;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0xff444444);
        scaleBounds();
        fitTextToBounds();
        getPaint().setColor(getCurrentTextColor());
        Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
        // Centers the text box between top and bottom. With top 0, bottom 100, font top -40 and
        // font bottom 10, the baseline is (100 - 10 + 40) / 2 = 65.
        int baseline = (bottom + top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText(getText().toString(), left, baseline, getPaint());
    }

}
