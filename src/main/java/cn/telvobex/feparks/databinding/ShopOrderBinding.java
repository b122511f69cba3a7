/*
 * Gives typed access to the two text views of a shop order layout while running the binding
 * lifecycle with nothing to bind. Unlike the other bindings here, it is a concrete class extending
 * ViewDataBinding directly. Its constructor calls super(), resolves three slots with mapBindings
 * and assigns the root, order and address views. initialize() and invalidateAll() set bit 1 and
 * schedule executeBindings(), which only clears the flags. setVariable() accepts no id, so the
 * text views are filled only by code that uses the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ShopOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView shopAddressTv;

    @NonNull
    public final TextView shopOrderTv;
    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both text views are located by ID, the order view in slot 1 and the address view in slot
        // 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_order, 1);
        sViewsWithIds.put(R.id.shop_address, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ShopOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount is 0, so no observable fields are tracked, which fits onFieldChange()
        // returning false.
        super(bindingComponent, root, 0);
        // The array is built after super() instead of being passed through a second constructor.
        // The final fields are then assigned from it before initialize() runs.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout=(LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.shopAddressTv = (TextView) bindings[2];
        this.shopOrderTv = (TextView) bindings[1];
        setRootTag(root);
        initialize();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void initialize() {
        synchronized (this) {
            // Only bit 1 is ever used, and executeBindings() clears it without touching any view.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, this only clears the flags, which makes hasPendingBindings() return
        // false afterwards.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the same as initialize(), so hasPendingBindings() stays true until the
            // next pass clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
