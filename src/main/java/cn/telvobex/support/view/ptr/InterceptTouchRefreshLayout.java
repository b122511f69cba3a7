package cn.telvobex.support.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Once a child disallows intercepting, events go through dispatchTouchEventSupper(ev) instead of the refresh handling
 * until the gesture ends.
 */
public class InterceptTouchRefreshLayout extends PtrFrameLayout {

    private boolean disallowIntercept = false;

    public InterceptTouchRefreshLayout(Context context) {
        super(context);
    }

    public InterceptTouchRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // ACTION_UP and ACTION_CANCEL clear the flag, before the check below, so the ending event
            // itself takes the normal path.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }

        return disallowIntercept ? dispatchTouchEventSupper(ev) :super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean allow) {
        disallowIntercept = allow;
        super.requestDisallowInterceptTouchEvent(allow);
    }
}
