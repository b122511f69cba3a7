/*
 * Scroll view that passes each scroll change on to a single listener, used by the detail screens
 * to react to the scroll offset.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollChangeListener scrollListener;

    public ObservableScrollView(Context context) {
        this(context,null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; with none set, the view scrolls like a plain ScrollView.
        if (scrollListener != null){
            scrollListener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnObservableScrollViewScrollChanged(ScrollChangeListener listener){
        this.scrollListener = listener;
    }

    public interface ScrollChangeListener{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
