/*
 * Binds the fragment-pager layout, which has no variables. It casts three mapped views into
 * BaseContainerBinding's fields, clears the root's tag, and otherwise only tracks whether a pass
 * is pending through dirtyFlags, guarded by synchronized(this).
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class FragmentPagerBinding extends BaseContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.frg_container, 2);
    }

    private long dirtyFlags = -1L;

    public FragmentPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped while building the arguments, since this(...) must be the first
        // statement; 3 slots cover the root plus the two id-table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is root, slot 2 as frgContainer, slot 1 as topContainer, as the base
        // constructor expects.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[1]
        );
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
        long fieldDirtyFlags = 0L;

        // Taking and zeroing the flags is the whole pass; hasPendingBindings turns false
        // afterwards.
        synchronized (this) {
            fieldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so false is returned for all of them.
        return false;
    }
}
