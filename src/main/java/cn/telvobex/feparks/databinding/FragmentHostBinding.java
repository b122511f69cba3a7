/*
 * Binds the fragment-host layout, which has no variables. It maps three views into
 * BaseContainerBinding's fields, clears the root's tag, and keeps only the dirty-flag bookkeeping
 * that invalidateAll, hasPendingBindings and executeBindings share under synchronized(this).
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

public class FragmentHostBinding extends BaseContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.frg_container, 2);
    }

    private long dirtyFlags = -1L;

    public FragmentHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the argument list because a this(...) call must come first; its
        // three slots are 0 root, 1 top_container, 2 frg_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to frgContainer and slot 1 to topContainer, matching the base constructor's
        // parameter order.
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

        // A pass only takes and clears the flags; with no variables there is nothing to write to
        // the views.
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
        // Returns false for every id, so callers see that this binding accepts no variable.
        return false;
    }
}
