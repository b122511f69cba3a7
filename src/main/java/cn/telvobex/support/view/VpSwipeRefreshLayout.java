/*
 * A SwipeRefreshLayout that lets horizontal drags pass through to its children instead of claiming
 * them for pull-to-refresh. It records the down point. Once a move goes further sideways than the
 * touch slop and is more horizontal than vertical, it marks the gesture horizontal and declines to
 * intercept until the next down, up or cancel. All other events are decided by the superclass.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY;
    private float downX;
    private final int touchSlop;
    private boolean isHorizontalSwipe;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        // The slop is scaled for screen density, so the threshold is about the same physical
        // distance on any device.
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalSwipe = false; // 不再是水平滑动
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe) { // 如果是水平滑动就不截取
                    return intercept;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();
                float xDistance = Math.abs(moveX - downX);
                float yDistance = Math.abs(moveY - downY);
                // With a slop of 24, a move of 30px across and 10px down counts as horizontal,
                // while 20px across is still undecided and goes to the superclass.
                if (xDistance > touchSlop && xDistance > yDistance) { // 水平滑动
                    isHorizontalSwipe = true;
                    return intercept;
                }
                break;
            case MotionEvent.ACTION_UP:    
            case MotionEvent.ACTION_CANCEL:
                isHorizontalSwipe = false; // 不再是水平滑动
                break;
        }
        // 其余情况交给父类判断
        intercept = super.onInterceptTouchEvent(ev);
        return intercept;
    }

}
