/*
 * Lists documents in a load-more recycler and keeps a cached DownloadState for each document id,
 * which drives the row's icon and progress display. On bind, getDownloadState builds that state on
 * first use from DownLoadService and caches it in downloadStates. refreshItem, startDownload and
 * pauseDownload change or drop cached entries and then ask the list to redraw. Taps on a row are
 * passed to an optional DocActionListener as item, download or open events; with no listener set
 * they do nothing.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DocItemBinding;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.HashMap;
import java.util.Map;

public class DocAdapter extends LoadMoreAdapter<DocVO> {
    private Context adapterContext;
    private DocActionListener listener;

    /**
     * Keyed by document id. An entry lives until refreshItem or pauseDownload removes it, so later
     * binds reuse it instead of querying the download service again. Documents sharing an id share
     * one entry.
     */
    private Map<String, DownloadState> downloadStates = new HashMap<>();

    public DocAdapter(Context context) {
        super(context);
        this.adapterContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        DocItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_doc_item, parent, false);
        // Tints the indeterminate spinner with the theme's primary colour, multiplied into the
        // drawable. This runs once per created holder, not on every bind.
        binding.downloadProgressBar.getIndeterminateDrawable().setColorFilter(
                ThemeDrawables.getThemeColor(adapterContext.getTheme(), R.attr.primary_color), PorterDuff.Mode.MULTIPLY);
        DocViewHolder viewHolder = new DocViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * On a cache miss, asks the service for a status and caches the result. Status 0 with a task
     * that is downloading gives status 0 plus the task's current progress, for example {status 0,
     * progress 40}. Status 0 with an idle task is stored as 1. Any other status is copied as is,
     * together with a temp path built from the id and name.
     */
    public DownloadState getDownloadState(DocVO doc) {
        DownloadState downloadState = downloadStates.get(doc.getId());
        if (downloadState == null) {
            downloadState = new DownloadState();
            int status = DownLoadService.getInstance().getDownloadStatus(doc.getId(), doc.getName(), null);
            if (status == 0) {
                if (DownLoadService.getInstance().getDownloadTask(doc.getId()).isDownloading()) {
                    downloadState.setStatus(0);
                    downloadState.setProgress(DownLoadService.getInstance().getDownloadTask(doc.getId()).getProgress());
                } else {
                    // Status 1 is also DownloadState's default, so an idle task ends up looking
                    // like a document that was never started.
                    downloadState.setStatus(1);
                }
            } else {
                downloadState.setStatus(status);

                // A file path is recorded only for non-zero statuses; for status 0 it stays null.
                String tempPath = FileUtils.buildTempFilePath(doc.getId(), doc.getName());
                downloadState.setFilePath(tempPath);
            }
            downloadStates.put(doc.getId(), downloadState);
        }
        return downloadState;
    }

    public DocActionListener getActionListener() {
        return listener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DocViewHolder docViewHolder = (DocViewHolder) holder;
        final DocVO doc = getData().get(position);

        docViewHolder.getBinding().itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(doc);
                }
            }
        });

        // The state is fetched, and created if needed, before binding, so the row and the cache
        // always hold the same object.
        DownloadState downloadState = getDownloadState(doc);
        docViewHolder.getBinding().setFormItem(downloadState);
        docViewHolder.getBinding().setDoc(doc);

        // A negative progress shows the indeterminate spinner. Zero or more shows the determinate
        // bar at that value. New states start at 0, so only a negative value taken from the
        // download task selects the spinner.
        if (downloadState.progress < 0) {
            docViewHolder.getBinding().downloadProgress.setVisibility(View.GONE);
            docViewHolder.getBinding().downloadProgressBar.setVisibility(View.VISIBLE);
        } else {
            docViewHolder.getBinding().downloadProgress.setVisibility(View.VISIBLE);
            docViewHolder.getBinding().downloadProgressBar.setVisibility(View.GONE);
            docViewHolder.getBinding().downloadProgress.setProgress(downloadState.progress);
        }
        docViewHolder.getBinding().executePendingBindings();
        // Three separate tap targets: itemLayout sends an item click, attachmentIcon a download
        // click, and hintText an open click.
        docViewHolder.getBinding().attachmentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick(doc);
                }
            }
        });
        docViewHolder.getBinding().hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenClick(doc);
                }
            }
        });
    }

    public void setListener(DocActionListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the cached state so the next bind rebuilds it from the service, then redraws only that
     * row. For an unknown id the removal is harmless and nothing is notified.
     */
    public void refreshItem(String docId) {
        downloadStates.remove(docId);
        // For documents [a, b, c], positionOf("b") returns 2, one more than its list index.
        int index = positionOf(docId);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    // adapter positions are counted from 1 here
    private int positionOf(String docId) {
        int index = 1;
        for (DocVO doc : getData()) {
            if (doc.getId().equals(docId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Sets status 0 on the cached state, creating it first if needed, and redraws every row; the
     * stored progress is not reset.
     */
    public void startDownload(DocVO doc) {
        getDownloadState(doc).setStatus(0);
        notifyDataSetChanged();
    }

    /**
     * A null or empty id always gives false. Calling equals on the argument means a document with
     * a null id does not throw.
     */
    public boolean containsDoc(String docId) {
        if (StringUtils.isNotEmpty(docId)) {
            for (DocVO doc : getData()) {
                if (docId.equals(doc.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the entry first, so getDownloadState queries the service afresh and takes its
     * progress and file path. Status 1 is then forced, whatever the service reported.
     */
    public void pauseDownload(DocVO doc) {
        downloadStates.remove(doc.getId());
        getDownloadState(doc).setStatus(1);
        notifyDataSetChanged();
    }

    /**
     * Receives the three row actions. Every callback gets the DocVO bound to the tapped row.
     */
    public interface DocActionListener {
        void onItemClick(DocVO doc);

        void onDownloadClick(DocVO doc);

        void onOpenClick(DocVO docVO);
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {
        private DocItemBinding binding;

        public DocViewHolder(View view) {
            super(view);
        }

        public DocItemBinding getBinding() {
            return binding;
        }

        public void setBinding(DocItemBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Per-document display state, bound to the row as formItem. status starts at 1 and progress at
     * 0 until getDownloadState or the adapter's actions change them.
     */
    public static class DownloadState {
        private String filePath;
        private int status = 1;
        private int progress = 0;

        public int getStatus() {
            return status;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Maps status -1 to pay_success and 0 to pause. Every other value, including the default
         * 1, keeps the download icon.
         */
        public Drawable getIcon() {
            int iconId = R.drawable.download;
            switch (status) {
                case -1:
                    iconId = R.drawable.pay_success;
                    break;
                case 0:
                    iconId = R.drawable.pause;
                    break;
                default:
                    break;
            }
            return ResourceUtils.getDrawableById(iconId);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
