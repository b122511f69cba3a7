/*
 * Holds view references for a calendar layout: a root RelativeLayout, an optional toolbar include,
 * a Sunday indicator view and a RecyclerView, all located once by mapBindings in the constructor.
 * No variables are bound, so setVariable refuses every id and executeBindings only clears the bit
 * that invalidateAll sets.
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

public class CalendarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout ids to slots 1 to 3 of the array mapBindings fills; slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout root;
    @Nullable
    public final View sundayIndicator;
    @NonNull
    public final RecyclerView rvCalendar;
    @Nullable
    public final View toolbarLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.sundayIndicator, 2);
        sViewsWithIds.put(R.id.rvCalendar, 3);
    }

    public CalendarBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are looked up; invalidateAll at the end narrows this to
        // 0x1 and schedules the first pass.
        mDirtyFlags = -1L;
        // Four slots: the root plus the three id-mapped views. A view missing from the layout
        // leaves its slot null, which is why sundayIndicator and toolbarLayout are nullable.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, CalendarBinding.sIncludes,
                CalendarBinding.sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once the view has been captured.
        this.root.setTag(null);
        this.rvCalendar = (RecyclerView) bindings[3];
        this.sundayIndicator = (View) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clears pending bits so hasPendingBindings() turns false. There is nothing to bind.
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
            // Reads under the same lock the writers use, so a bit set by invalidateAll on another
            // thread is seen here.
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
