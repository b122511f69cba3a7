// Stand-in for ProcessButton's ActionProcessButton (library not served by any registry): a button
// that, while its progress is between 1 and 99, draws a bar along its bottom edge: the share done
// in PROGRESS mode, a sliding segment in ENDLESS mode. 0 is the normal state, 100 done, -1 error.
package com.dd.processbutton.iml;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

public class ActionProcessButton extends Button {
    private final Paint barPaint = new Paint();
    private Mode mode = Mode.PROGRESS;
    private int progress;

    public enum Mode {
        PROGRESS, ENDLESS
    }

    public ActionProcessButton(Context context) {
        this(context, null);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.WHITE);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0 || progress >= 100) return;
        float barHeight = getHeight() / 10f;
        float top = getHeight() - barHeight;
        if (mode == Mode.ENDLESS) {
            float segment = getWidth() / 3f;
            float left = (SystemClock.uptimeMillis() % 1500) / 1500f * (getWidth() + segment) - segment;
            canvas.drawRect(left, top, left + segment, getHeight(), barPaint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawRect(0, top, getWidth() * progress / 100f, getHeight(), barPaint);
        }
    }
}
