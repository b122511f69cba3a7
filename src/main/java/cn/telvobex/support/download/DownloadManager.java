/*
 * Keeps live downloads in an insertion-ordered map keyed by attachment id, all run on one pool of
 * three threads. The constructor rebuilds tasks from stored records and addTask creates new ones;
 * each task's complete listener drops it from the map and broadcasts ACTION_FINISH_DOWNLOAD. A
 * task holds up to two listeners, one under the global tag shared by all tasks and one under the
 * view tag for a single screen. Tasks are found by id, or by URL for startTask, pauseTask and
 * removeTask.
 */
package cn.telvobex.support.download;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.support.download.store.DownloadRecordStore;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 附件下载任务，按附件id管理。文件下载到下载目录，名为"(文件编码)文件名"。
 * 未完成的任务记录在{@link DownloadRecordStore}中，应用重启后以暂停状态恢复。
 */
public class DownloadManager {

    /** 下载完成后发出的广播，下载管理界面据此刷新 */
    public static final String ACTION_FINISH_DOWNLOAD = "FINISH_DOWNLOAN";

    private static final String GLOBAL_TAG = "global";
    private static final String VIEW_TAG = "view";

    private final Context context;
    /**
     * Core and maximum size are both 3 with an unbounded queue, so at most three downloads run at
     * once and the rest wait in order.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * Insertion order makes getTaskInfos list restored tasks first, then new ones in the order
     * they were added.
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private DownloadCallback globalCallback;

    public DownloadManager(Context context) {
        this.context = context;
        // Restored records are registered with replaceLast false, while addTask passes true;
        // neither path starts the task.
        for (DownloadInfo info : new DownloadRecordStore(context).loadAll()) {
            putTask(info, false);
        }
    }

    public static String getFilePath(String id, String name) {
        // Builds download dir + "/(" + FileUtils.toFileCode(id) + ")" + name, the form
        // AttachmentFileFilter expects.
        return FileUtils.getDownloadDir() + "/(" + FileUtils.toFileCode(id) + ")" + name;
    }

    private void putTask(DownloadInfo info, boolean replaceLast) {
        // The attachment id doubles as the request id, which the complete listener gets back and
        // uses as the map key.
        DownloadTask task = new DownloadTask(context, info, executor, info.getId(), true, replaceLast);
        task.setCompleteListener(new DownloadTask.CompleteCallback() {
            @Override
            public void onComplete(String requestId) {
                // Once removed, getTask returns null, so DownLoadService.getDownloadStatus relies
                // on the file alone.
                tasks.remove(requestId);
                context.sendBroadcast(new Intent(ACTION_FINISH_DOWNLOAD));
            }
        });
        // New tasks take the current global callback, which may be null if none is registered.
        task.addListener(GLOBAL_TAG, globalCallback);
        tasks.put(info.getId(), task);
    }

    /**
     * @return 1 新建了任务，0 任务已存在，-1 文件已下载
     */
    public int addTask(String id, String url, String name) {
        // A known task is checked before the disk, so an id with a task returns 0 even if its file
        // exists.
        if (tasks.containsKey(id))
            return 0;
        String filePath = getFilePath(id, name);
        if (new File(filePath).exists())
            return -1;
        DownloadInfo info = new DownloadInfo();
        info.setId(id);
        info.setUrl(url);
        info.setFileName(name);
        info.setFilePath(filePath);
        // -1: 大小未知，连接后才知道
        info.setTotalSize(-1);
        // The task is only registered; DownLoadService.download starts it when this returns 1.
        putTask(info, true);
        return 1;
    }

    /**
     * 未完成的任务，下载管理界面列出
     */
    public ArrayList<DownloadInfo> getTaskInfos() {
        ArrayList<DownloadInfo> infos = new ArrayList<>();
        for (DownloadTask task : tasks.values())
            infos.add(task.getRequest());
        return infos;
    }

    public DownloadTask getTask(String id) {
        return tasks.get(id);
    }

    public void startDownload(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null)
            task.start();
    }

    public void pauseDownload(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null)
            task.pause();
    }

    /**
     * 某个附件的界面回调，传null解除
     */
    public void setDownloadCallback(String id, DownloadCallback callback) {
        DownloadTask task = tasks.get(id);
        if (task != null)
            task.addListener(VIEW_TAG, callback);
    }

    /**
     * 所有任务共用的回调，传null解除
     */
    public void registerCallback(DownloadCallback callback) {
        globalCallback = callback;
        // Applies to existing tasks now and, through globalCallback, to tasks created later.
        for (DownloadTask task : tasks.values())
            task.addListener(GLOBAL_TAG, callback);
    }

    private DownloadTask findByUrl(String url) {
        for (DownloadTask task : tasks.values()) {
            // Returns the first task in map order with that URL, so with two tasks sharing a URL
            // only the earlier one is reached.
            if (task.getRequest().getUrl().equals(url))
                return task;
        }
        return null;
    }

    public void startTask(String url) {
        DownloadTask task = findByUrl(url);
        if (task != null)
            task.start();
    }

    public void pauseTask(String url) {
        DownloadTask task = findByUrl(url);
        if (task != null)
            task.pause();
    }

    /**
     * 取消任务并删除未完成的文件和记录
     */
    public void removeTask(String url) {
        DownloadTask task = findByUrl(url);
        if (task != null) {
            // Cancelled before the map entry goes, using the task's own request id as the key.
            task.cancel();
            tasks.remove(task.getRequestId());
        }
    }
}
