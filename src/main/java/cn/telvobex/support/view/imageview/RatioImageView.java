/*
 * Sizes an image view so its height is width * heightRatio / widthRatio, with integer division.
 * The ratio is read from the AspectRatioImageView styleable attributes at indices 0 and 1, and
 * falls back to 3:2 when either is 0.
 */
package cn.telvobex.support.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.telvobex.feparks.R;

public class RatioImageView extends ImageView {
    private int defaultWidthRatio = 3;
    private int defaultHeightRatio = 2;
    private int widthRatio;
    private int heightRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            widthRatio = a.getInteger(0, 0);
            heightRatio = a.getInteger(1, 0);
            if (widthRatio == 0 || heightRatio == 0) {
                widthRatio = defaultWidthRatio;
                heightRatio = defaultHeightRatio;
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 900 at 3:2 gives an exact height of 600. widthRatio must never be 0.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSize * heightRatio / widthRatio, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    /**
     * Changes the field only; the new ratio is applied on the next measure pass.
     */
    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }
}
