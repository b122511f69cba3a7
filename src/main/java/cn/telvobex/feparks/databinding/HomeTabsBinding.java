/*
 * Binds a home screen layout holding a tab strip, a swipe-switchable pager and several action
 * views. The mapped views are handed to the TabPagerBinding2 superclass, while this class keeps
 * only the root frame and a content wrapper. It has no variables, so a binding pass just clears
 * the dirty flags and setVariable rejects every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.SwitchDraggableViewPager;

public class HomeTabsBinding extends TabPagerBinding2 {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.prt_pop, 4);
        sViewsWithIds.put(R.id.three, 5);
        sViewsWithIds.put(R.id.source_btn, 6);
        sViewsWithIds.put(R.id.four, 7);
        sViewsWithIds.put(R.id.appeal_btn, 8);
        sViewsWithIds.put(R.id.tab_publish, 9);
    }

    @NonNull
    private final LinearLayout contentWrap;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout root;

    public HomeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor receives the views, so the public
        // constructor builds the ten-slot array and passes it through to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds: for example, bindings[3] is R.id.tabs
        // and bindings[2] is R.id.viewPager. Changing the map means changing these indices and the
        // argument order together.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (LinearLayout) bindings[7], (RelativeLayout) bindings[4], (ImageView) bindings[6], (TextView) bindings[9], (TabLayout) bindings[3], (LinearLayout) bindings[5], (SwitchDraggableViewPager) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds this wrapper by its layout
        // tag, which is cleared on the next line.
        this.contentWrap = (LinearLayout) bindings[1];
        this.contentWrap.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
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
            // Replaces the -1 from the constructor with 1, so a rebind stays pending until
            // executeBindings zeroes the flags.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
