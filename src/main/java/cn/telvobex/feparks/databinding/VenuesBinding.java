/*
 * Binds a venue tile: an image view and two text views under a frame root, with the root exposed
 * as a field. executeBindings takes the resource name and the image string from the venues field.
 * The same name goes to both text views, and the image string is handed to the shared image
 * loader. setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.VenuesVO;
import cn.telvobex.support.component.ViewBindings;

public class VenuesBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView name;
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout root;
    @NonNull
    private final TextView title;
    @Nullable
    private VenuesVO venues;
    @NonNull
    private final ImageView venuesImage;

    public VenuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0, the image at 1, the name at 2 and the title at 3, all found
        // by layout tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.venuesImage = (ImageView) bindings[1];
        this.venuesImage.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting the flags under the lock means a change made meanwhile leaves
            // a nonzero flag for the next pass.
            this.mDirtyFlags = 0L;
        }

        VenuesVO venues = this.venues;
        String res_name = null;
        String venues_img = null;
        // Mask 3 passes for either dirty bit. When venues is null, both strings stay null and are
        // still applied below.
        if ((dirtyFlags & 3L) != 0L ) {
            if (venues != null) {
                res_name = venues.getRes_name();
                venues_img = venues.getVenues_img();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The image and both texts are updated in the same pass, so the tile never shows a new
            // name with an old picture.
            ViewBindings.loadImage(venuesImage, venues_img);
            TextViewBindingAdapter.setText(this.name, res_name);
            TextViewBindingAdapter.setText(this.title, res_name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the constructor's -1 with the full-refresh bit 2, so the first pass fills
            // all three views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with that id is handled by this
        // layout.
        return false;
    }
}
