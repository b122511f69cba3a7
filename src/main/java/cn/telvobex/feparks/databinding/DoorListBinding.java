/*
 * Holds typed references to a door list screen: a refresh layout wrapping a scroll view, a main
 * container, a recycler view for the doors, and a loading mask. The constructor finds each view by
 * id through mapBindings, then invalidates. No variables are bound, so a rebind only clears the
 * pending flags and never writes to a view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public class DoorListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NoScrollRecyclerView doorList;
    @NonNull
    public final LoadingMaskView loadingMask;
    @NonNull
    public final LinearLayout mainContainer;
    /**
     * Slot 0, the layout root. It is private, so callers reach it through getRoot() instead.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FEParksRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView scrollWrap;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 5 hold the views found by these ids, and slot 0 is the root. That is why
        // mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr, 1);
        sViewsWithIds.put(R.id.scroll_wrap, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.door_list, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    public DoorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.doorList = (NoScrollRecyclerView) bindings[4];
        this.loadingMask = (LoadingMaskView) bindings[5];
        this.mainContainer = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (FEParksRefreshLayout) bindings[1];
        this.scrollWrap = (ScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables, this only swaps the pending flags to 0 under the lock; no view is written
     * here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
