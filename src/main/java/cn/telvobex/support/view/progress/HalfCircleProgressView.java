/*
 * Draws a 300-degree gauge that opens at the bottom: a background track, a coloured progress arc,
 * and one line of text centred on the bottom edge. Colours, stroke width, text size and padding
 * come from the CirclePercentBar styleable, with 20dp defaults for the sizes. The padding also
 * serves as the arc's outer radius. updateData sets the progress colour, sweep and text, then
 * redraws. When a dimension isn't exact, it is sized from a sample text height.
 */
package cn.telvobex.support.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.ScreenUtils;

public class HalfCircleProgressView extends View {

    private Context context;
    private int accentColor;
    private int strokeWidth;
    private int textColor;
    private int textSize;
    private int padding;

	private Paint progressPaint;
    private RectF arcRect;

	private float percent = 0f;
    private String text = "";

	private Rect textBounds;
	private Paint textPaint;
	private Paint bgPaint;
	private Paint accentPaint;

	public HalfCircleProgressView(Context context) {
		this(context, null);
	}

	public HalfCircleProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HalfCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		// The TypedArray is read once and recycled; initPaints must run afterwards because the
		// paints use the values read here.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyleAttr, 0);

		accentColor = typedArray.getColor(R.styleable.CirclePercentBar_circle_a_accent_color, 0xFF0000);

		strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_b_stroke_width, ScreenUtils.dpToPxRounded(20));

		textColor = typedArray.getColor(R.styleable.CirclePercentBar_circle_c_text_color, 0xFF0000FF);

		textSize = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_d_text_size, ScreenUtils.dpToPxRounded(20));

		padding = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_e_padding, ScreenUtils.dpToPxRounded(20));

		typedArray.recycle();
		initPaints();
	}

	 @Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		 int width = measureDimension(widthMeasureSpec);
		 int height = measureDimension(heightMeasureSpec);
		 setMeasuredDimension(width, height);
	 }
	
	/**
	 * This serves both width and height. An EXACTLY spec is used as given. Otherwise the size is
	 * the sample text's height plus twice the padding plus 10dp, capped by an AT_MOST limit. For
	 * example, with a 27 px text height, 60 px padding and 10dp = 30 px, the result is 177. It
	 * relies on textPaint, which the constructor has already built.
	 */
	private int measureDimension(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			String text = String.valueOf("车位情况");
			textPaint.getTextBounds(text, 0, text.length(), textBounds);
			result = textBounds.height() + padding*2 + ScreenUtils.dpToPxRounded(10);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	/**
	 * Every arc paint uses round caps and the same stroke width. progressPaint starts with a
	 * resource colour that updateData replaces.
	 */
	private void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context,cn.telvobex.zsmk.R.color.colorStart));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(ContextCompat.getColor(context,cn.telvobex.zsmk.R.color.colorCirclebg));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(strokeWidth);
        accentPaint.setColor(accentColor);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        arcRect = new RectF();

		textBounds = new Rect();
	}

	public void updateData(String dataText, int percentData , @ColorInt int  progressColor){
		progressPaint.setColor(progressColor);
		// Each percent is three degrees, so 100 maps to the full 300-degree sweep and 40 maps to
		// 120 degrees.
		this.percent = percentData * 3;
		text = dataText;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.e("Test","onDraw====text="+text+"   percentData="+percent);
		// The arc is centred on the view with its stroke's outer edge at padding from the centre.
		// For a 300x300 view with padding 60 and stroke 20, the bounds run from 100 to 200 on both
		// axes.
		arcRect.set(getWidth() / 2 - padding + strokeWidth / 2, getHeight() / 2 - padding + strokeWidth / 2,
				getWidth() / 2 + padding - strokeWidth / 2, getHeight() / 2 + padding - strokeWidth / 2);
		// The arc starts at 120 degrees, clockwise from three o'clock (lower left), and sweeps
		// 300, leaving a 60-degree gap at the bottom.
		canvas.drawArc(arcRect, 120, 300, false, bgPaint);
		// Sweeps beyond 300 are clamped to the full track. Zero or negative values draw only the
		// background.
		if (percent > 300) {
			canvas.drawArc(arcRect, 120, 300, false, progressPaint);
		}else if(percent > 0){
			canvas.drawArc(arcRect, 120, percent, false, progressPaint);
		}
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		// The baseline sits at the view height minus the text's bottom bound, so descenders end on
		// the bottom edge.
		canvas.drawText(text, getWidth() / 2 - textBounds.width() / 2, getHeight() - textBounds.bottom, textPaint);
	}


}
