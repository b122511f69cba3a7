/*
 * Builds the main-page binding whose twelve shared view fields live in MainTabsBinding. The public
 * constructor runs mapBindings first and passes the array to a private constructor, because the
 * views must be handed to super() before any other statement runs. Slots 1 to 12 come from the ids
 * in sViewIds and go to the base class in its parameter order. Slot 0, the root frame, stays in
 * this class. No variables are bound: invalidateAll sets bit 0x1 and executeBindings only clears
 * it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

public class MainPageAltBinding extends MainTabsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Twelve ids fill slots 1 to 12, one for each field of MainTabsBinding. Slot 0 is reserved
        // for the root.
        sViewIds.put(R.id.viewPager, 1);
        sViewIds.put(R.id.tabs, 2);
        sViewIds.put(R.id.prt_pop, 3);
        sViewIds.put(R.id.one, 4);
        sViewIds.put(R.id.pre_topic_btn, 5);
        sViewIds.put(R.id.two, 6);
        sViewIds.put(R.id.pre_lot_btn, 7);
        sViewIds.put(R.id.three, 8);
        sViewIds.put(R.id.source_btn, 9);
        sViewIds.put(R.id.four, 10);
        sViewIds.put(R.id.appeal_btn, 11);
        sViewIds.put(R.id.tab_publish, 12);
    }

    @NonNull
    private final FrameLayout rootFrame;
    
    /**
     * All bits are set until invalidateAll in the constructor replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;

    public MainPageAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewIds));
    }

    private MainPageAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, topIcon receives slot 11 (appeal_btn),
        // bottomLeft slot 10 (four) and bottomRight slot 4 (one). Changing either list changes
        // which view each public field refers to.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (LinearLayout) bindings[10], 
                (LinearLayout) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], 
                (RelativeLayout) bindings[3], (ImageView) bindings[9], (TextView) bindings[12], 
                (TabLayout) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[6], 
                (SwitchDraggableViewPager) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root, found by its layout tag, has its tag cleared. The views found by id keep
        // theirs.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock is the whole pass, because no view
            // values depend on them.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are accepted, so the result is false for any variable.
        return false;
    }
}
