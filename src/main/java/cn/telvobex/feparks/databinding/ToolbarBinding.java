/*
 * Maps a RelativeLayout root at slot 0 and the toolbar_layout view at slot 1 by id. With no
 * variables, invalidateAll only sets flag 1 and requests a rebind. executeBindings only takes and
 * clears that flag under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class ToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
    }

    /**
     * Typed as a plain View and marked Nullable. The binding never reads or writes it.
     */
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public ToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root. The toolbar view was found by
        // id and keeps its tag.
        this.rootLayout.setTag(null);

        this.toolbarLayout = (View) bindings[1];

        // Stores this binding on the root view so it can later be looked up from that view.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
            // Any non-zero value keeps hasPendingBindings() true until the next executeBindings().
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
