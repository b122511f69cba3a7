/*
 * Binds the list-fragment layout: it looks up the root, the list view and the loading mask. It
 * keeps one BaseListFragment whose refreshListener it passes to the list view. Both
 * setListComponent and setFragment set bit 0, and invalidateAll sets bit 1. executeBindings copies
 * and clears the bits under the lock, then hands over the listener when either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ListFragmentBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slot 2 is found by id; slot 0 is the root and slot 1 the list view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshListView listView;
    @android.support.annotation.NonNull
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private cn.telvobex.support.component.BaseListFragment listComponent;

    public ListFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, matching the cast indices below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshListView) bindings[1];
        this.listView.setTag(null);
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // True until executeBindings zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setListComponent(@Nullable cn.telvobex.support.component.BaseListFragment listComponent) {
        this.listComponent = listComponent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 19 is the id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Alias that stores into the same field and raises the same id 19, so the two names are
     * interchangeable.
     */
    public void setFragment(@Nullable cn.telvobex.support.component.BaseListFragment fragment) {
        setListComponent(fragment);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.support.component.BaseListFragment listComponent = this.listComponent;
        cn.telvobex.support.view.swiperefresh.SwipeRefreshListView.OnLoadMoreListener listComponentRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull = null;

        // 0x3 matches a new fragment or a full refresh. A null fragment sends a null listener to
        // setListener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listComponent != null) {
                    // read listComponent.refreshListener
                    listComponentRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull = listComponent.refreshListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.listView.setListener(listComponentRefreshListenerAndroidDatabindingViewDataBindingConvertingInterfaceObjectToBooleanTypeNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listComponent
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted; setFragment has no id of its own here.
        if (19 == variableId) {
            setListComponent((cn.telvobex.support.component.BaseListFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
