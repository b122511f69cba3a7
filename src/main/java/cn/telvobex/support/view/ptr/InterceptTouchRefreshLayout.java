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
            // Only ACTION_UP clears the flag, before the check below, so the up event itself takes
            // the normal path. After ACTION_CANCEL the flag stays set.
            case MotionEvent.ACTION_UP: {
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
