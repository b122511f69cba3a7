/*
 * Binds the list-with-tabs layout to AbstractListTabBinding: the public constructor runs
 * mapBindings over four slots, and a private constructor hands slots 1 to 3 to the superclass and
 * keeps slot 0 as the root. With no variables, the dirty flag only records whether a pass is
 * pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class ListTabBinding extends AbstractListTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.listview, 1);
        viewsWithIds.put(R.id.service_tab, 2);
        viewsWithIds.put(R.id.loading_mask_view, 3);
    }

    public ListTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statement before a
        // constructor call, and the superclass needs the views in its own call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ListTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is list, mask, tabs, while the id table numbers them list 1, tabs 2,
        // mask 3, hence slots 1, 3, 2.
        super(bindingComponent, root, 0
                , (SwipeRefreshRecyclerView) bindings[1]
                , (LoadingMaskView) bindings[3]
                , (TabLayout) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after its slot is read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flags under the lock; the layout has no expressions to apply.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
