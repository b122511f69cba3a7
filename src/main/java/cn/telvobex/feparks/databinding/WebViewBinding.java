/*
 * Holds references for a layout made of a root LinearLayout, a toolbar view and a FrameLayout, the
 * last two found by id. Nothing is bound: executeBindings clears the single dirty bit 1 set by
 * markDirty and invalidateAll without touching any view, and setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

public class WebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.web_wrap, 2);
    }

    /**
     * Typed as a plain View, so callers must cast it to use anything specific to its layout type.
     */
    @Nullable
    public final View toolbarLayout;

    @NonNull
    public final FrameLayout webWrap;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: 0 the tagged root, 1 the toolbar and 2 the frame, matching the ids
        // registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, WebViewBinding.sIncludes, sViewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.webWrap = (FrameLayout) bindings[2];
        this.setRootTag(root);
        this.markDirty();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clearing the mask is the whole pass; hasPendingBindings returns false afterwards until
        // the next markDirty or invalidateAll sets the bit again.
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

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
