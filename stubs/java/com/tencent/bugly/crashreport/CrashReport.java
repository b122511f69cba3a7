// Stand-in for Bugly's CrashReport (an outside crash-reporting service): nothing is reported.
package com.tencent.bugly.crashreport;

public class CrashReport {
    public static void setUserId(String userId) {
    }
}
