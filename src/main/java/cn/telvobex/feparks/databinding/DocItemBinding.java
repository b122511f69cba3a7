/*
 * Binds a document list row to two variables: a document (name, size, upload time, type icon) and
 * a download state (file path, icon, status). Each setter stores its value, marks one dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty word under the lock,
 * then rewrites only the views whose inputs changed. The download status picks which of the
 * loading layout, attachment icon and failure hint is visible, and whether the thumbnail or the
 * file icon is shown. A full invalidation marks bit 0x4, which lies in both masks, so every view
 * is refreshed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.view.DonutProgress;

public class DocItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.action_area, 11);
        sViewsWithIds.put(R.id.download_progress_2, 12);
        sViewsWithIds.put(R.id.download_progress, 13);
    }

    @NonNull
    public final RelativeLayout actionArea;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView attachmentIcon;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final DonutProgress downloadProgress;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final ImageView statusImage;
    /**
     * Set only through setDoc. It is read unlocked in executeBindings, so a later setDoc simply
     * marks bit 0x1 again and the next pass picks up the new value.
     */
    @Nullable
    private DocVO mDoc;
    @Nullable
    private DocAdapter.DownloadState mFormItem;
    // bit 0x1: doc, 0x2: formItem, 0x4: invalidate all
    private long mDirtyFlags = -1;

    public DocItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: slot 0 is the root, slots 1–9 are views driven by expressions (their
        // tags are cleared below), and slots 10–13 come from the id map only.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actionArea = (RelativeLayout) bindings[11];
        this.container = (RelativeLayout) bindings[10];
        this.attachmentIcon = (ImageView) bindings[6];
        this.attachmentIcon.setTag(null);
        this.downloadProgress = (DonutProgress) bindings[13];
        this.downloadProgressBar = (ProgressBar) bindings[12];
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.fileIcon = (ImageView) bindings[2];
        this.fileIcon.setTag(null);
        this.thumbnailImage = (ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[0];
        this.actionLayout.setTag(null);
        this.statusImage = (ImageView) bindings[8];
        this.statusImage.setTag(null);
        this.hintText = (TextView) bindings[9];
        this.hintText.setTag(null);
        this.sizeText = (TextView) bindings[4];
        this.sizeText.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[7];
        this.itemLayout.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The views change only on the next executeBindings, not in this call. Passing null is allowed
     * and blanks the name, size and time texts.
     */
    public void setDoc(@Nullable DocVO Doc) {
        this.mDoc = Doc;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 57 is the same id that setVariable routes back to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, which only the 0x6 branch of executeBindings reads, so the document texts are
     * left alone.
     */
    public void setFormItem(@Nullable DocAdapter.DownloadState FormItem) {
        this.mFormItem = FormItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLayoutVisibility = 0;
        int attachmentIconVisibility = 0;
        boolean formItemIsImage = false;
        String docAttsize = null;
        boolean formItemFailed = false;
        DocVO doc = mDoc;
        int hintTextVisibility = 0;
        boolean formItemNotImage = false;
        String docName = null;
        String formItemFilePath = null;
        DocAdapter.DownloadState formItem = mFormItem;
        String docUploadtime = null;
        Drawable docFileIcon;

        // Mask 0x5 covers setDoc (0x1) and invalidateAll (0x4). With a null doc, name, size and
        // time stay null and the icon lookup gets a null name.
        if ((dirtyFlags & 0x5L) != 0) {

            if (doc != null) {
                docAttsize = doc.getAttsize();
                docName = doc.getName();
                docUploadtime = doc.getUploadtime();
            }
            docFileIcon = FileUtils.getFileIcon(docName);
        } else {
            docUploadtime = null;
            docFileIcon = null;
            docName = null;
            docAttsize = null;
        }
        int formItemStatus;
        Drawable formItemIcon;
        if ((dirtyFlags & 0x6L) != 0) {

            // A null download state is treated as status 0. The loading layout is then visible and
            // the attachment icon and hint are hidden.
            if (formItem != null) {
                formItemFilePath = formItem.getFilePath();
                formItemIcon = formItem.getIcon();
                formItemStatus = formItem.getStatus();
            } else {
                formItemStatus = 0;
                formItemIcon = null;
                formItemFilePath = null;
            }
            formItemIsImage = FileUtils.isImageFile(formItemFilePath);
            boolean formItemCompleted = formItemStatus == 1;
            formItemFailed = formItemStatus == -1;
            boolean formItemLoading = formItemStatus == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemIsImage) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemCompleted) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemFailed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemLoading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            formItemNotImage = !formItemIsImage;
            // Status 1 shows the attachment icon, -1 shows the hint text and 0 shows the loading
            // layout. Any other status hides all three.
            attachmentIconVisibility = formItemCompleted ? View.VISIBLE : View.GONE;
            hintTextVisibility = formItemFailed ? View.VISIBLE : View.GONE;
            itemLayoutVisibility = formItemLoading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemNotImage) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            formItemStatus = 0;
            formItemIcon = null;
        }

        // the status is only consulted for image files (bit 0x8000)
        boolean formItemNotFailed = (dirtyFlags & 0x8000L) != 0 && formItemStatus != -1;
        int thumbnailVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // thumbnail: image file and status == -1
            if (!formItemIsImage) {
                // This clears only the local copy. hintTextVisibility was already taken from the
                // uncleared value, so a non-image with status -1 still shows the hint while its
                // thumbnail stays GONE.
                formItemFailed = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemFailed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            thumbnailVisibility = formItemFailed ? View.VISIBLE : View.GONE;
        } else {
            thumbnailVisibility = 0;
        }
        int fileIconVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // file icon: not an image file or status != -1
            if (formItemNotImage) {
                // Together with the thumbnail rule, exactly one of thumbnail and file icon is
                // visible after a download-state update. For example, an image with status -1
                // shows the thumbnail, an image with status 0 shows the file icon, and a non-image
                // always shows the file icon.
                formItemNotFailed = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (formItemNotFailed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            fileIconVisibility = formItemNotFailed ? View.VISIBLE : View.GONE;
        } else {
            fileIconVisibility = 0;
        }
        // The download state's icon goes to both attachmentIcon and statusImage. The thumbnail is
        // loaded from the file path whether or not it ends up visible.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, formItemIcon);
            this.attachmentIcon.setVisibility(attachmentIconVisibility);
            this.fileIcon.setVisibility(fileIconVisibility);
            ViewBindings.loadImage(this.thumbnailImage, formItemFilePath);
            this.thumbnailImage.setVisibility(thumbnailVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, formItemIcon);
            this.hintText.setVisibility(hintTextVisibility);
            this.itemLayout.setVisibility(itemLayoutVisibility);
        }

        // The file icon's drawable comes from the document's name while its visibility comes from
        // the download state, so setDoc and setFormItem each refresh only their own half.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, docName);
            ImageViewBindingAdapter.setImageDrawable(this.fileIcon, docFileIcon);
            TextViewBindingAdapter.setText(this.sizeText, docAttsize);
            TextViewBindingAdapter.setText(this.timeText, docUploadtime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both 0x5 and 0x6, so the next pass reapplies every view even if
            // neither setter was called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 57 and 15 are accepted. A variable of the wrong type fails the cast with
        // ClassCastException, and any other id returns false without touching state.
        if (57 == variableId) {
            setDoc((DocVO) variable);
        } else if (15 == variableId) {
            setFormItem((DocAdapter.DownloadState) variable);
        } else {
            return false;
        }
        return true;
    }
}
