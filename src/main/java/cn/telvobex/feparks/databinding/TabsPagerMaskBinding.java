/*
 * Holds typed references to a root, a toolbar, a loading mask, a RelativeLayout named tabsLayout,
 * a TabLayout and a ViewPager, and binds no data. mapBindings fills six slots: slot 0 is the root
 * and slots 1 to 5 follow viewIds. The only flag is the refresh bit 0x1, which the constructor,
 * invalidateFields and invalidateAll set and executeBindings clears.
 */
package cn.telvobex.feparks.databinding;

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

public class TabsPagerMaskBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout tabsLayout;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts as all ones and is replaced by 0x1 in the constructor; no bit is tested, so it only
     * feeds hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers here must match the indexes read in the constructor, or a cast there throws.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.loading_mask_view, 2);
        viewIds.put(R.id.tabs_layout, 3);
        viewIds.put(R.id.tabs, 4);
        viewIds.put(R.id.viewPager, 5);
    }

    public TabsPagerMaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indexes 0 to 5; a view of another class in a slot makes its cast below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.tabsLayout = (RelativeLayout) bindings[3];
        this.toolbarLayout = (View) bindings[1];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Schedules one rebind, which only clears the flags.
        invalidateFields();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all this does, since the layout has no variables.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    public void invalidateFields() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
