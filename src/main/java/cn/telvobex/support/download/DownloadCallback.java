/*
 * Callbacks for one download, each given that task's DownloadInfo; DownloadManager attaches them
 * to tasks under a global tag and a per-screen view tag.
 */
package cn.telvobex.support.download;

/**
 * 下载任务的回调，由{@link DownloadTask}在创建它的线程上调用。
 */
public interface DownloadCallback {

    void onStart(DownloadInfo info);

    /**
     * @param resumable 任务是否可断点续传
     */
    void onProgress(DownloadInfo info, boolean resumable);

    /**
     * @param resumable 为false时已下载的字节被丢弃，下次从头开始
     */
    void onPause(DownloadInfo info, boolean resumable);

    void onFailed(DownloadInfo info);

    void onFinish(DownloadInfo info);
}
