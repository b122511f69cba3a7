/*
 * Bridges document list adapters and the shared download service. Adapters report user taps
 * through the action methods, which start, resume, stop or open a download, and the service
 * reports progress back through the callback methods. Registered adapters are held in one list,
 * and each callback is routed by document id to the first adapter whose containsDoc accepts that
 * id, which then refreshes or updates that row. register must run before events can be routed, and
 * releaseAll detaches every adapter and empties the list.
 */
package cn.telvobex.feparks.function.service.doc;

import android.util.Log;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.download.DownloadCallback;
import cn.telvobex.support.download.DownloadInfo;
import cn.telvobex.support.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class DocDownloadListener implements DocAdapter.DocActionListener, DownloadCallback {

    /**
     * Adapters in registration order; lookup returns the first match, so a document shown by two
     * adapters updates only the earlier one.
     */
    private List<DocAdapter> handlers = new ArrayList<>();

    /**
     * 根据文档ID进行分发事件
     */
    private void dispatchById(String docId) {
        // An id that no registered adapter contains is silently ignored.
        DocAdapter handler = findHandler(docId);
        if (handler != null)
            handler.refreshItem(docId);
    }

    /**
     * 查找包含文档的handler
     */
    private DocAdapter findHandler(String docId) {
        for (DocAdapter handler : handlers) {
            if (handler.containsDoc(docId))
                return handler;
        }
        // Null means no adapter shows this document; every caller checks for it.
        return null;
    }

    private void startDownload(DocVO item) {
        // Called only when download() returned 0; the existing task's state decides between a
        // "downloading" toast and a resume.
        boolean isDownloading = DownLoadService.getInstance().getDownloadTask(item.getId()).isDownloading();
        if (isDownloading) {
            ToastUtils.showToast("正在下载...");
        } else {
            // Resume the service task first, then let the adapter switch the row to its
            // downloading state.
            DownLoadService.getInstance().resumeDownload(item.getId());
            DocAdapter handler = findHandler(item.getId());
            if (handler != null) {
                handler.startDownload(item);
            }
        }
    }

    public void releaseAll() {
        for (DocAdapter handler : handlers)
            handler.setListener((DocAdapter.DocActionListener) null);
        // After clearing, callbacks for any id find no adapter and are dropped.
        handlers.clear();
    }

    /**
     * 注册一个{@link DocAdapter}对象
     */
    public void register(DocAdapter handler) {
        if (handler != null) {
            handlers.add(handler);
            // Each registered adapter reports its clicks back to this object.
            handler.setListener(this);
        }
    }

    public void registerAll(List<DocAdapter> handlers) {
        if (handlers != null) {
            // A null list is ignored, and null entries are skipped by register.
            for (DocAdapter handler : handlers)
                register(handler);
        }
    }

    @Override
    public void onItemClick(DocVO item) {
        // An item click stops the download: the service task stops first, then the row switches to
        // paused.
        DownLoadService.getInstance().stopDownload(item.getId());
        DocAdapter handler = findHandler(item.getId());
        if (handler != null) {
            handler.pauseDownload(item);
        }
        Log.e("Doc", "onDocDownloadStop----");
    }

    @Override
    public void onDownloadClick(DocVO item) {
        // Result codes as handled below: 1 sets this object as the service callback and marks the
        // row started, 0 takes the resume path, -1 shows "file already downloaded"; any other
        // value does nothing.
        int result = DownLoadService.getInstance().download(item.getId(), item.getUrl(), item.getName());
        if (result == 1) {
            // The callback is set here only for result 1; FormViewActivity also sets it on each
            // resume.
            DownLoadService.getInstance().setDownloadCallback(this);
            DocAdapter handler = findHandler(item.getId());
            if(handler != null){
                handler.startDownload(item);
            }
        } else if (result == 0) {
            startDownload(item);
        } else if (result == -1) {
            ToastUtils.showToast("文件已下载");
        }
    }

    @Override
    public void onOpenClick(DocVO item) {
        // Opens the file at the path built from id and name, the same pair given to download(),
        // using the application context.
        FileUtils.openFile(FileUtils.buildTempFilePath(item.getId(), item.getName()), AppAccessor.getContext());
    }

    @Override
    public void onStart(DownloadInfo info) {
        dispatchById(info.getId());
    }

    @Override
    public void onProgress(DownloadInfo info, boolean error) {
        // The guard avoids dividing by zero before the total size is known; for example, 512 of
        // 2048 bytes logs 25, and 100L keeps the product in long arithmetic.
        if (info.getTotalSize() != 0)
            Log.e("Doc", "onProgress===" + info.getDownloadedSize() * 100L / info.getTotalSize());
        dispatchById(info.getId());
    }

    @Override
    public void onPause(DownloadInfo info, boolean pause) {
        // A pause only logs; the row is not refreshed here.
        Log.e("Doc", "onStop....");
    }

    @Override
    public void onFinish(DownloadInfo info) {
        dispatchById(info.getId());
    }

    @Override
    public void onFailed(DownloadInfo info) {
        // A failure shows a toast and also refreshes the row.
        ToastUtils.showToast("下载失败");
        dispatchById(info.getId());
    }
}
