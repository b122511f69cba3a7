/*
 * Wraps a scrolling screen whose only looked-up child is a grid of people, exposed as peopleList
 * for callers to fill. The constructor maps the views, clears the root's lookup tag and requests a
 * first rebind. No variables are bound, so the binding pass only resets its dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollGridView;

public class PeopleListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NoScrollGridView peopleList;
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.people_list, 1);
    }

    public PeopleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the ScrollView root at index 0 and the grid at index 1, as registered in
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.peopleList = (NoScrollGridView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
