// Stand-in for the Umeng analytics SDK's MobclickAgent (SDK not served by any registry; an outside
// analytics service): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
