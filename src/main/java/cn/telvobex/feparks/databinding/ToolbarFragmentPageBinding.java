/*
 * Binds the same toolbar-and-container layout shape as the plain fragment binding: a
 * RelativeLayout root, a toolbar row, a title and a fragment container, with no variables.
 * mapBindings fills a four-slot array, the private constructor casts slots 1 to 3 into the base
 * class fields, and the root is tagged before the first invalidate. Only the dirty flag changes
 * afterwards, since executeBindings clears it and updates no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ToolbarFragmentPageBinding extends AbstractToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table for mapBindings; ids take slots 1 to 3 because slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ToolbarFragmentPageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 4 so that the highest slot, 3, fits; adding an id needs a larger size
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the container, toolbar row and title in that order, which
        // here are slots 3, 1 and 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Setting the flag to 1 keeps hasPendingBindings true until the next executeBindings
        // clears it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
