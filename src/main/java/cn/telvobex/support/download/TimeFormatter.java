/*
 * Formats seconds as two-digit minutes and seconds; minutes do not wrap at an hour, so 3700 gives
 * "61:40".
 */
package cn.telvobex.support.download;

import java.util.Locale;

public class TimeFormatter {

    /**
     * 秒数格式化为"分:秒"，例如185得到"03:05"
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
