/*
 * Holds the views of a layout with a root LinearLayout and one button and binds no data. There are
 * no variables, executeBindings only clears the dirty flags, and setVariable rejects every id.
 * Callers reach the button through the public myRecordBtn field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

public class OneYuanMyRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button goes to slot 1 of the two slots that mapBindings fills; slot 0 is the root,
        // found by its binding tag.
        sViewsWithIds.put(R.id.my_record_btn, 1);
    }

    @NonNull
    public final Button myRecordBtn;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OneYuanMyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, OneYuanMyRecordBinding.sViewsWithIds);
        this.myRecordBtn = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Setting 0x2 only makes hasPendingBindings return true until the next executeBindings, which
     * writes no view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists here, so every id, including 57 used by the other bindings, returns
        // false.
        return false;
    }
}
