package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton whose left drawable and text are centred together as one block, like
 * DrawableCenterTextView.
 */
public class DrawableCenterRadioBtn extends RadioButton {

    public DrawableCenterRadioBtn(Context context) {
        super(context);
    }

    public DrawableCenterRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding();
            // Shift the whole content so the drawable-plus-text block sits in the middle.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }
}
