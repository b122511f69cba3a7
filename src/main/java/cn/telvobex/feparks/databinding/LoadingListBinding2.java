/*
 * Exposes the views of a list screen with a loading mask: a root FrameLayout, an inner
 * LinearLayout container, an optional toolbar include, a wrap FrameLayout and a button row. The
 * constructor finds them through mapBindings, then calls invalidateAll, which sets bit 0x1 and
 * requests a pass; executeBindings clears that bit again. setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Layout with no bound variables. The binding only holds view references for callers, so
 * executeBindings() has nothing to apply.
 */
public class LoadingListBinding2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout btnWrap;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final FrameLayout wrap;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar, wrap, button row and loading mask ids map to slots 2 to 5; slots 0 and 1
        // are the tagged root and container.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.wrap, 3);
        sViewsWithIds.put(R.id.btn_wrap, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    public LoadingListBinding2(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup, then replaced by 0x1 in invalidateAll.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, LoadingListBinding2.sIncludes,
                LoadingListBinding2.sViewsWithIds);
        this.btnWrap = (LinearLayout) bindings[4];
        this.loadingMaskView = (LoadingMaskView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only views reached through binding tags get setTag(null); the id-mapped ones are used as
        // found.
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        // The cast passes null through when the toolbar include is absent, hence the nullable
        // field.
        this.toolbarLayout = (View) bindings[2];
        this.wrap = (FrameLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only clears the flags so hasPendingBindings() reports nothing pending. No view is updated.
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x1 set.
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; with no variables 0x1 is the only bit in use.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be bound to this layout.
        return false;
    }
}
