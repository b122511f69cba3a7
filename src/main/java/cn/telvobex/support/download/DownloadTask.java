/*
 * Downloads the URL of one DownloadInfo on a worker thread run by the given executor, writing into
 * a temporary file in the download directory named "(" + encoded id + ")" + extension, then
 * renaming it to the info's filePath. With resume on, each attempt asks for the remaining bytes
 * through an HTTP Range header, and progress is kept in DownloadRecordStore. The worker never
 * calls listeners itself: it posts message codes to messageHandler, which calls the
 * DownloadCallback listeners and then the CompleteCallback. The downloadedBytes count and the
 * worker reference are shared between the caller's thread and the worker; pause and cancel act on
 * the worker that start created.
 */
package cn.telvobex.support.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.telvobex.support.download.store.DownloadRecordStore;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadTask {
    /**
     * Message codes posted to messageHandler; each one selects a notify method in handleMessage.
     */
    private int startMsg = 0;
    private int pauseMsg = 1;
    private int progressMsg = 2;
    private int failMsg = 3;
    private int finishMsg = 4;
    private final String downloadDir = FileUtils.getDownloadDir();
    private ThreadPoolExecutor executor;
    private DownloadThread downloadThread;
    private DownloadRecordStore recordStore;
    private HashMap<String, DownloadCallback> listeners;
    private boolean resumeEnabled = true;
    /**
     * Bytes kept so far, seeded from the info so a stored record resumes where it stopped; the
     * worker adds each chunk, and getRequest or saveProgress copy it back into the info.
     */
    private long downloadedBytes = 0;
    private String taskId;
    /**
     * run loops while retryCount is below maxRetries, so setting it to maxRetries is how each path
     * ends the worker.
     */
    private int retryCount = 0;
    private int maxRetries = 3;
    private DownloadInfo request;
    private CompleteCallback completeListener;
    private boolean downloading = false;

    public DownloadTask(Context context, DownloadInfo info, ThreadPoolExecutor executor, String id, boolean enableResume, boolean replaceLast) {
        this.resumeEnabled = enableResume;
        this.executor = executor;
        this.taskId = id;
        downloadedBytes = info.getDownloadedSize();
        recordStore = new DownloadRecordStore(context);
        listeners = new HashMap<>();
        request = info;
        // With replaceLast the passed info is written to the record store at once, but only when
        // enableResume is true.
        if (replaceLast) saveProgress();
    }

    /**
     * 确保下载目录存在
     */
    private boolean ensureDownloadDir() {
        try {
            File dir = new File(this.downloadDir);
            if (dir.exists())
                return true;
            if (dir.mkdirs())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存下载进度记录
     */
    private void saveProgress() {
        if (resumeEnabled) {
            request.setDownloadedSize(downloadedBytes);
            recordStore.save(request);
        }
    }

    /**
     * 开始下载
     */
    private void notifyStart() {
        if (!listeners.isEmpty()) {
            for (DownloadCallback c : listeners.values()) {
                c.onStart(getRequest());
            }
        }
    }

    /**
     * 下载行进中
     */
    private void notifyProgress() {
        Log.e("Test", "listenerMap.size()===========" + listeners.size());
        if (!listeners.isEmpty()) {
            for (DownloadCallback c : listeners.values()) {
                c.onProgress(getRequest(), resumeEnabled);
            }
        }
    }

    /**
     * 下载暂停
     */
    private void notifyPause() {
        // Without resume a restart requests the whole file again, so the count returns to 0 before
        // listeners see it.
        if(!resumeEnabled){
            downloadedBytes = 0;
        }
        if (!listeners.isEmpty()) {
            for (DownloadCallback c : listeners.values()) {
                c.onPause(getRequest(), resumeEnabled);
            }
        }
    }

    /**
     * 下载失败
     */
    private void notifyFailed() {
        if (!listeners.isEmpty()) {
            for (DownloadCallback c : listeners.values()) {
                c.onFailed(getRequest());
            }
        }
    }

    /**
     * 下载完成
     */
    private void notifyFinished() {
        if (!listeners.isEmpty()) {
            for (DownloadCallback c : listeners.values()) {
                c.onFinish(getRequest());
            }
        }

        if (completeListener != null)
            completeListener.onComplete(request.getId());
    }

    public String getRequestId(){
        return request.getId();
    }

    /**
     * 设置完成下载的任务
     * @param listener 回调
     */
    public void setCompleteListener(CompleteCallback listener) {
        completeListener = listener;
    }

    public void removeListener(String tag) {
        if (listeners.containsKey(tag))
            listeners.remove(tag);
    }

    /**
     * 添加回调
     * @param tag 回调tag
     * @param listener 回调接口
     */
    public void addListener(String tag, DownloadCallback listener) {
        // A null listener removes the tag instead, so the map holds no null values; a repeated tag
        // replaces the earlier listener.
        if (listener == null) {
            removeListener(tag);
            return;
        }
        listeners.put(tag, listener);
    }

    public void setResumeEnabled(boolean enabled) {
        resumeEnabled = enabled;
    }

    public void start() {
        // Only one worker at a time. retryCount is reset because halt and every ending path leave
        // it at maxRetries, which would make run exit at once.
        if (downloadThread == null) {
            retryCount = 0;
            downloading = true;
            messageHandler.sendEmptyMessage(startMsg);
            downloadThread = new DownloadThread();
            executor.execute(downloadThread);
        }
    }

    /**
     * halt stops the read loop and posts the pause message; remove drops the worker if it is still
     * queued, and clearing the reference lets start make a new one.
     */
    public void pause() {
        if (downloadThread != null) {
            downloading = false;
            downloadThread.halt();
            executor.remove(downloadThread);
            downloadThread = null;
        }
    }

    public void cancel() {
        if (downloadThread != null) {
            downloading = false;
            downloadThread.halt();
            downloadThread = null;
        }
        // Runs even when no worker exists, so a paused task also loses its stored record and
        // temporary file.
        downloadedBytes = 0;
        recordStore.delete(taskId, request.getId());
        File file = new File(downloadDir + "/(" + FileUtils.encodeFileName(request.getId()) + ")" + request.getExtension());
        if (file.exists())
            file.delete();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public long getDownloadedSize() {
        return downloadedBytes;
    }

    public long getTotalSize() {
        return request.getTotalSize();
    }

    /**
     * Percent done, or -1 while the total size is unknown.
     */
    public int getProgress() {
        // Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25; multiplying first, in long,
        // keeps small counts from truncating to 0.
        return request.getTotalSize() > 0 ? (int) (100 * downloadedBytes / request.getTotalSize()) : -1;
    }

    public DownloadInfo getRequest() {
        // Callbacks receive this same shared object, refreshed with the current byte count.
        request.setDownloadedSize(downloadedBytes);
        return request;
    }

    public boolean renameToTarget() {
        Log.e("Doc","RenameFile....");
        File targetFile = new File(request.getFilePath());
        if (targetFile.exists())
            targetFile.delete();
        File localFile = new File(downloadDir + "/(" + FileUtils.encodeFileName(request.getId()) + ")" + request.getExtension());
        String path = request.getFilePath();
        // Parent directory of the target: "/sdcard/docs/a.pdf" gives "/sdcard/docs", created if
        // missing. filePath must contain a '/' for this substring.
        String targetFilePath = path.substring(0, path.lastIndexOf("/"));
        File targetFilePathFile = new File(targetFilePath);
        if (!targetFilePathFile.exists()){
            targetFilePathFile.mkdirs();
        }
        // run deletes the temporary file and posts failure when this returns false.
        return localFile.renameTo(targetFile);
    }

    /**
     * Built with the no-argument Handler constructor, it is bound to the Looper of the thread that
     * creates the task, so every callback runs on that thread, not on the worker.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == startMsg) {
                notifyStart();
            } else if (msg.what == pauseMsg) {
                notifyPause();
            } else if (msg.what == progressMsg) {
                notifyProgress();
            } else if (msg.what == failMsg) {
                notifyFailed();
            } else if (msg.what == finishMsg) {
                notifyFinished();
            }
        }
    };

    /**
     * 下载任务线程
     */
    class DownloadThread extends Thread {
        private InputStream in;
        private RandomAccessFile localFile;
        private HttpURLConnection connection;
        private URL url;
        /**
         * volatile because halt sets it from the caller's thread while the read loop polls it.
         */
        private volatile boolean running = true;
        /**
         * Starts at -1 so the first chunk always posts progress; after that a message goes out
         * only when the whole percent rises.
         */
        private int lastPercent = -1;

        public DownloadThread() {

        }

        private void prepareFile() throws Exception {

            // getContentLength returns -1 when the server sends no length. That case is stored as
            // total size -1, with the file cut to the bytes already kept.
            long filelength = connection.getContentLength();

            // The headers are only logged; nothing here changes the download.
            Map<String, List<String>> maps = connection.getHeaderFields();

            for (String key : maps.keySet()) {
                List<String> values = maps.get(key);
                String curValue = "";
                if (values != null) {
                    Iterator<String> iterator = values.iterator();
                    while (iterator.hasNext()) {
                        curValue += iterator.next();
                    }
                }

                Log.e("Test", "key====" + key + "    values==" + values);
            }

            ensureDownloadDir();
            // "rwd" mode writes file content to storage synchronously; the name matches the one
            // cancel and renameToTarget build.
            localFile = new RandomAccessFile(downloadDir + "/(" + FileUtils.encodeFileName(request.getId()) + ")"
                    + request.getExtension(), "rwd");

            Log.e("Test", "urlfilesize================" + filelength);
            // Example: 1000 bytes kept and a reported length of 4000 give a total of 5000, and the
            // file is sized to 5000 up front.
            if (filelength > 0) {
                // With a Range request the length counts only the bytes still to come.
                request.setTotalSize(resumeEnabled ? downloadedBytes + filelength : filelength);
                localFile.setLength(request.getTotalSize());
            } else {
                request.setTotalSize(-1);
                localFile.setLength(resumeEnabled ? downloadedBytes : 0);
            }

            // Skipped after halt, which saves progress itself.
            if (running)
                saveProgress();
        }

        public void halt() {
            running = false;
            // Keeps run from starting another attempt once the current one unwinds.
            retryCount = maxRetries;
            if (request.getTotalSize() > 0)
                saveProgress();
            messageHandler.sendEmptyMessage(pauseMsg);
        }

        @Override
        public void run() {

            while (retryCount < maxRetries) {
                try {

                    // When the kept bytes already equal the stored total, no request is made: a
                    // progress message is posted and the worker ends without a finish message.
                    if (downloadedBytes == request.getTotalSize()) {
                        downloading = false;
                        Message msg = new Message();
                        msg.what = progressMsg;
                        msg.arg1 = 100;
                        messageHandler.sendMessage(msg);
                        retryCount = maxRetries;
                        downloadThread = null;
                        return;
                    }

                    url = new URL(request.getUrl());
                    connection = (HttpURLConnection) url.openConnection();
                    // Connect timeout 5 s, read timeout 10 s; either expiry throws into the retry
                    // path below.
                    connection.setConnectTimeout(5 * 1000);
                    connection.setReadTimeout(10 * 1000);

                    // The Range header must be set before prepareFile, whose getContentLength
                    // makes the connection.
                    if (resumeEnabled)
                        connection.setRequestProperty("Range", "bytes="
                                + downloadedBytes + "-");
                    prepareFile();

                    if (resumeEnabled) {
                        localFile.seek(downloadedBytes);
                    } else {
                        localFile.seek(0);
                    }

                    in = connection.getInputStream();
                    byte[] buffer = new byte[1024 * 4];
                    int len = -1;
                    Log.e("Test", "localFile===" + localFile);
                    // read runs before running is checked, so a chunk read after halt is dropped,
                    // never written or counted.
                    while ((len = in.read(buffer)) != -1 && running) {
                        localFile.write(buffer, 0, len);
                        downloadedBytes += len;
                        // With a total of -1 the percent is negative, e.g. 8192 bytes give
                        // -819200, so the percent < 0 test posts progress for every chunk.
                        int percent = (int) ((100 * downloadedBytes) / request.getTotalSize());
                        if (percent > lastPercent || percent < 0) {
                            lastPercent = percent;
                            messageHandler.sendEmptyMessage(progressMsg);
                        }
                    }

                    // A total of -1 means the end of the stream, unless halted, is taken as completion.
                    if (downloadedBytes == request.getTotalSize() || (running && request.getTotalSize() == -1)) {
                        if (renameToTarget()) {
                            messageHandler.sendEmptyMessage(finishMsg);
                        } else {
                            File localF = new File(downloadDir + "/(" + FileUtils.encodeFileName(request.getId()) + ")"
                                    + request.getExtension());
                            localF.delete();
                            messageHandler.sendEmptyMessage(failMsg);
                        }
                        // Deleted whether or not the rename succeeded.
                        recordStore.delete(taskId, request.getId());
                        downloadThread = null;
                        downloading = false;
                    } else if (running) {
                        // Thrown so the catch block handles a short stream like any other I/O
                        // error.
                        throw new IOException("Stream ended before the expected size");
                    }

                    retryCount = maxRetries;
                } catch (Exception e) {
                    if (running) {
                        // With resume a failed attempt loops again, reconnecting with a Range from
                        // the bytes already written; with maxRetries 3 the third failure in a row
                        // posts the failure message.
                        if (resumeEnabled) {
                            // 重试，不超过 maxRetries 次
                            retryCount++;
                            if (retryCount >= maxRetries) {
                                if (request.getTotalSize() > 0)
                                    saveProgress();
                                executor.remove(downloadThread);
                                downloadThread = null;
                                downloading = false;
                                messageHandler.sendEmptyMessage(failMsg);
                            }
                        } else {
                            // Without resume nothing is retried: the count is reset and failure is
                            // posted at once.
                            downloadedBytes = 0;
                            retryCount = maxRetries;
                            downloading = false;
                            downloadThread = null;
                            messageHandler.sendEmptyMessage(failMsg);
                        }
                    } else {
                        // Not running means halt stopped the worker, and halt has already posted
                        // the pause message.
                        retryCount = maxRetries;
                    }
                    e.printStackTrace();
                } finally {
                    // Each close has its own try so one failure does not skip the others.
                    try {
                        if (connection != null)
                            connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (in != null)
                            in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (localFile != null)
                            localFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Receives the info's id from notifyFinished, after every DownloadCallback has been told.
     */
    public interface CompleteCallback {
        void onComplete(String requestId);
    }
}
