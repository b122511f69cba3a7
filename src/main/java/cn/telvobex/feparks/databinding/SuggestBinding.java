/*
 * Exposes a single suggest button, inside a LinearLayout root, as a public field, so callers reach
 * it without an id lookup. Beyond that, the binding keeps only its dirty-flag bookkeeping.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Wraps a layout holding one suggest button. Nothing is bound to data, so executeBindings() only
 * clears the dirty bits.
 */
public class SuggestBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // The button is found by id and placed in slot 1 of the two-slot array; the constructor
        // clears the tag only of the root at slot 0.
        sViewsWithIds.put(R.id.suggest_btn, 1);
    }
// views
    @NonNull
        private final LinearLayout rootLayout;
@NonNull
        public final TextView suggestButton;

    public SuggestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestButton = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            // The flags are copied and cleared under the instance lock, so hasPendingBindings
            // reports false after a pass, even when called from another thread.
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the all-ones initial flags with 2, so hasPendingBindings() reports a single pending
     * rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was set.
        return false;
    }
}
