/*
 * Measures a loaded image and treats it as a tall "large picture" when its intrinsic height is at
 * least four times its width. A large picture is drawn center-cropped in an 80dp-wide box, and
 * onLargePicLoad is told the stored loadUrl. Other images use FIT_START with normal measuring.
 * scaledWidth records how wide the drawn image is at the current height. On finger lift, the view
 * reports whether a tap should open the large picture: true for a large picture, an unknown width,
 * or a tap within the drawn width.
 */
package cn.telvobex.support.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.telvobex.support.utils.ScreenUtils;

public class ImageViewWithRatioListener extends ImageView {

    private LargePicListener largePicListener;
    /**
     * Computed from getHeight(), the size from the previous layout, so it stays 0 until the view
     * has been laid out.
     */
    private int scaledWidth;
    private String loadUrl;
    private boolean largePic;

    public ImageViewWithRatioListener(Context context) {
        this(context, null);
    }

    public ImageViewWithRatioListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset on every measure, so a new drawable that is not tall clears the flag.
        largePic = false;
        Drawable drawable = getDrawable();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (drawable != null && drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            // Width of the image at the view's current height. For example, height 400 with a
            // 300x600 drawable gives 400 * 300 / 600 = 200.
            scaledWidth = getHeight() * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }

        if (drawable != null && drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() >= 4) {
            largePic = true;
            // The catch also absorbs the NullPointerException raised when no listener is set, so
            // measuring continues. The callback runs on every measure of a large picture.
            try {
                largePicListener.onLargePicLoad(loadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setScaleType(ScaleType.CENTER_CROP);
            this.setMeasuredDimension(ScreenUtils.dpToPxRounded(80), heightSize);
        } else {
            setScaleType(ScaleType.FIT_START);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Since FIT_START draws from the left edge, a tap at or left of scaledWidth is on the
            // image. For example, with scaledWidth 200, a tap at x = 250 gives false unless the
            // picture is large.
            boolean openLargePic = largePic || scaledWidth == 0 || !(event.getX() > scaledWidth);
            if (largePicListener != null) {
                largePicListener.onImageClick(openLargePic);
            }
        }
        return true;
    }

    public void setLargePicListener(LargePicListener listener) {
        this.largePicListener = listener;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public interface LargePicListener {
        void onLargePicLoad(String url);

        void onImageClick(boolean openLargePic);
    }
}
