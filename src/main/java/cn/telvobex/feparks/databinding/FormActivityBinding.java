/*
 * Binds the form activity layout: the constructor has mapBindings fill a four-slot array, slot 0
 * being the root and slots 1 to 3 following the id table, then casts each into a field. There are
 * no variables or expressions, so the remaining methods only set, test and clear one dirty bit.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;

public class FormActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1L marks every bit dirty until the first executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final FormViewContainer formMain;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @Nullable
    public final View toolbarLayout;

    static {
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.scroll_container, 2);
        viewsWithIds.put(R.id.form_main, 3);
    }

    public FormActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four is one more than the largest id-table index, 3, leaving slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.formMain = (FormViewContainer) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's binding tag once its slot has been read.
        this.rootLayout.setTag(null);
        this.scrollContainer = (ScrollView) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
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
        // Swaps the flags to zero under the lock; nothing else happens because the layout binds no
        // data.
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
        // Returns false for every id, as the layout declares no variables.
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
