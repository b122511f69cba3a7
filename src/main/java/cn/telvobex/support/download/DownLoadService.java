/*
 * Thin front over one shared DownloadManager: every instance method forwards to
 * getDownloadManager(), which builds the manager lazily on the application context. getInstance
 * can return a plain object made with new before the system creates the service; onCreate then
 * puts the real service in its place. The manager is static, so tasks are the same whichever
 * instance a screen holds.
 */
package cn.telvobex.support.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.telvobex.AppAccessor;

import java.io.File;

/**
 * 附件下载服务，应用启动时开启。下载任务由{@link DownloadManager}管理，服务在后台保持下载进行。
 * 合同、文档、公示等界面通过getInstance()按附件id下载、暂停、查询状态。
 */
public class DownLoadService extends Service {

    private static DownLoadService instance;
    /**
     * Static and shared, so both the placeholder instance and the real service reach the same
     * tasks.
     */
    private static DownloadManager downloadManager;

    /**
     * 服务尚未创建时返回一个只转发给下载管理器的实例
     */
    public static synchronized DownLoadService getInstance() {
        if (instance == null)
            instance = new DownLoadService();
        return instance;
    }

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null)
            downloadManager = new DownloadManager(AppAccessor.getContext());
        return downloadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Takes the same class lock as getInstance, so the swap does not race a caller creating
        // the placeholder.
        synchronized (DownLoadService.class) {
            instance = this;
        }
        getDownloadManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 新建任务时开始下载
     *
     * @return 1 开始了新任务，0 任务已存在，-1 文件已下载
     */
    public int download(String id, String url, String name) {
        // Only a new task is started; 0 and -1 leave the existing task or file alone.
        int result = getDownloadManager().addTask(id, url, name);
        if (result == 1)
            getDownloadManager().startDownload(id);
        return result;
    }

    public void resumeDownload(String id) {
        getDownloadManager().startDownload(id);
    }

    public void stopDownload(String id) {
        getDownloadManager().pauseDownload(id);
    }

    public DownloadTask getDownloadTask(String id) {
        return getDownloadManager().getTask(id);
    }

    /**
     * @param dir 文件所在目录，null为下载目录
     * @return -1 已下载，0 有下载任务（进行中或暂停），1 未下载
     */
    public int getDownloadStatus(String id, String name, String dir) {
        // With dir given, only the "(code)name" part of the download path is looked up in dir; a
        // file found there wins over any task.
        String path = DownloadManager.getFilePath(id, name);
        File file = dir == null ? new File(path) : new File(dir, new File(path).getName());
        if (file.exists())
            return -1;
        if (getDownloadManager().getTask(id) != null)
            return 0;
        return 1;
    }

    /**
     * 所有下载任务的回调
     */
    public void setDownloadCallback(DownloadCallback callback) {
        // Replaces any earlier global callback on every task, not just adds one.
        getDownloadManager().registerCallback(callback);
    }

    public void clearDownloadCallback() {
        getDownloadManager().registerCallback(null);
    }
}
