package cn.telvobex.support.component;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore repeated taps: after a click is passed on, further clicks on the
 * same listener within MIN_INTERVAL ms are dropped, so a double tap does not open a screen twice.
 */
public class ClickListeners {
    public static final long MIN_INTERVAL = 500;

    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            private long lastClickTime = -MIN_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime >= MIN_INTERVAL) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        };
    }
}
