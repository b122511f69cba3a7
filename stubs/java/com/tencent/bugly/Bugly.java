// Stand-in for the Bugly SDK (crash reporting and hot-patch upgrades, an outside service). The served
// SDK can't load under the JVM (its classes fail bytecode verification) and would report to a remote
// host; this one reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
