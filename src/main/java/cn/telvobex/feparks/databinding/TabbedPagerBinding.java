/*
 * Maps a RelativeLayout root and four children found by id into slots 1 to 4: a toolbar view, a
 * LoadingMaskView, a TabLayout and a ViewPager. The constructor casts each slot, clears the root's
 * binding tag, attaches the binding to the root and calls invalidateAll. Nothing here links the
 * tabs to the pager.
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

/**
 * Binding with no variables for a toolbar, loading mask, tabs and pager. executeBindings() has
 * nothing to write.
 */
public class TabbedPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public TabbedPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and one for each entry in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.loadingMaskView = (LoadingMaskView) bindings[2];

        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear, since the children were found by id.
        this.rootLayout.setTag(null);

        this.tabs = (TabLayout) bindings[3];

        this.toolbarLayout = (View) bindings[1];

        this.viewPager = (ViewPager) bindings[4];

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so hasPendingBindings() sees zero
            // once this pass has taken them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the non-zero test in hasPendingBindings() reads this value. executeBindings()
            // ignores which bit is set.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
