package cn.telvobex.support.utils;

import android.app.Activity;
import android.webkit.WebView;

public class ActivityStackUtils {

    /**
     * Finishes this activity and every one below it in its task; a screen started just before
     * stays, being above it.
     */
    public static void finishAll(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * The address of the page the web view shows now.
     */
    public static String getWebViewUrl(WebView webView) {
        return webView.getUrl();
    }
}
