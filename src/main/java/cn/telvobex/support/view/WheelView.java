/*
 * Builds a vertical strip of fixed-height TextView rows inside a ScrollView, padded by OFFSET
 * blank rows at each end, and forces its own height to three rows so the item at scroll offset
 * index*itemHeight sits in the middle. setItems rebuilds the rows and select recolours them and
 * can report the choice. After a finger lift, scrollerTask polls getScrollY every 50 ms until it
 * stops changing, then snaps to the nearest row and reports it. selectedIndex is kept across
 * setItems calls.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel showing three rows; the middle one is the selection. When a fling or drag
 * comes to rest the wheel snaps to the nearest item and reports it to the listener.
 */
public class WheelView extends ScrollView {
    private static final int OFFSET = 1; // empty rows above the first and below the last item
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFFBBBBBB;

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int itemHeight;
    private int selectedIndex = 0;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        // -1 means no sample yet, so the first run after a lift always schedules another look; it
        // is set back to -1 after each snap.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                // Still moving: look again shortly.
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // With 80 px rows, a resting scroll of 130 px rounds 1.625 to item 2; the blank top
            // row means scroll 0 already centres item 0.
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            // select ignores indexes outside the items and reports only a change from the current
            // selection.
            select(index, true);
        }
    };

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40dp row height; scroll offsets, snapping and the measured height are all multiples of
        // it.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createRow(""));
        }
        // Keeps the previous selection when it still exists in the new list, otherwise takes the
        // last item, without reporting; for an empty list the index is -1 and select does nothing.
        select(Math.min(selectedIndex, items.size() - 1), false);
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(18);
        row.setText(text);
        return row;
    }

    /**
     * Scrolls to the item at the given index without reporting it.
     */
    public void setSeletion(final int position) {
        select(position, false);
        // Posted so the scroll runs after pending layout, since a ScrollView can only scroll
        // within its child's laid-out height.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    private void select(int index, boolean report) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            // Children are shifted by the leading blank rows, so item i is child i + OFFSET.
            TextView row = (TextView) views.getChildAt(i + OFFSET);
            row.setTextColor(i == index ? SELECTED_COLOR : OTHER_COLOR);
        }
        if (report && changed && onWheelViewListener != null) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height request: the wheel is always exactly 2*OFFSET + 1 rows tall,
        // which is 120dp with 40dp rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Cancels any pending check, so repeated lifts leave a single polling chain.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Slower flings keep the wheel from racing past many items.
        super.fling(velocityY / 3);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }
}
