/*
 * Binds the list-activity layout: it looks up the list, loading mask, root and optional toolbar.
 * It keeps one variable, a BaseListActivity whose refreshListener it passes to the list view.
 * setListActivity sets bit 0 and invalidateAll sets bit 1. executeBindings copies and clears the
 * bits under the lock, then hands the listener over when either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ListActivityBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by id; slot 0 is the root and slot 1 the list view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshListView listView;
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Nullable, unlike the other views, so code using it must check for null.
     */
    @Nullable
    public final android.view.View toolbarLayout;
    // variables
    @Nullable
    private cn.telvobex.support.component.BaseListActivity listActivity;

    public ListActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the cast indices below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshListView) bindings[1];
        this.listView.setTag(null);
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone triggers the listener update on the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setListActivity(@Nullable cn.telvobex.support.component.BaseListActivity listActivity) {
        this.listActivity = listActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.support.component.BaseListActivity listActivity = this.listActivity;
        cn.telvobex.support.view.swiperefresh.SwipeRefreshListView.OnLoadMoreListener listActivityRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull = null;

        // 0x3 matches a new activity or a full refresh. With a null activity the listener stays
        // null, and setListener receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listActivity != null) {
                    // read listActivity.refreshListener
                    listActivityRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull = listActivity.refreshListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.listView.setListener(listActivityRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listActivity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted; any other returns false.
        if (3 == variableId) {
            setListActivity((cn.telvobex.support.component.BaseListActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
