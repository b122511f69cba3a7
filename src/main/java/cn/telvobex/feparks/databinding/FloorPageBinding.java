/*
 * Binds a layout that carries the six views FloorBaseBinding stores plus a RelativeLayout root,
 * without any data variables. The public constructor maps the tree and hands the result to a
 * private constructor. That constructor passes the typed views up to the base, keeps the root, and
 * marks everything dirty so the first scheduled rebind only resets the flags.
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

public class FloorPageBinding extends FloorBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here decide which cast each view receives in the private constructor.
        // Slot 0 belongs to the root, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scroll_wrap, 4);
        sViewsWithIds.put(R.id.floor_wrap, 5);
        sViewsWithIds.put(R.id.loading_mask_view, 6);
    }


    /**
     * Starting at -1 makes hasPendingBindings true before the first rebind; from then on only 0x1
     * or 0 is stored.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public FloorPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping runs as an argument expression because the super call must come first in Java,
        // and the base needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FloorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LoadingMaskView) bindings[6]
                , (FEParksRefreshLayout) bindings[3]
                , (ScrollView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is wiped, then setRootTag stores this binding on it.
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
        // No variable id is recognised here, so false is returned for every id.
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
