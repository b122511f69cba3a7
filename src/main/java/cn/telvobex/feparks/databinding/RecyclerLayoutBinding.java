/*
 * Holds the views of a reusable recycler layout: the root, recycler view and loading mask, looked
 * up once through mapBindings. It has no variables, so binding passes only clear the dirty flag.
 * Unlike in the other bindings, rootLayout is public here.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class RecyclerLayoutBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.listview, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RecyclerLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, matching the casts below. Only the root, which is outside sViewsWithIds,
        // gets its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView) bindings[1];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Single flag bit, cleared by the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    /**
     * Only resets the flags; no bound expression exists to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
