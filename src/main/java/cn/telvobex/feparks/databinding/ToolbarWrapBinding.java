/*
 * Holds a layout made of a root RelativeLayout, an optional toolbar include and a wrap
 * FrameLayout, located once by mapBindings. With no bound variables, invalidateAll only sets bit
 * 0x1, executeBindings only clears it, and setVariable returns false for any id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class ToolbarWrapBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final FrameLayout wrap;
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Toolbar and wrap map to slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.wrap, 2);
    }

    public ToolbarWrapBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup, then replaced by 0x1 when invalidateAll runs at the end.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ToolbarWrapBinding.sIncludes,
                ToolbarWrapBinding.sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Null when the layout has no toolbar include, hence the nullable field.
        this.toolbarLayout = (View) bindings[1];
        this.wrap = (FrameLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and clear under the lock, leaving hasPendingBindings false until
            // invalidateAll runs again.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
