/*
 * Wraps the system DownloadManager for the app-update APK. A single instance, created on first
 * use, holds the download service taken from the application context. enqueueDownload writes to
 * UpgradeHelper.APK_PATH and returns the job id, which the other methods look up to read a status
 * or a local URI.
 */
package cn.telvobex.feparks.function.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import cn.telvobex.AppAccessor;

import java.io.File;

public class DownloadHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DownloadHelper instance = null;

    private DownloadManager downloadManager;

    private DownloadHelper() {
        downloadManager = (DownloadManager) AppAccessor.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    /**
     * Deletes any previous file at APK_PATH first, so an old package is not left at the
     * destination. The notification stays visible during the download and after it completes.
     * Exceptions are printed and rethrown so startDownload can fall back to the browser page.
     */
    public long enqueueDownload(String url, String title, String description) throws  Exception{
        try {
            File file = new File(UpgradeHelper.APK_PATH);
            if(file.exists()) file.delete();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(new File(UpgradeHelper.APK_PATH)));
            request.setTitle(title);
            request.setDescription(description);
            request.setMimeType("application/vnd.android.package-archive");
            return downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Matches only a job with this id whose status is successful, so a pending, failed or unknown
     * id gives null. Otherwise it returns the local URI column of the first row, and the cursor is
     * closed in finally either way.
     */
    public String findCompletedUri(long id) {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(id)
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = downloadManager.query(query);
        String result = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    Log.e("Test", result);

                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns one of the DownloadManager STATUS_* constants, or -1 when no row matches, for
     * example after the job was removed. The finally block still closes the cursor when the return
     * inside try runs.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
