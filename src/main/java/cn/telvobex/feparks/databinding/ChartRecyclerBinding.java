/*
 * Holds typed references to a chart layout's root, toolbar, recycler view and loading mask, and
 * binds no data. The constructor fills them from a four-slot array built by mapBindings, then
 * marks the binding dirty. executeBindings only clears the flags, since there is no view for it to
 * write.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class ChartRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView chartRecyclerView;
    @NonNull
    public final LoadingMaskView chartLoadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final View toolbarLayout;

    /**
     * Starts as all ones and is replaced by 0x4 in the constructor. No bit is tested anywhere; the
     * value only decides what hasPendingBindings returns.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Supplies slots 1 to 3; slot 0, the root, is found without an id, so its tag is cleared in
     * the constructor.
     */
    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.toolbar_layout, 1);
        viewIds.put(R.id.char_recycler_view, 2);
        viewIds.put(R.id.chart_loading_mask_view, 3);
    }

    public ChartRecyclerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indexes 0 to 3; a view of another class in a slot makes its cast below
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.chartRecyclerView = (RecyclerView) bindings[2];
        this.chartLoadingMaskView = (LoadingMaskView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // Schedules one rebind that does nothing but clear the flags, after which
        // hasPendingBindings reports false.
        invalidateFields();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole job, because this layout has no variables and no bound
        // view.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind here; 0x4 matches invalidateFields.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
