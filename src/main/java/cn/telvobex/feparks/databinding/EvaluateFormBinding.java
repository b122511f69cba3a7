/*
 * Binds the evaluation form layout: the constructor lets mapBindings walk the view tree once,
 * filling a slot array from the id table, and casts each slot into a field. The layout has no
 * variables or expressions, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings clears the flag without touching any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.support.view.LoadingMaskView;

public class EvaluateFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns; the constructor reads
     * views back by these indexes, so an entry and its cast must change together.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button evaluateButton;
    @NonNull
    public final LinearLayout evaluateContentLayout;
    @NonNull
    public final FormViewContainer formMain;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final View toolbarLayout;

    static {
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.form_main, 3);
        viewsWithIds.put(R.id.evaluate_content_layout, 4);
        viewsWithIds.put(R.id.evaluate, 5);
        viewsWithIds.put(R.id.loading_mask_view, 6);
    }

    public EvaluateFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots. Slot 0 is the root and slots 1 to 6 follow the id table. Slot 1
        // holds R.id.toolbar_layout and slot 2 holds R.id.container.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.scrollView = (NestedScrollView) bindings[2];
        this.evaluateButton = (Button) bindings[5];
        this.evaluateContentLayout = (LinearLayout) bindings[4];
        this.formMain = (FormViewContainer) bindings[3];
        this.loadingMaskView = (LoadingMaskView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapBindings, once its slot has been read.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // Queues the first binding pass; with no expressions that pass only resets the flag.
        this.markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock as markDirty, so a request made during
        // the swap lands either before it or in the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
