/*
 * Holds typed references to the views of a tabbed screen: a toolbar area, a loading mask, a tab
 * container with a TabLayout, and a ViewPager. The constructor finds every view once through
 * mapBindings, clears the root's tag and calls invalidateAll. No variables are bound, so
 * executeBindings writes no values into views and only clears the pending flags that
 * hasPendingBindings reports.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class ActivityTabsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadingMaskView loadingMask;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout tabContainer;
    @NonNull
    public final TabLayout tabs;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x1, and
     * executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    private long dirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the layout root, so ids
        // start at 1, and the highest slot, 5, is why the constructor asks mapBindings for 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.tab_container, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loadingMask = (LoadingMaskView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabContainer = (RelativeLayout) bindings[3];
        this.tabs = (TabLayout) bindings[4];
        this.toolbarLayout = (View) bindings[1];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
