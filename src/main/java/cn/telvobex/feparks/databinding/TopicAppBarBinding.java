/*
 * Binds a topic screen layout whose RelativeLayout root holds a coordinator, an app bar with tabs,
 * a swipe-refresh list, an add button and a loading mask, and exposes each of these as a public
 * final field. The constructor calls the ViewDataBinding constructor first, then runs mapBindings
 * over a seven-slot array and casts each slot into its field before tagging the root and
 * invalidating. There are no variables or observed fields, so executeBindings only clears the
 * dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class TopicAppBarBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 6 in the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FloatingActionButton addTopic;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TabLayout tabs;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.add_topic, 5);
        sViewsWithIds.put(R.id.loading_mask_view, 6);
    }

    public TopicAppBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root plus the six mapped ids. Each cast below must match the view
        // found for that id, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addTopic = (FloatingActionButton) bindings[5];
        this.appBar = (AppBarLayout) bindings[2];
        this.listView = (SwipeRefreshRecyclerView) bindings[4];
        this.loadingMaskView = (LoadingMaskView) bindings[6];
        this.mainContent = (CoordinatorLayout) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tabs = (TabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag goes from its initial -1 to 1, so hasPendingBindings stays true until the next
     * executeBindings sets it to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
