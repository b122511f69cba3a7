/*
 * Wraps a layout whose single view is a NoScrollGridView and exposes it as gridView. Nothing is
 * bound from data, so the binding cycle only sets and clears flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.support.view.NoScrollGridView;

public class GridBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NoScrollGridView gridView;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // No includes and no id map, so mapBindings finds the single view without an id lookup.
        sViewsWithIds = null;
    }

    public GridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = (long) -1;
        // Asks for one slot, and that slot holds the grid view.
        this.gridView = (NoScrollGridView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.gridView.setTag(null);
        setRootTag(root);
        // Sets bit 2 and schedules a pass, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
