/*
 * Shows toasts through one shared Toast, so a new message replaces the current one's text and
 * duration instead of stacking. Messages longer than 10 characters are shown long. Messages longer
 * than 200 are swapped for a fixed network-error text.
 */
package cn.telvobex.feparks.utils;

import android.widget.Toast;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.utils.StringUtils;

public class ToastUtils {

    /**
     * Created on the first visible message and reused afterwards. Until then cancelToast does
     * nothing.
     */
    private static Toast toast = null;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showToast(int resId) {
        try {
            // An invalid resource id throws, and the exception is caught and printed, so no toast
            // appears.
            showToast(AppAccessor.getContext().getString(resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            // Duration is chosen from the original length before any replacement. An 11-character
            // message is shown long, and a 250-character one is also long before its text is
            // replaced.
            int duration = msg.length() > 10 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            msg = msg.length() > 200 ? "网络错误，请检查网络设置" : msg;
            if (toast == null) {
                toast = Toast.makeText(AppAccessor.getContext(), msg, duration);
                toast.show();
            } else {
                toast.setText(msg);
                toast.setDuration(duration);
                toast.show();
            }
        }
    }

    public static void showToastWithFallback(String reason, String fallBack) {
        // An empty reason falls back to the second message. If both are empty, nothing is shown.
        if (StringUtils.isNotEmpty(reason)) {
            ToastUtils.showToast(reason);
        } else {
            ToastUtils.showToast(fallBack);
        }
    }

}
