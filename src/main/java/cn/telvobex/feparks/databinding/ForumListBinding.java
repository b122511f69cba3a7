/*
 * Exposes typed references to a swipe-refresh list and a floating action button under a
 * LinearLayout root, with no data bound. The constructor maps the three views, clears the root's
 * binding tag and calls invalidateAll. That call sets bit 0 and schedules a rebind whose pass only
 * zeroes the flags under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

public class ForumListBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final FloatingActionButton fab;
    @NonNull

    public final SwipeRefreshListView forumList;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The list and the button are found by id into slots 1 and 2; the root in slot 0 comes
        // from its binding tag.
        viewIds.put(R.id.forum_list, 1);
        viewIds.put(R.id.fab, 2);
    }

    public ForumListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, list and button.
        Object[] views = mapBindings(bindingComponent, root, 3, includes, viewIds);
        fab = (FloatingActionButton) views[2];
        // The view with R.id.forum_list must be a SwipeRefreshListView, or this cast throws.
        forumList = (SwipeRefreshListView) views[1];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock so hasPendingBindings turns false after the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
