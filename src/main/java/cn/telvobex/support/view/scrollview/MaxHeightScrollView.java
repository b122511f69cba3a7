package cn.telvobex.support.view.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.ScreenUtils;

/**
 * A ScrollView that grows with its content but never gets taller than maxHeight pixels. The
 * default is 300dp.
 */
public class MaxHeightScrollView extends ScrollView {

    private final int defaultMaxHeight = ScreenUtils.dpToPxRounded(300);
    private int maxHeight = defaultMaxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // If max_height is unset, the 300dp default stays.
            maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, defaultMaxHeight);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the content measure shorter than maxHeight but caps it there. The parent's
        // own height limit also applies, and an exact height from the parent is kept as given.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int limit = heightMode == MeasureSpec.AT_MOST ? Math.min(heightSize, maxHeight) : maxHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
