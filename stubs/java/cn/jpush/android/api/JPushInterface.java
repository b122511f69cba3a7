// Stand-in for JPush Android's JPushInterface (the Android SDK is not served; the served
// io.github.jpush artifact is the server SDK; JPush is an outside push service): registers
// nothing with any server, so no push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
