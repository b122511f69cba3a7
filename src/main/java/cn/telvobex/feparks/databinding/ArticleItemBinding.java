/*
 * Binds one article list row: the constructor pulls the row's views out of the inflated layout,
 * and executeBindings passes the single imageUrl to ViewBindings for both the photo and the
 * head-icon image. refreshDirty and invalidateAll mark the one binding bit and ask the library to
 * rebind. executeBindings then takes and clears that bit under the instance lock before it touches
 * any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;

public class ArticleItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id alone, not by a binding tag, go into fixed slots 3 to 7 of the array
        // that mapBindings fills; slots 0 to 2 hold the tagged root, photo and icon views.
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.username, 4);
        viewIdMap.put(R.id.time, 5);
        viewIdMap.put(R.id.like, 6);
        viewIdMap.put(R.id.comment, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * refreshDirty narrows it to bit 2; executeBindings acts only when a bit in 0x3 is set.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final TextView commentTv;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView likeTv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView usernameTv;
    @Nullable
    private String imageUrl;

    public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, includes, viewIdMap);
        this.commentTv = (TextView) bindings[7];
        this.photoImage = (ImageView) bindings[1];
        // Only the tagged views clear their tag after mapping, so the binding-tag strings do not
        // stay on them; the views mapped by id are left as they are.
        this.photoImage.setTag(null);
        this.likeTv = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[5];
        this.titleTv = (TextView) bindings[3];
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.usernameTv = (TextView) bindings[4];
        setRootTag(view);
        refreshDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a refreshDirty that arrives
        // mid-bind sets bits for a following pass instead of having them wiped here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.photoImage, imageUrl);
            ViewBindings.loadHeadImage(this.iconImage, imageUrl);
        }
    }

    public void refreshDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
