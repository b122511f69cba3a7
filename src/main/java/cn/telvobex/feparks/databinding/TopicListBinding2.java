/*
 * Binds a topic list layout whose RelativeLayout root holds a swipe-refresh list, a two-tab header
 * with text and indicator views for the new and hot tabs, a TabLayout, an add button and a loading
 * mask. The constructor calls the ViewDataBinding constructor, runs mapBindings over an
 * eleven-slot array and casts each slot into a public final field, then tags the root and
 * invalidates. No variable or observed field exists, so setVariable always returns false and
 * executeBindings only clears the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class TopicListBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 10 and slot 0 is the root; the array size passed to mapBindings must
     * exceed the largest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FloatingActionButton addTopic;
    @NonNull
    public final View centerPositionView;
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tabHot;
    @NonNull
    public final View tabHotIndicator;
    @NonNull
    public final RelativeLayout tabContainer;
    @NonNull
    public final TextView tabNew;
    @NonNull
    public final View tabNewIndicator;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_new, 3);
        sViewsWithIds.put(R.id.tab_new_indicator, 4);
        sViewsWithIds.put(R.id.center_position_view, 5);
        sViewsWithIds.put(R.id.tab_hot, 6);
        sViewsWithIds.put(R.id.tab_hot_indicator, 7);
        sViewsWithIds.put(R.id.main_tab, 8);
        sViewsWithIds.put(R.id.add_topic, 9);
        sViewsWithIds.put(R.id.loading_mask_view, 10);
    }

    public TopicListBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root and the ten mapped ids; each cast must match the view type
        // found for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addTopic = (FloatingActionButton) bindings[9];
        this.centerPositionView = (View) bindings[5];
        this.listView = (SwipeRefreshRecyclerView) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[10];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Field names do not follow the ids: tabLayout takes slot 8, the main_tab id, and
        // tabContainer takes slot 2, the tab_layout id, so code that looks up a view by id must
        // use these pairings.
        this.tabLayout = (TabLayout) bindings[8];
        this.tabHot = (TextView) bindings[6];
        this.tabHotIndicator = (View) bindings[7];
        this.tabContainer = (RelativeLayout) bindings[2];
        this.tabNew = (TextView) bindings[3];
        this.tabNewIndicator = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set to 1 after the initial -1, keeping hasPendingBindings true until
     * executeBindings sets it to zero.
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
