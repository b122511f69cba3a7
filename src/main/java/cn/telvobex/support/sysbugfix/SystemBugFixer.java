/*
 * Sizes the content view's first child to the bottom of the window's visible frame, so a soft
 * keyboard shrinks the content.
 */
package cn.telvobex.support.sysbugfix;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 系统问题修正：窗口设置了FLAG_TRANSLUCENT_STATUS后，adjustResize不再随软键盘缩小内容区，
 * 底部输入框会被键盘挡住。这里按窗口可见区域的高度调整内容视图的高度。
 */
public class SystemBugFixer {

    public static void fix(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        if (child == null)
            return;
        // The listener is never removed, so each call to fix adds another one.
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                // 透明状态栏时内容从屏幕顶端开始，所以可用高度到可见区域底部为止
                int height = visible.bottom;
                // lastHeight starts at 0, so only a change in the visible bottom triggers a
                // resize.
                if (height != lastHeight) {
                    int fullHeight = child.getRootView().getHeight();
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    // 可见区域明显小于整屏（超过1/4）时认为软键盘弹出
                    params.height = fullHeight - height > fullHeight / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
                    child.requestLayout();
                    lastHeight = height;
                }
            }
        });
    }
}
