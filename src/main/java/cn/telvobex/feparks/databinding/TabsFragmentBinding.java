/*
 * Holds typed references to a root, a loading mask, a tab layout and a view pager, and binds no
 * data. It has no toolbar view, so mapBindings fills only four slots. With no variables, the
 * refresh bit is 0x1; it is set by the constructor, invalidateFields and invalidateAll and cleared
 * by executeBindings.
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

public class TabsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts as all ones and is replaced by 0x1 in the constructor; it only feeds
     * hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The loading mask takes slot 1 here, ahead of the tabs and pager, and the constructor's casts
     * follow this numbering.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.loading_mask_view, 1);
        viewIds.put(R.id.tabs_frg, 2);
        viewIds.put(R.id.viewPager_frg, 3);
    }

    public TabsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3; a view of another class in a slot makes its cast below
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.loadingMaskView = (LoadingMaskView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Schedules one rebind that only clears the flags.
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
            // Clearing the flags is all this does, because there are no variables or bound views.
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
