// Stand-in for Mob ShareSDK's ShareSDK (SDK not served by any registry; an outside sharing service).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
