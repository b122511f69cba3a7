/*
 * Holds references for a progress layout: a root LinearLayout plus a ProgressBar and a TextView
 * found by id. No binding code writes to any view. markDirty and invalidateAll set bit 0x1 and
 * schedule a rebind, and executeBindings only swaps the mask to zero, so the only visible effect
 * of a rebind is that hasPendingBindings turns false. setVariable accepts no id, so the binding
 * carries no data.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class PayingProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.paying_tv, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView payingText;
    @NonNull
    public final ProgressBar progressBar;

    private long dirtyFlags;

    public PayingProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: 0 is the tagged root, 1 the progress bar and 2 the text, matching the ids
        // registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is tagged in the layout, so only its tag is cleared; the id-mapped views
        // are left untouched.
        this.rootLayout.setTag(null);
        this.payingText = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        markDirty();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
