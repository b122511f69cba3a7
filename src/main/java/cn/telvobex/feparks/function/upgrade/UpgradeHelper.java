/*
 * Tracks the update download across launches by saving its DownloadManager id and the offered
 * version code in UserPrefs. checkUpgradeState trusts the saved download only when that version
 * code matches the offered one, and reports state 2 only if the file at APK_PATH has this app's
 * package name, a higher versionCode and identical signatures. handleUpgrade acts on that state:
 * it downloads, reports a download in progress, or installs. If queuing the download fails, it
 * opens a download web page in the browser instead. An ignored version code is stored separately
 * for UpgradeService to read.
 */
package cn.telvobex.feparks.function.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.preferences.UserPrefs;

import java.io.File;
import java.util.Arrays;

public class UpgradeHelper {

    public static final String TAG = UpgradeHelper.class.getSimpleName();
    /**
     * One fixed file on external storage: DownloadHelper deletes and writes it, and installApk and
     * getDownloadState read it.
     */
    public static final String APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "FEParks" + File.separator + "update.apk";


    /**
     * Saved together so checkUpgradeState can tell whether the stored download belongs to the
     * version now offered.
     */
    private static void saveDownloadInfo(long downloadId, String versionCode) {
        UserPrefs.getInstance().put("downloadId", downloadId);
        UserPrefs.getInstance().put("versionCode", versionCode);
    }

    /**
     * Removing a DownloadManager job also deletes any file it downloaded; the saved id itself
     * stays in preferences.
     */
    private static void cancelDownload() {
        long downloadId = UserPrefs.getInstance().get("downloadId", -1L);
        DownloadHelper.getInstance().getDownloadManager().remove(downloadId);
    }

    /**
     * For example, a saved code "120" with an offered "121" gives 0 whatever the download holds,
     * so a new download is started; a matching code defers to getDownloadState.
     */
    public static int checkUpgradeState(AppUpgradeResponse response) {
        String versionCode = UserPrefs.getInstance().get("versionCode", "");
        if (versionCode.equals(response.getVersionCode())) {
            return getDownloadState();
        }
        return 0;
    }

    /**
     * Defaults to "0", so when nothing is ignored the max taken in UpgradeService picks the
     * installed version.
     */
    public static String getIgnoredVersion() {
        return UserPrefs.getInstance().get("ignoreVersionCode", "0");
    }

    public static void setIgnoredVersion(String ignoredVersion) {
        UserPrefs.getInstance().put("ignoreVersionCode", ignoredVersion);
    }

    /**
     * APK是否为签名一致的新版本
     *
     * @param apkInfo apk 的packageInfo
     */
    private static boolean isNewerApk(PackageInfo apkInfo, Context context) {
        // A null info (missing or unreadable file), a different package name or a
        // NameNotFoundException all give false. For example, an APK with versionCode 121 against
        // an installed 120 with equal signatures gives true, while 120 against 120 gives false.
        Log.e("Upgrade", "apkInfo..........." + apkInfo);
        boolean result = false;
        if (apkInfo != null) {
            String packageName = context.getPackageName();
            if (apkInfo.packageName.equals(packageName)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    Log.e("Upgrade", "apkInfo.versionCode==" + apkInfo.versionCode + "..packageInfo.versionCode=" + packageInfo.versionCode);
                    if (apkInfo.versionCode > packageInfo.versionCode && hasSameSignatures(apkInfo, packageInfo)) {
                        result = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * A missing or empty signature list on either side counts as a mismatch. Otherwise
     * Arrays.equals compares the signatures pairwise in order, and Signature.equals compares their
     * bytes.
     */
    private static boolean hasSameSignatures(PackageInfo apkInfo, PackageInfo packageInfo) {
        if (apkInfo.signatures == null || apkInfo.signatures.length == 0
                || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            return false;
        }
        return Arrays.equals(apkInfo.signatures, packageInfo.signatures);
    }


    /**
     * 获取下载状态
     *
     * @return 0 未下载或安装包无效，1 正在下载，2 已下载可安装
     */

    private static int getDownloadState() {
        // A saved id of -1 means no download was ever recorded. A successful download whose file
        // fails isNewerApk is removed and reported as 0, so the next handleUpgrade downloads it
        // again. Pending or running gives 1; paused, failed or not found (-1) all give 0.
        long downloadId = UserPrefs.getInstance().get("downloadId", -1L);
        DownloadHelper downloadHelper = DownloadHelper.getInstance();
        if (downloadId != -1) {
            int status = downloadHelper.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                boolean downloadOk = isNewerApk(getApkPackageInfo(APK_PATH), AppAccessor.getContext());
                if (downloadOk) {
                    return 2;
                } else {
                    cancelDownload();
                    return 0;
                }
            } else if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Reads the package name, version and signatures from the archive without installing it; the
     * result is null if the file is missing or cannot be parsed.
     */
    private static PackageInfo getApkPackageInfo(String path) {
        Log.e("Upgrade", "path==" + path);
        final PackageManager pm = AppAccessor.getContext().getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
        if (pi == null) {
            return null;
        }
        return pi;
    }


    /**
     * Fallback for when queuing the download fails: opens the download page through a browser
     * chooser. If no app can handle it, or anything throws, a toast tells the user to update
     * through an app store instead.
     */
    private static void openBrowserForDownload(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://www.download.example/app/download.html");
            intent.setData(content_url);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.resolveActivity(context.getPackageManager());
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastUtils.showToast("下载失败，请打开应用商店或者在应用宝中搜索 园企之家 进行更新");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("下载失败，请打开应用商店或者在应用宝中搜索 园企之家 进行更新");
        }
    }

    /**
     * The id is saved only after enqueue succeeds. Any exception, including the one DownloadHelper
     * rethrows, leads to the browser page.
     */
    private static void startDownload(Context context, String appName, AppUpgradeResponse response) {
        try {
            DownloadHelper downloadHelper = DownloadHelper.getInstance();
            long downloadId = downloadHelper.enqueueDownload(response.getUrl(), appName, "下载完成后点击安装");
            saveDownloadInfo(downloadId, response.getVersionCode());
            Log.d(TAG, "apk start download " + downloadId);
        } catch (Exception e) {
            e.printStackTrace();
            openBrowserForDownload(context);
        }
    }

    /**
     * 0 starts a download, 1 only shows a toast, and 2 installs. If installing throws in state 2,
     * the package is downloaded again.
     */
    public static void handleUpgrade(Context context, String appName, AppUpgradeResponse response) {
        int downloadState = checkUpgradeState(response);
        switch (downloadState) {
            case 0:
                startDownload(context, appName, response);
                break;
            case 1:
                Log.d(TAG, "apk is already downloading");
                ToastUtils.showToast("正在下载应用...");
                break;
            case 2:
                try {
                    installApk(context);
                } catch (Exception e) {
                    startDownload(context, appName, response);
                }
                break;
        }
    }

    /**
     * The installer starts only when the file passes isNewerApk; otherwise the method returns
     * without doing anything. Exceptions are logged and rethrown so callers can show a toast or
     * download again.
     */
    public static void installApk(Context context) throws  Exception{
        try {
            Uri packageURI = Uri.fromFile(new File(APK_PATH));
            boolean res = isNewerApk(getApkPackageInfo(APK_PATH),context);
            if (res) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(packageURI, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            e.printStackTrace();
            throw e;
        }
    }

}
