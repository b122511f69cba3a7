/*
 * Wraps a swipe-to-refresh list layout: a root RelativeLayout, a main layout, the
 * SwipeRefreshRecyclerView and a loading mask, all found once in the constructor and exposed as
 * fields. There are no variables, so executeBindings only resets the bit invalidateAll sets, and
 * setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class SwipeListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SwipeRefreshRecyclerView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids map to slots 1 to 3; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
    }

    public SwipeListBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup; invalidateAll narrows this to 0x1 and schedules the
        // first pass.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, SwipeListBinding.sIncludes,
                SwipeListBinding.sViewsWithIds);
        this.listView = (SwipeRefreshRecyclerView) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[3];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Only the root came from a binding tag, so only its tag is cleared.
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clears the bits so hasPendingBindings() reports nothing pending. No view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x1 is the only bit this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }
}
