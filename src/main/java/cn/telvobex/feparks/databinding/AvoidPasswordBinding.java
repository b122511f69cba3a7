/*
 * Exposes the toolbar view and an amount text view of its layout without binding any data to them.
 * The constructor maps the tree into a three-slot array, clears the root's marker tag, attaches
 * itself with setRootTag and calls invalidateAll. That call marks one dirty bit and schedules
 * executeBindings, which only resets the bits so that hasPendingBindings turns false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AvoidPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 come from these ids; slot 0 is the root, so mapBindings is asked for three
        // slots.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.avoid_psw_amount_tv, 2);
    }

    @NonNull
    public final TextView avoidPswAmountTv;
    @NonNull
    private final RelativeLayout root;
    @Nullable
    public final View toolbarLayout;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public AvoidPasswordBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avoidPswAmountTv = (TextView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected and the caller gets false.
        return false;
    }
}
