/*
 * Binds the park homepage layout to HomepageBinding3 with eleven views, all but the root found by
 * id. It passes null for the quick-action buttons, quickLayout and the toolbar views that this
 * layout lacks. The setters only store values and executeBindings only clears dirtyFlags, so a
 * binding pass updates no view.
 */
package cn.telvobex.feparks.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public class ParkHomeBinding extends HomepageBinding3 {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.park_name_layout, 1);
        viewsWithIds.put(R.id.park_name_tv, 2);
        viewsWithIds.put(R.id.ptr, 3);
        viewsWithIds.put(R.id.scroll_wrap, 4);
        viewsWithIds.put(R.id.main_container, 5);
        viewsWithIds.put(R.id.floor_wrap, 6);
        viewsWithIds.put(R.id.topic_tip_layout, 7);
        viewsWithIds.put(R.id.topic_more, 8);
        viewsWithIds.put(R.id.new_topic_list, 9);
        viewsWithIds.put(R.id.loading_mask_view, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ParkHomeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at 0 and the ten id-mapped views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ParkHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Nulls fill the parameters for views this layout does not contain. The non-null arguments
        // must still follow the HomepageBinding3 constructor order.
        super(bindingComponent, root, 0
            , (LinearLayout) views[6]
            , (LoadingMaskView) views[10]
            , (LinearLayout) views[5]
            , (NoScrollRecyclerView) views[9]
            , (LinearLayout) views[1]
            , (TextView) views[2]
            , null
            , (FEParksRefreshLayout) views[3]
            , null
            , null
            , null
            , (ScrollView) views[4]
            , null
            , null
            , (TextView) views[8]
            , (RelativeLayout) views[7]
        );
        this.rootLayout = (RelativeLayout) views[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setParkItem(@Nullable HomepageV4Fragment parkItem) {
        this.parkItem = parkItem;
    }

    @Override
    public void setHomepage(@Nullable HomepageV4Response homepage) {
        this.homepage = homepage;
    }

    @Override
    public void setStatus(@Nullable String status) {
        // Unlike HomeQuickBinding, no dirty bit, notification or rebind follows, so quickLayout,
        // which is null here, is never touched.
        this.status = status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings reports false after a pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // The same full-invalidation value as HomeQuickBinding, though no bit is tested here.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so variables reach this binding only through the typed setters.
        return false;
    }
}
