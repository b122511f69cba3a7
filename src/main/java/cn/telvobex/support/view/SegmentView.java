/*
 * Builds a horizontal row of equal-width text segments. addSegment inserts a segment unselected
 * with a tap handler that first selects it through setSegmentDefault and then tells the listener.
 * Selection is only colour and selected state, set by showSelection.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equal-width segments of which one is selected; a tap selects a segment and reports its
 * position.
 */
public class SegmentView extends LinearLayout {
    /**
     * Used for the selected segment's background and the others' text, so the colours invert on
     * selection.
     */
    private static final int SELECTED_COLOR = 0xFF3399FF;

    private OnSegmentViewClickListener listener;

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(View view, int position);
    }

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a segment with the given text at the given position (0 is the leftmost).
     */
    public void addSegment(String text, final int position) {
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        // 8dp of padding on every side, converted with the screen density.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        segment.setPadding(padding, padding, padding, padding);
        segment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSegmentDefault(position);
                if (listener != null) {
                    listener.onSegmentViewClick(v, position);
                }
            }
        });
        // An index past the end appends the segment; zero width with weight 1 shares the row
        // equally.
        addView(segment, Math.min(position, getChildCount()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // New segments start unselected; the others keep their state.
        showSelection(segment, false);
    }

    /**
     * Selects the segment at the given position without reporting it.
     */
    public void setSegmentDefault(int position) {
        // Selection compares child indexes with the position, so a segment shows selected only
        // where its given position equals its index; an out-of-range position clears all.
        for (int i = 0; i < getChildCount(); i++) {
            showSelection((TextView) getChildAt(i), i == position);
        }
    }

    private void showSelection(TextView segment, boolean selected) {
        // The selected state is set as well, for state-dependent drawables.
        segment.setSelected(selected);
        segment.setBackgroundColor(selected ? SELECTED_COLOR : Color.WHITE);
        segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }
}
