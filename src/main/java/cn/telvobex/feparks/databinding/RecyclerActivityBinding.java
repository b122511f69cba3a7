/*
 * Holds the views of the recycler-activity layout, found once through mapBindings. It declares no
 * variables, so its binding pass only clears the dirty flag. Callers use its public fields, such
 * as recyclerView and loadingMaskView, directly.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class RecyclerActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are found by id, leaving only slot 0, the root, outside this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.main_layout, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.listview, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout mainLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Nullable toolbar, the only view here that callers must null-check.
     */
    @Nullable
    public final android.view.View toolbarLayout;

    public RecyclerActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 toolbar, 2 main layout, 3 recycler view, 4 loading mask.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.recyclerView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView) bindings[3];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[4];
        this.mainLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root is absent from sViewsWithIds, and only its tag is cleared.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; it stays set until executeBindings runs.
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
        return false;
    }

    /**
     * No variable or expression is bound, so there is nothing to write. It only resets the flags,
     * so hasPendingBindings turns false.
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
        // Every variable id is rejected.
        return false;
    }
}
