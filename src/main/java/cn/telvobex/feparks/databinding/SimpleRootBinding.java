/*
 * Binds a layout whose only mapped view is its RelativeLayout root. With no id map, mapBindings
 * fills one slot from the root's tag, and that tag is then cleared. Apart from that, a binding
 * pass only resets dirtyFlags under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class SimpleRootBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Null because no view other than the root needs a slot.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public SimpleRootBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough, since slot 0 is the root.
        Object[] views = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);

        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the scheduled pass resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
