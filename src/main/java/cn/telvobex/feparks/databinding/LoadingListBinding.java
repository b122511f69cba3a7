/*
 * Binds a layout holding a loading mask and a swipe-refresh list inside a linear container, and
 * hands the list a load-more listener read from a fragment field. The constructor maps the views
 * and calls invalidateAll, which sets the full-rebind bit and requests a rebind. executeBindings
 * then takes and clears the flags under the object lock and passes the listener to the list.
 * Nothing in this class assigns the listener field, and setVariable accepts no id, so the list is
 * given null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.news.NewsListFragment;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

public class LoadingListBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final SwipeRefreshListView swipeRefreshListView;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.loading_mask_view, 2);
    }

    public LoadingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the root's views into a 3-slot array; each cast below depends on these slot
        // numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.loadingMaskView = (LoadingMaskView)bindings[2];
        this.container = (LinearLayout)bindings[0];
        // Clears the binding tag that was used to locate this view during mapping.
        this.container.setTag(null);
        this.swipeRefreshListView = (SwipeRefreshListView)bindings[1];
        this.swipeRefreshListView.setTag(null);

        setRootTag(root);
        // Queues the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Nullable
    private NewsListFragment newsListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which replaces any earlier bits with 0x2; 0x2 & 0x3 is
            // nonzero, so the next pass updates every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 was passed to super), so no field
        // change is ever reported.
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock the setters use, so a bit set during
            // this pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SwipeRefreshListView.OnLoadMoreListener loadMoreListener = null;

        NewsListFragment newsListener = this.newsListener;
        // 0x3 covers both the variable-changed bit and the full-rebind bit; either one triggers
        // the read.
        if ((dirtyFlags & 0x3L) != 0) {


            if (newsListener != null) {
                // read newsListener.refreshListener
                loadMoreListener = newsListener.refreshListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the listener field is null this passes null, so whatever listener the list had
            // before is replaced.
            this.swipeRefreshListView.setListener(loadMoreListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable of this layout matched.
        return false;
    }
}
