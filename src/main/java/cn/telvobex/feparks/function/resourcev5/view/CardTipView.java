/*
 * Draws a strip with a half-round notch cut into each short end. The strip is filled white, with a
 * dashed line across the middle that breaks around centered grey text. initPaints builds the
 * paints once and measures the text. onDraw works out every shape again from the view's current
 * width and height.
 */
package cn.telvobex.feparks.function.resourcev5.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 两边成半圆形的文本区域
 */
public class CardTipView extends View {
    Paint circlePaint;
    Paint whitePaint;
    Paint textPaint;
    Paint dashPaint;
    /**
     * textBounds is measured from this text once, in initPaints, and onDraw uses those bounds to
     * place both the text and the gaps in the dashes.
     */
    private String tipText = "提供给商家扫描消费";
    Rect textBounds = new Rect();

    public CardTipView(Context context) {
        super(context);
        initPaints();
    }

    public CardTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints(){
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#00000000"));

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#999999"));
        // The size is 40 raw pixels. The bounds are read right after setting it, because
        // getTextBounds measures with the paint's current text size.
        textPaint.setTextSize(40);
        textPaint.getTextBounds(tipText, 0, tipText.length(), textBounds);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor("#000000"));
        // The dash pattern is 5 px drawn, then 10 px skipped, starting with a phase of 1 px.
        DashPathEffect dash = new DashPathEffect(new float[]{5, 10}, 1);
        dashPaint.setPathEffect(dash);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int h = getHeight();
        int w = getWidth();

        //左边画圆形
        canvas.drawCircle(0, h / 2, h / 2, circlePaint);
        //右边画圆形
        canvas.drawCircle(w, h / 2, h / 2, circlePaint);

        // Each end square is filled white except for a half-disc. That leaves the notch unpainted.
        Path whitePath = new Path();

        Path othersPath = new Path();
        whitePath.addCircle(0, h / 2, h / 2 - 5, Path.Direction.CCW);
        othersPath.addRect(0, 0, h / 2, h, Path.Direction.CCW);
        // REVERSE_DIFFERENCE keeps the rectangle minus the circle. For h = 100, the square from x
        // 0 to 50 loses a circle of radius 45 centred at (0, 50), so the notch reaches x = 45.
        whitePath.op(othersPath, Path.Op.REVERSE_DIFFERENCE);
        canvas.drawPath(whitePath, whitePaint);

        // The right end mirrors the left end around x = w. The rectangle drawn next spans x from
        // h/2 to w - h/2, so the two squares and the middle together cover the full width.
        whitePath = new Path();
        othersPath = new Path();
        whitePath.addCircle(w, h / 2, h / 2 - 5, Path.Direction.CCW);
        othersPath.addRect(w - h / 2, 0, w, h, Path.Direction.CCW);
        whitePath.op(othersPath, Path.Op.REVERSE_DIFFERENCE);
        canvas.drawPath(whitePath, whitePaint);

        //画白色背景的矩形
        canvas.drawRect(new Rect(h / 2, 0, w - h / 2, h), whitePaint);


        Path leftDash = new Path();
        leftDash.moveTo(h / 2, h / 2);
        // The left dash runs from the end of the notch square to where the text starts, at (w -
        // textWidth) / 2, using integer division.
        leftDash.lineTo((this.getWidth() - textBounds.width()) / 2, h / 2);
        canvas.drawPath(leftDash, dashPaint);

        Path rightDash = new Path();
        // The right dash starts where the text ends, at the text's start x plus its width, and
        // runs to the start of the right square.
        rightDash.moveTo((this.getWidth() - textBounds.width()) / 2 + textBounds.width(), h / 2);
        rightDash.lineTo(w - h / 2, h / 2);
        canvas.drawPath(rightDash, dashPaint);

        // The baseline is (h + textHeight) / 2, which roughly centres the text vertically. For h =
        // 100 and a text height of 30, the baseline is at y = 65.
        canvas.drawText(tipText, (this.getWidth() - textBounds.width()) / 2, (this.getHeight() + textBounds.height()) / 2, textPaint);
    }
}
