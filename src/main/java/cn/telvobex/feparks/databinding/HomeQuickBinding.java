/*
 * Binds the quick-action homepage layout to HomepageBinding3. The public constructor finds sixteen
 * views with mapBindings. The private one passes them up, clears two tags and schedules a full
 * bind. Only status reaches the UI: setStatus sets a dirty bit, notifies property 33 and requests
 * a rebind, and executeBindings then sets quickLayout's visibility. Every read and write of
 * dirtyFlags holds the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public class HomeQuickBinding extends HomepageBinding3 {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps view ids to mapBindings slots. Slots 0 and 1 are not listed, so the root and
     * quickLayout are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.park_name_tv, 2);
        viewsWithIds.put(R.id.toolbar_layout, 3);
        viewsWithIds.put(R.id.toolbar_title_tv, 4);
        viewsWithIds.put(R.id.scan_quick_btn, 5);
        viewsWithIds.put(R.id.pay_quick_btn, 6);
        viewsWithIds.put(R.id.recharge_quick_btn, 7);
        viewsWithIds.put(R.id.ptr, 8);
        viewsWithIds.put(R.id.scroll_wrap, 9);
        viewsWithIds.put(R.id.main_container, 10);
        viewsWithIds.put(R.id.floor_wrap, 11);
        viewsWithIds.put(R.id.topic_tip_layout, 12);
        viewsWithIds.put(R.id.topic_more, 13);
        viewsWithIds.put(R.id.new_topic_list, 14);
        viewsWithIds.put(R.id.loading_mask_view, 15);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 4 marks a changed status and bit 8 a full invalidation. The constructor's call to
     * invalidateAll replaces the starting all-ones value with 8.
     */
    private long dirtyFlags = -1L;

    public HomeQuickBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private HomeQuickBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 1 becomes quickLayout, and parkNameLayout is null because this layout has no such
        // view. The argument order must match the HomepageBinding3 constructor exactly.
        super(bindingComponent, root, 0
            , (LinearLayout) views[11]
            , (LoadingMaskView) views[15]
            , (LinearLayout) views[10]
            , (NoScrollRecyclerView) views[14]
            , null
            , (TextView) views[2]
            , (ImageView) views[6]
            , (FEParksRefreshLayout) views[8]
            , (LinearLayout) views[1]
            , (ImageView) views[7]
            , (ImageView) views[5]
            , (ScrollView) views[9]
            , (LinearLayout) views[3]
            , (TextView) views[4]
            , (TextView) views[13]
            , (RelativeLayout) views[12]);
        this.rootLayout = (RelativeLayout) views[0];
        // Clears the binding tags that mapBindings used to find these two views.
        this.rootLayout.setTag(null);
        this.quickLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setParkItem(@Nullable HomepageV4Fragment parkItem) {
        // Only stores the value. No dirty bit or rebind follows, so no view changes here.
        this.parkItem = parkItem;
    }

    @Override
    public void setHomepage(@Nullable HomepageV4Response homepage) {
        // Stored without a rebind, as in setParkItem.
        this.homepage = homepage;
    }

    @Override
    public void setStatus(@Nullable String status) {
        this.status = status;

        synchronized (this) {
            // Set under the lock so the bit cannot fall between executeBindings' read and reset of
            // the flags.
            dirtyFlags |= 4;
        }
        // 33 is the same id that setVariable routes to setStatus.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so nothing is observed and any change report
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together, so a status set during binding leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // the quick layout follows the status ("1") whenever status or everything is dirty
        boolean statusBoolean = false;
        String status = this.status;
        // Mask 0xc is bit 4 plus bit 8. After setStatus("1") alone the flags are 4, 4 & 0xc is 4,
        // and statusBoolean is true. A null status or any other string gives false.
        if ((dirtyFlags & 0xcL) != 0) {
            statusBoolean = "1".equals(status);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setVisibleByValue(this.quickLayout, statusBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Bit 8 alone still reaches the status mapping through mask
            // 0xc.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted and other ids return false, so parkItem and homepage are set only
        // by their typed setters.
        if (33 == variableId) {
            setStatus((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
