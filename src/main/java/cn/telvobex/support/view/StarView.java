/*
 * Draws five stars, each as one filled path: a grey star first, then the same path clipped to its
 * filled fraction and painted in the bright colour, so a mark of 3.5 paints three whole stars and
 * the left half of the fourth. setMark clamps the value and redraws. When a listener is set,
 * onTouchEvent turns the touch x position into a whole count, stores it through setMark and
 * reports it. onMeasure, starSize and starSpacing share the 18dp star and 4dp gap, so touches map
 * onto the stars onDraw paints. starPath is shared and rebuilt for each star by buildStar.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar. setMark shows a rating (halves drawn as half stars). Once a listener is
 * set, a touch picks a whole-star rating (1 to 5) and reports it; without one the bar only
 * displays.
 */
public class StarView extends View {
    private static final int STAR_COUNT = 5;
    private static final int BRIGHT_COLOR = 0xFFFFB400;
    private static final int DARK_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float mark;
    private OnStarChangeListener starChangeListener;

    public interface OnStarChangeListener {
        void onStarChanged(Float brightCount);
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMark(float mark) {
        // Keeps the value in 0..5, so setMark(7) stores 5 and setMark(-1) stores 0.
        this.mark = Math.max(0, Math.min(mark, STAR_COUNT));
        invalidate();
    }

    public void setStarChangeLister(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars are 18dp with 4dp between them unless the layout asks for an exact size.
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a star is 36 px and the gap 8 px, so the wrapped width is 5*36 + 4*8 = 212
        // px plus horizontal padding.
        int starSize = (int) (18 * density);
        int width = resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * (int) (4 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        // Stars shrink to the padded height when the view is shorter than 18dp but never grow past
        // 18dp; drawing and touch mapping both use this size.
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), getResources().getDisplayMetrics().density * 18);
    }

    private float starSpacing() {
        return getResources().getDisplayMetrics().density * 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float step = size + starSpacing();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * step;
            buildStar(left, getPaddingTop(), size);
            paint.setColor(DARK_COLOR);
            canvas.drawPath(starPath, paint);
            // Fraction of star i to light: with mark 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's box lets the same path serve partial
                // fills without building a half-star shape.
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(BRIGHT_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points alternate between the outer radius and an inner radius of 0.4 of it, 36
        // degrees apart, starting straight up at -90 degrees; even i are tips, odd i the notches
        // between them.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the event goes to the default View handling, so the bar stays
        // display-only.
        if (starChangeListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // The touched star and every star before it light up.
            int count = (int) ((event.getX() - getPaddingLeft()) / (starSize() + starSpacing())) + 1;
            // With 36 px stars and 8 px gaps (step 44), a touch at x = 100 past the left padding
            // gives 100/44 = 2, plus one, so three stars; the clamp keeps touches left of the
            // first star or past the last within 1..5.
            count = Math.max(1, Math.min(count, STAR_COUNT));
            // Reports only when the count differs from the shown mark, so a drag within one star
            // or a tap on the current rating sends nothing.
            if (count != mark) {
                setMark(count);
                starChangeListener.onStarChanged((float) count);
            }
        }
        // Returning true for every event while a listener is set keeps the rest of the gesture's
        // MOVE and UP events coming to this view.
        return true;
    }
}
