/*
 * Reacts to the system's download-complete broadcast and starts installing the downloaded APK, but
 * only when the finished download's id equals the one kept under "downloadId" in user preferences.
 */
package cn.telvobex.feparks.function.upgrade.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.telvobex.feparks.function.upgrade.UpgradeHelper;
import cn.telvobex.support.preferences.UserPrefs;

public class ApkInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Upgrade", "onReceive...........");
        if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            Log.e("Upgrade", "onReceive...........1");
            // A missing extra gives -1, the same default as the preference read below, so with
            // neither set the two ids match.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long id = UserPrefs.getInstance().get("downloadId",  -1l);
            Log.e("Upgrade", "onReceive...........downloadApkId=" + downloadApkId + "  id=" + id);
            if (downloadApkId == id) {
                try {
                    // Any exception from the install attempt is only printed, so the receiver
                    // returns normally.
                    UpgradeHelper.installApk(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
