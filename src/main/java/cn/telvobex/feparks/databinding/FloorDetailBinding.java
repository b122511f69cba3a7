/*
 * Binds a layout that supplies the six views FloorBaseBinding expects plus a RelativeLayout root,
 * with no variables or expressions. The public constructor maps the view tree. The private
 * constructor splits the result between the base fields and the root, then marks everything dirty
 * so the first rebind clears the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public class FloorDetailBinding extends FloorBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 must match the casts in the private constructor. Slot 0 is the root, hence
        // the array size of 7.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scroll_wrap, 4);
        sViewsWithIds.put(R.id.floor_wrap, 5);
        sViewsWithIds.put(R.id.loading_mask_view, 6);
    }


    /**
     * -1 sets every bit, so this binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public FloorDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping happens inside the this(...) call because Java requires the super call
        // first, and the base constructor already takes the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FloorDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LoadingMaskView) bindings[6]
                , (FEParksRefreshLayout) bindings[3]
                , (ScrollView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves root tagged with this binding
        // rather than the layout's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
