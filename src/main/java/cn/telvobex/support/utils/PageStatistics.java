package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.telvobex.AppAccessor;

/**
 * Counts how often each page is shown, by page name, in the preferences file "page_statistics".
 * The application context is used, since a fragment may report before it has its activity.
 */
public class PageStatistics {

    private static void record(String page) {
        SharedPreferences prefs = AppAccessor.getContext().getSharedPreferences("page_statistics", Activity.MODE_PRIVATE);
        prefs.edit().putInt(page, prefs.getInt(page, 0) + 1).apply();
    }

    public static void recordPage(Activity activity, String page) {
        record(page);
    }

    public static void trackPage(Activity activity, String page) {
        record(page);
    }

    public static void onPageResume(Activity activity, String page) {
        record(page);
    }
}
