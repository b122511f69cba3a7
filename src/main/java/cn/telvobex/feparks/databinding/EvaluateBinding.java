/*
 * Finds the views of an evaluation screen once, in the constructor, and exposes them as fields:
 * three rating bars, the status, progress and score areas, and a toolbar view. The constructor
 * maps the view tree into an array, copies the entries into typed fields, then calls
 * invalidateAll, which sets a dirty bit and asks for a rebind. The layout binds no variables, so
 * executeBindings only clears the pending flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class EvaluateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout progressArea;
    @NonNull
    public final RatingBar ratingBar1;
    @NonNull
    public final RatingBar ratingBar2;
    @NonNull
    public final RatingBar ratingBar3;
    @NonNull
    public final LinearLayout scoreArea;
    @NonNull
    public final LinearLayout statusArea;
    @Nullable
    public final View toolbarLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * call to invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.status_area, 2);
        sViewsWithIds.put(R.id.progress_area, 3);
        sViewsWithIds.put(R.id.score_area, 4);
        sViewsWithIds.put(R.id.ratingbar_1, 5);
        sViewsWithIds.put(R.id.ratingbar_2, 6);
        sViewsWithIds.put(R.id.ratingbar_3, 7);
    }

    public EvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The eight slots are the root at index 0 plus the seven IDs registered in sViewsWithIds,
        // so the casts below rely on that index layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried for the binding lookup, which leaves the view's tag free
        // for later use.
        this.rootLayout.setTag(null);
        this.progressArea = (LinearLayout) bindings[3];
        this.ratingBar1 = (RatingBar) bindings[5];
        this.ratingBar2 = (RatingBar) bindings[6];
        this.ratingBar3 = (RatingBar) bindings[7];
        this.scoreArea = (LinearLayout) bindings[4];
        this.statusArea = (LinearLayout) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reading and zeroing the flags under one lock means a change made during a binding pass
        // sets a new bit and is not erased by this pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
