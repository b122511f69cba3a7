/*
 * Holds typed references to the toolbar, image and text-button views of its layout, and tracks
 * whether a rebind is pending. The constructor fills a four-slot array through mapBindings, keeps
 * the slots it exposes, links itself to the root and calls invalidateAll. invalidateAll sets a
 * dirty bit and schedules executeBindings, which only consumes the bits because the layout binds
 * no variables or expressions.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ApplyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, found by its tag rather than by this table, so listed ids start at
        // 1; the array size passed to mapBindings must cover the highest slot, here 3.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.apply_img, 2);
        sViewsWithIds.put(R.id.apply_btn, 3);
    }

    @NonNull
    public final TextView applyBtn;
    @NonNull
    public final ImageView applyImg;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final RelativeLayout root;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public ApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.applyBtn = (TextView) bindings[3];
        this.applyImg = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, before setRootTag links
        // this binding to it.
        this.root.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the bits under the same lock that hasPendingBindings uses ends the pending
            // state; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
