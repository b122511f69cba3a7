/*
 * Binds a screen layout made of a root relative layout, a toolbar area and a frame that hosts a
 * fragment, and exposes the frame and toolbar to callers. With no variables, executeBindings only
 * clears the dirty flags that invalidateAll sets, and setVariable accepts nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class DocListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar area maps to slot 1 and the fragment frame to slot 2. Slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.doc_list_frg, 2);
    }

    @NonNull
    public final FrameLayout docListFragment;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Declared Nullable and typed as a plain View, unlike the other fields; it is taken straight
     * from slot 1 without a cast check beyond View.
     */
    @Nullable
    public final View toolbarLayout;
    private long mDirtyFlags = -1;

    public DocListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.docListFragment = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x2, so hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
