/*
 * Holds references for a list screen made of a root LinearLayout and one SwipeRefreshRecyclerView
 * found by id, with no bound expressions. The dirty mask uses a single bit, 0x1, which markDirty
 * and invalidateAll set. executeBindings only takes and clears that bit, so a rebind changes no
 * view and only makes hasPendingBindings return false. setVariable rejects every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class NewsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_listview, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SwipeRefreshRecyclerView newsList;

    private long dirtyFlags;

    public NewsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        // Two slots: 0 is the root, tagged in the layout, and 1 is the recycler view mapped by its
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.newsList = (SwipeRefreshRecyclerView) bindings[1];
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
        // Clearing under the lock is the whole pass; afterwards hasPendingBindings reports false
        // until the next markDirty or invalidateAll.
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
        this.requestRebind();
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
