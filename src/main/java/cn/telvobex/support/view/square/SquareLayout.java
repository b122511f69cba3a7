/*
 * Makes a RelativeLayout whose children are measured in a square whose side is the width this
 * layout receives.
 */
package cn.telvobex.support.view.square;

import android.content.Context;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMeasureSpec = getDefaultSize(0, widthMeasureSpec);
        int mHeightMeasureSpec = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(mWidthMeasureSpec, mHeightMeasureSpec);
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The exact width spec is passed for both dimensions, so with a width of 300 px the
        // children are measured at 300 x 300, whatever height was offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
