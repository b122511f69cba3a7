/*
 * Binds a single-image layout. executeBindings passes the imageUrl field to ViewBindings.loadImage
 * for the one ImageView whenever bit 1 or bit 2 of mDirtyFlags is set. The constructor maps the
 * root and the image, then calls invalidateAll, and setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.support.component.ViewBindings;

public class ImageItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView image;

    private long mDirtyFlags = -1;

    /**
     * Read without the lock in executeBindings(). When null, the image view is loaded with null.
     */
    @Nullable
    private String imageUrl;

    public ImageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No ids are mapped, so the image at slot 1 is found through its binding tag, which
        // setTag(null) then clears.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.image = (ImageView) bindings[1];
        this.image.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock, so a flag set later survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String url = imageUrl;

        // invalidateAll() sets bit 2, which mask 3 includes, so the first pass always loads the
        // image.
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.loadImage(this.image, url);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so no variable can be set on this binding through the generic
        // setter.
        return false;
    }
}
