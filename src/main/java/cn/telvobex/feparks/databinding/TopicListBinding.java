/*
 * Binds the topic list screen. The constructor maps six views and assigns the add button,
 * swipe-refresh list, loading mask, main layout and toolbar to fields. It then clears the root's
 * tag and requests a first bind. No expressions are bound, so executeBindings only resets
 * dirtyFlags under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class TopicListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 5 come from these ids, and the root in slot 0 is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.main_layout, 2);
        viewsWithIds.put(R.id.listview, 3);
        viewsWithIds.put(R.id.add_topic, 4);
        viewsWithIds.put(R.id.loading_mask_view, 5);
    }

    @NonNull
    public final FloatingActionButton addTopic;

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
    private long dirtyFlags = -1L;

    public TopicListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five id-mapped views.
        Object[] views = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);

        this.addTopic = (FloatingActionButton) views[4];
        this.listView = (SwipeRefreshRecyclerView) views[3];
        this.loadingMaskView = (LoadingMaskView) views[5];
        this.mainLayout = (RelativeLayout) views[2];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) views[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears bit 1.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here.
        return false;
    }
}
