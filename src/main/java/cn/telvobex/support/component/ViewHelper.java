package cn.telvobex.support.component;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;

/**
 * Small view helpers: press feedback, repeat-tap guards and the themed action button.
 */
public class ViewHelper {
    private static final float PRESSED_ALPHA = 0.6f;

    /**
     * While the view is touched, it and the linked views are dimmed. The touch is not consumed,
     * so the view's own click listener still runs.
     */
    public static void applyTouchEffect(View view, final View... linkedViews) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float alpha;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alpha = PRESSED_ALPHA;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        alpha = 1f;
                        break;
                    default:
                        return false;
                }
                v.setAlpha(alpha);
                for (View linked : linkedViews) {
                    linked.setAlpha(alpha);
                }
                return false;
            }
        });
    }

    public static void applyClickEffect(View view) {
        applyTouchEffect(view);
    }

    public static View.OnClickListener wrapClickListener(View.OnClickListener listener) {
        return ClickListeners.wrap(listener);
    }

    public static View.OnClickListener wrapClick(View.OnClickListener listener) {
        return ClickListeners.wrap(listener);
    }

    /**
     * Gives the button the themed rounded background used by the other action buttons.
     */
    public static void decorateViews(Button button) {
        button.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }
}
