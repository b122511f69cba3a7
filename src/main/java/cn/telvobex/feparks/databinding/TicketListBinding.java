/*
 * Holds typed references to the views of a ticket list screen: a toolbar area, a main layout, a
 * swipe-refresh list, three buttons with their layout, and a loading mask. mapBindings fills a
 * nine-slot array from the ids in the static table, and the constructor casts each slot into its
 * field and then schedules a first rebind. The binding carries no data, because setVariable and
 * onFieldChange reject everything and executeBindings only clears the flags. Listeners, adapters
 * and mask state are therefore all set by whoever holds these public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class TicketListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final Button changeBtn;
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final Button transferBtn;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.btn_layout, 4);
        // The buttons take slots 5 to 7, after btn_layout at 4. The loading mask takes the last
        // slot, 8, so the constructor asks for nine slots.
        sViewsWithIds.put(R.id.transfer_btn, 5);
        sViewsWithIds.put(R.id.cancel_btn, 6);
        sViewsWithIds.put(R.id.change_btn, 7);
        sViewsWithIds.put(R.id.loading_mask_view, 8);
    }

    public TicketListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type declared in the layout, including the custom
        // list and mask views. A mismatch throws ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLayout = (LinearLayout) bindings[4];
        this.cancelBtn = (Button) bindings[6];
        this.changeBtn = (Button) bindings[7];
        this.listView = (SwipeRefreshRecyclerView) bindings[3];
        this.loadingMaskView = (LoadingMaskView) bindings[8];
        this.mainLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared here, and setRootTag then ties this binding to the
        // root view passed in.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.transferBtn = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind, and executeBindings clears it without
            // touching a view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
