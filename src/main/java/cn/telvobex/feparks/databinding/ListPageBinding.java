/*
 * Binds a list screen: a root RelativeLayout plus a toolbar, its title text, a main area, a
 * swipe-refresh recycler list and a loading mask, all exposed as fields for the caller to fill and
 * drive. It declares no variables, so the dirty mask only carries the initial invalidateAll bit
 * and a binding pass merely clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class ListPageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by view id; with the root at slot 0 this gives the six slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }
    // views
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitleText;


    private long dirtyFlags = -1;
    public ListPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listView = (SwipeRefreshRecyclerView) bindings[4];
        this.loadingMaskView = (LoadingMaskView) bindings[5];
        this.mainLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the other five views were located by id rather than
        // by tag.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarTitleText = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first binding pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // There are no expressions to evaluate; the pass only takes and zeroes the mask under the
        // lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
