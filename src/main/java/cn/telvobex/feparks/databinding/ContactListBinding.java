/*
 * Gives direct access to the views of a screen made of a toolbar area, a list view, a
 * first-character scroller and a loading mask. The constructor has mapBindings walk the root
 * view's tree and place each view whose ID appears in sViewsWithIds at a fixed index in an array.
 * It then copies each slot into a final field. No value is ever written into these views:
 * markAllDirty and invalidateAll set the dirty flag and request a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.sectionlist.FirstCharListView;
import cn.telvobex.support.view.sectionlist.FirstCharScroller;

public class ContactListBinding extends ViewDataBinding {

    /**
     * Maps each layout view ID to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the IDs take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    public final FirstCharScroller firstCharScroller;
    @NonNull
    public final FirstCharListView listView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public final View toolbarLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.firstCharScroller, 3);
        sViewsWithIds.put(R.id.loading_mask_view, 4);
    }

    public ContactListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 must exceed the largest slot, 4 for loading_mask_view, or that view would
        // have no place in the array.
        Object[] objs = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        firstCharScroller = (FirstCharScroller) objs[3];
        listView = (FirstCharListView) objs[2];
        loadingMaskView = (LoadingMaskView) objs[4];
        rootLayout = (LinearLayout) objs[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag records
        // this binding on the root view.
        rootLayout.setTag(null);
        toolbarLayout = (View) objs[1];
        setRootTag(root);

        // Replaces the -1 the field started with by 1; both are nonzero, so hasPendingBindings
        // stays true until the first executeBindings.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        synchronized (this) {
            // requestRebind schedules executePendingBindings for later rather than running it at
            // once, so several calls before the next frame lead to one executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
