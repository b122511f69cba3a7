/*
 * Holds typed references to the views of a scrolling home layout that has no bound variables, and
 * callers use the public fields directly. The constructor resolves eight slots through
 * mapBindings: slot 0 is the root and slots 1 to 7 are the ids listed in sViewIds. The dirty-flag
 * cycle still runs: invalidateAll sets 0x1 and executeBindings clears it. executeBindings writes
 * no view values, so a pass only resets the pending state.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;

public class HomeScrollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar_layout, 1);
        sViewIds.put(R.id.toolbar_title_tv, 2);
        sViewIds.put(R.id.scollable, 3);
        sViewIds.put(R.id.floor_wrap, 4);
        sViewIds.put(R.id.tabs, 5);
        sViewIds.put(R.id.viewpager, 6);
        sViewIds.put(R.id.loading_mask_view, 7);
    }

    @NonNull
    public final LinearLayout floorWrap;
    @NonNull
    public final LoadingMaskView loadingMask;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ScrollableLayout scrollableLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;

    public HomeScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots. Each cast must match the widget type in the layout, or construction fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewIds);
        this.floorWrap = (LinearLayout) bindings[4];
        this.loadingMask = (LoadingMaskView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollableLayout = (ScrollableLayout) bindings[3];
        this.tabs = (TabLayout) bindings[5];
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);

        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is what makes hasPendingBindings return false again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
