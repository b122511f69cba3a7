/*
 * Gives typed access to a function list screen. The constructor maps a three-slot array from the
 * root and the two ids in the static block, producing the list view and the toolbar view. No data
 * is bound, so executeBindings only clears the pending bits and setVariable declines every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class FunctionListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    @NonNull
    private final RelativeLayout rootLayout;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public final ListView functionList;
    /**
     * Nullable and typed as plain View, so callers cast it and check for null before use.
     */
    @Nullable
    public final View toolbarLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This layout uses bit 1 for a full rebind, because it has no variable that would
            // claim that bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public FunctionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Size 3 covers root slot 0 plus id slots 1 and 2. Any higher slot added in the static
        // block needs a larger size here.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.functionList = (ListView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FunctionListBinding.sViewsWithIds.put(R.id.toolbar_layout, 1);
        FunctionListBinding.sViewsWithIds.put(R.id.function_list_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
