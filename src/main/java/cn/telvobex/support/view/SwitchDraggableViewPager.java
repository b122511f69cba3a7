/*
 * Gates both touch entry points on one flag: with draggable false the pager neither intercepts nor
 * handles touches, so child views still receive them and no swipe starts.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setDraggable(false)); pages can still be changed
 * with setCurrentItem.
 */
public class SwitchDraggableViewPager extends ViewPager {
    private boolean draggable = true;

    public SwitchDraggableViewPager(Context context) {
        super(context);
    }

    public SwitchDraggableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the pager's own drag tracking never sees the event while dragging is
        // off.
        return draggable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return draggable && super.onTouchEvent(ev);
    }
}
