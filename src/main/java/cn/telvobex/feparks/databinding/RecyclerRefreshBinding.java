/*
 * Passes the refreshListener of a bound activity to a swipe-refresh recycler view. setActivity
 * stores the activity, sets bit 0x1 and requests a rebind; the constructor and invalidateAll set
 * bit 0x2. executeBindings takes and clears the flags under the lock and, if either bit was set,
 * hands the activity's current refreshListener, or null when no activity is bound, to
 * recyclerView.setListener.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseRecyclerViewWithHeaderActivity;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class RecyclerRefreshBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshRecyclerView recyclerView;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 0x1 means activity changed and 0x2 means refresh all; both sit in the 0x3 mask that
     * executeBindings tests.
     */
    private long dirtyFlags = -1L;
    /**
     * 这里来自于动态修改的字段
     */
    @Nullable
    private BaseRecyclerViewWithHeaderActivity activity;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Supplies slots 2 and 3; slots 0 (root) and 1 (recyclerView) are found without an id, so
     * their tags are cleared in the constructor.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar_layout, 2);
        viewIds.put(R.id.loading_mask_view, 3);
    }

    public RecyclerRefreshBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3; each cast must match the class of the view in its slot or
        // construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.loadingMaskView = (LoadingMaskView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[2];
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, which passes a null listener when no activity has
        // been set yet.
        invalidateFields();
    }

    //对应的xml布局中的标签名,以及对应的值
    public void setActivity(@Nullable BaseRecyclerViewWithHeaderActivity activity) {
        // Assigned before the bit is set, so the rebind it triggers reads this activity.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 3 is the id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseRecyclerViewWithHeaderActivity activity = this.activity;
        SwipeRefreshRecyclerView.OnLoadMoreListener activityRefreshListener = null;

        // 0x3 is the activity bit 0x1 plus the refresh bit 0x2; either one alone passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // The field is read at rebind time, not when setActivity ran; a refreshListener
                // the activity assigns afterwards reaches the view only on a later rebind.
                activityRefreshListener = activity.refreshListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes null when no activity is bound.
            this.recyclerView.setListener(activityRefreshListener);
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
            // 0x2 alone is enough because the 0x3 mask includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; any id but 3 returns false.
        if (3 == variableId) {
            setActivity((BaseRecyclerViewWithHeaderActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
