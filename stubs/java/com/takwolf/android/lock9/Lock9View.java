// Stand-in for Lock9View (library not served by any registry): a 3x3 grid of nodes numbered 1-9
// row by row. Dragging a finger links the nodes it passes; lifting it reports the linked numbers in
// order (for example "1235") to the callback and clears the pattern.
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws fixed grey and white circles and lines and passes its XML attributes only to View, so the
 * library's own attributes, such as node images and line colour, have no effect here.
 */
public class Lock9View extends View {
    private final List<Integer> pattern = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fingerX, fingerY;
    private CallBack callBack;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        nodePaint.setStyle(Paint.Style.STROKE);
        nodePaint.setStrokeWidth(4);
        nodePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(8);
        linePaint.setColor(Color.WHITE);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float cellW() {
        return getWidth() / 3f;
    }

    private float cellH() {
        return getHeight() / 3f;
    }

    private float nodeX(int node) {
        return ((node - 1) % 3 + 0.5f) * cellW();
    }

    private float nodeY(int node) {
        return ((node - 1) / 3 + 0.5f) * cellH();
    }

    /** The node whose circle (a third of its cell) holds the point, or 0. */
    private int nodeAt(float x, float y) {
        float radius = Math.min(cellW(), cellH()) / 3f;
        for (int node = 1; node <= 9; node++) {
            if (Math.hypot(x - nodeX(node), y - nodeY(node)) <= radius) return node;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) pattern.clear();
        int node = nodeAt(fingerX, fingerY);
        if (node != 0 && !pattern.contains(node) && event.getAction() != MotionEvent.ACTION_CANCEL) pattern.add(node);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty() && callBack != null) {
                    StringBuilder password = new StringBuilder();
                    for (int n : pattern) password.append(n);
                    callBack.onFinish(password.toString());
                }
            case MotionEvent.ACTION_CANCEL:
                pattern.clear();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellW(), cellH()) / 3f;
        for (int node = 1; node <= 9; node++) {
            nodePaint.setColor(pattern.contains(node) ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(nodeX(node), nodeY(node), radius, nodePaint);
        }
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(nodeX(pattern.get(i - 1)), nodeY(pattern.get(i - 1)), nodeX(pattern.get(i)), nodeY(pattern.get(i)), linePaint);
        }
        if (!pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(nodeX(last), nodeY(last), fingerX, fingerY, linePaint);
        }
    }

    public interface CallBack {
        void onFinish(String password);
    }
}
