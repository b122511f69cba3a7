/*
 * Shows one TakeFileAdapter.FileItem in a gallery cell. setGalleryItem stores the item and flags
 * it; executeBindings then derives the name, type, icon and view visibility from it.
 * FileUtils.isImageFile on the path decides which of two views shows: urlImage, which loads the
 * path, or photoView, which shows the icon from FileUtils.getFileIcon. container and delButton are
 * located but never written here, so callers handle them directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.FileUtils;

public class GalleryItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView delButton;
    @NonNull
    public final TextView nameText;
    /**
     * Current file item; while it is null, the name, type and path all stay null during binding.
     */
    @Nullable
    private cn.telvobex.support.gallery.TakeFileAdapter.FileItem galleryItem;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final ImageView urlImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 1 means the item changed and bit 4 means a full refresh; mask 5 in executeBindings
     * covers both.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container sits at slot 5 and del_btn at slot 6, found by id; the other views come from
        // their binding tags.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.del_btn, 6);
    }

    public GalleryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = (long) -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // container and delButton keep their tags because they are id-mapped and never bound.
        this.container = (RelativeLayout) bindings[5];
        this.delButton = (ImageView) bindings[6];
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        this.urlImage = (ImageView) bindings[2];
        this.urlImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 4 and schedules the first pass, so every view is filled even before an item is
        // set.
        invalidateAll();
    }

    /**
     * Stores the item, sets bit 1 and schedules a rebind. It notifies listeners with id 57, the
     * same id setVariable matches.
     */
    public void setGalleryItem(@Nullable cn.telvobex.support.gallery.TakeFileAdapter.FileItem GalleryItem) {
        this.galleryItem = GalleryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String galleryItemName = null;
        String str = null;
        Drawable drawable = null;
        String galleryItemPath = null;
        int urlImageVisibility = 0;
        int photoViewVisibility = 0;
        cn.telvobex.support.gallery.TakeFileAdapter.FileItem galleryItem = this.galleryItem;
        if ((5 & dirtyFlags) != 0) {
            if (galleryItem != null) {
                galleryItemName = galleryItem.getName();
                str = galleryItem.getType();
                galleryItemPath = galleryItem.getPath();
            }
            // These two calls run even when the item is null, so getFileIcon and isImageFile then
            // receive null.
            drawable = FileUtils.getFileIcon(str);
            boolean isImage = FileUtils.isImageFile(galleryItemPath);
            if ((5 & dirtyFlags) != 0) {
                if (isImage) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            // image files show the loaded image, other files the type icon
            urlImageVisibility = isImage ? 0 : 8;
            // In numbers: an image path gives urlImage 0 (View.VISIBLE) and photoView 8
            // (View.GONE); any other path gives the reverse.
            photoViewVisibility = isImage ? 8 : 0;
        }
        if ((dirtyFlags & 5) != 0) {
            // nameText receives the item's type string, and titleText, below, receives its name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, str);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.photoView, drawable);
            this.photoView.setVisibility(photoViewVisibility);
            // loadImage runs for non-image paths too; only the visibility set next hides the
            // result.
            ViewBindings.loadImage(this.urlImage, galleryItemPath);
            this.urlImage.setVisibility(urlImageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, galleryItemName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; this includes the bit 4 left by invalidateAll until the first
        // pass runs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setGalleryItem((cn.telvobex.support.gallery.TakeFileAdapter.FileItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
