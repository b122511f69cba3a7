/*
 * Sets up a pull-to-refresh frame with fixed timings and a classic text header, and forwards each
 * header position change to an optional listener. Every constructor runs the same setup after the
 * superclass constructor. Refresh fires on release once the header is pulled its own height. The
 * header stays shown while refreshing, and horizontal drags don't start a pull.
 */
package cn.telvobex.support.view.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

public class FEParksRefreshLayout extends InterceptTouchRefreshLayout {

    /**
     * Can be set or cleared at any time; it is read on every position callback.
     */
    private OnPositionChangeListener positionListener ;//位置变换监听

    public FEParksRefreshLayout(Context context) {
        super(context);
        onFootClick();
    }

    public FEParksRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        onFootClick();
    }

    public FEParksRefreshLayout(Context context, AttributeSet attributeSet, int resid) {
        super(context, attributeSet, resid);
        onFootClick();
    }

    /**
     * Uses a 1.7 resistance and closes the frame in 200 ms and the header in 1000 ms.
     */
    private void onFootClick() {
        this.setDurationToClose(200);
        this.setDurationToCloseHeader(1000);
        this.setKeepHeaderWhenRefresh(true);
        this.setPullToRefresh(false);
        this.setRatioOfHeaderHeightToRefresh(1.0F);
        this.setResistance(1.7F);
        this.disableWhenHorizontalMove(true);
        // The same header is installed as the header view and as a UI handler, which is how it
        // receives position updates while the user drags.
        PtrClassicDefaultHeader headerLayout = new PtrClassicDefaultHeader(this.getContext()) {
            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte step, PtrIndicator ptrIndicator) {
                super.onUIPositionChange(frame, isUnderTouch, step, ptrIndicator);
                frame.getOffsetToRefresh();
                ptrIndicator.getCurrentPosY();
                ptrIndicator.getLastPosY();
                if(positionListener != null)
                    positionListener.onPositionChanged(ptrIndicator);
            }
        };
        // Adds 15dp of top padding to the header content.
        headerLayout.setPadding(0, PtrLocalDisplay.dp2px(15.0F), 0, 0);
        this.setHeaderView(headerLayout);
        this.addPtrUIHandler(headerLayout);
    }

    /**
     * 设置位置监听
     * @param positionListener
     */
    public void setOnUIPositionChange(OnPositionChangeListener positionListener){
        this.positionListener = positionListener;
    }

    public interface OnPositionChangeListener{
        void onPositionChanged(PtrIndicator ptrIndicator);
    }


}
