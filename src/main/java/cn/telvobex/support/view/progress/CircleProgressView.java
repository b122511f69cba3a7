/*
 * Draws a ring-shaped progress indicator. It draws a grey full circle, then a blue arc clockwise
 * from twelve o'clock in proportion to currentValue/maxValue. An icon bitmap sits where the arc
 * ends, and up to two hint lines are centred inside the ring. The ring is inset by half the stroke
 * and half the icon so the icon stays inside the view. Only the two progress setters request a
 * redraw; the max and hint setters take effect on the next draw.
 */
package cn.telvobex.support.view.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.zsmk.R;

public class CircleProgressView extends View {

    private final Context context;
    private int maxValue = 100;    //满进度
    private int currentValue = 90;    //当前进度

    private final Paint paint;

    private String hint1;
    private String hint2;
    private final RectF arcBounds;
    /**
     * Stroke width in pixels, shared by the grey track and the progress arc.
     */
    private final int strokeWidth = 18;
    private final int gapWidth = 2;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();
    }

    //进度支持主线程和子线程中运行
    public int getMaxProgress() {
        return maxValue;
    }

    public String getmTxtHint1() {
        return hint1;
    }

    public String getmTxtHint2() {
        return hint2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int diameter;
        // A non-square view uses its smaller side, so the ring is laid out in the square at the
        // view's top-left corner.
        if (width != height) {
            diameter = Math.min(width, height);
            width = diameter;
        } else {
            diameter = height;
        }
        final Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.per_home_act_progress_icon)).getBitmap();
        final int iconHeight = icon.getHeight();
        final int iconWidth = icon.getWidth();
        paint.setAntiAlias(true);   //消除锯齿
        paint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);    //透明背景

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division applies here; with a 200 px square and a 40x40 icon, left = 9 + 20 = 29
        // and right = 200 - 9 - 20 = 171.
        arcBounds.left = strokeWidth / 2 + iconWidth / 2;
        arcBounds.top = strokeWidth / 2 + iconHeight / 2;
        arcBounds.right = width - strokeWidth / 2 - iconWidth / 2;
        arcBounds.bottom = diameter - strokeWidth / 2 - iconHeight / 2;

        //先画整个灰色圈
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        paint.setColor(Color.rgb(47, 177, 222));    //进度的圈颜色
        // The sweep is cast to float before dividing, so 90 of 100 gives 324 degrees rather than
        // 0.
        canvas.drawArc(arcBounds, -90, 360 * ((float) currentValue / maxValue), false, paint);
        // This is the ring's radius measured to the stroke centre; for the example above it is
        // (200 - 18 - 40) / 2 = 71.
        final int halfWidth = (width - strokeWidth - iconWidth) / 2; //圆的半径
        final float angle = (float) Math.abs(Math.PI * (currentValue * 1.0f / maxValue * (360)) / 180);//Math.PI*（360 * 百分比/180）这个就是当前进度的弧度
        // This places the icon's top-left corner so the icon centres on the arc end. At angle 0
        // with radius 71: x = 71 + 0 + 9 = 80 and y = 71 - 71 + 9 = 9, so a 40 px icon's centre
        // (100, 29) lands on the top of the arc.
        canvas.drawBitmap(icon, (float) Math.abs(halfWidth + Math.sin(angle) * halfWidth) + strokeWidth / 2, (float) Math.abs((halfWidth - (halfWidth * Math.cos(angle)))) + strokeWidth / 2, paint);

        paint.setStrokeWidth(2);
        final String text = currentValue + "%";
        final int textHeight = diameter / 4;
        paint.setTextSize(textHeight);
        final int textWidth = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Paint.Style.FILL);

        // The first hint is grey, sized at an eighth of the diameter and centred horizontally. Its
        // baseline is a quarter down plus half the text size; for a diameter of 200 that is 50 +
        // 12 = 62.
        if (!TextUtils.isEmpty(hint1)) {
            paint.setStrokeWidth(2);
            final String mText = hint1;
            final int mTextHeight = diameter / 8;
            paint.setTextSize(mTextHeight);
            paint.setColor(Color.rgb(153, 153, 153));
            final int mTextWidth = (int) paint.measureText(mText, 0, mText.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(mText, width / 2 - mTextWidth / 2, diameter / 4 + mTextHeight / 2, paint);
        }

        // The second hint keeps the paint colour left from earlier steps: grey after the first
        // hint, otherwise the progress blue. Its baseline is three quarters down, 150 + 12 = 162
        // for a diameter of 200.
        if (!TextUtils.isEmpty(hint2)) {
            paint.setStrokeWidth(2);
            final String text2 = hint2;
            final int textSize2Size = diameter / 8;
            paint.setTextSize(textSize2Size);
            final int textSize2Width = (int) paint.measureText(text2, 0, text2.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text2, width / 2 - textSize2Width / 2, diameter * 3 / 4 + textSize2Size / 2, paint);
        }
    }

    //设置满进度
    public void setMaxProgress(int maxProgress) {
        // Only the value is stored; the new maximum shows on the next redraw.
        this.maxValue = maxProgress;
    }

    //设置进度，必须在主线程中调用
    public void setProgress(int currentProgress) {
        // invalidate() schedules the redraw from the calling thread, so this setter is for the UI
        // thread.
        this.currentValue = currentProgress;
        invalidate();
    }

    //设置进度支持在子线程中展示进度，必须在子线程中调用
    public void setProgressNotInUiThread(int currentProgress) {
        this.currentValue = currentProgress;
        // postInvalidate() posts the redraw to the UI thread, so the value can be set from a
        // worker thread.
        postInvalidate();
    }

    public void setmTxtHint1(String txtHint1) {
        this.hint1 = txtHint1;
    }

    public void setmTxtHint2(String txtHint2) {
        this.hint2 = txtHint2;
    }

}
