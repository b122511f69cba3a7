/*
 * Binds a layout whose root is one HistogramHorizonView, exposed as histogramView, with no
 * variables or observed fields. The constructor captures the view and calls invalidateAll, which
 * marks bit 0x2 pending and requests a rebind. executeBindings then only takes and clears the
 * flags, so hasPendingBindings returns false until invalidateAll runs again.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.function.homepage.view.HistogramHorizonView;

public class HistogramBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final HistogramHorizonView histogramView;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 0x2
     * straight away.
     */
    private long dirtyFlags = -1;
    
    public HistogramBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root itself, located through its binding tag rather than an id. The tag is
        // cleared once the view is captured.
        this.histogramView = (HistogramHorizonView) bindings[0];
        this.histogramView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock. Nothing is bound here, so clearing
            // is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
