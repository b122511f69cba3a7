/*
 * Holds the views of an order confirmation layout, with no bound variables. The constructor maps
 * 12 slots and exposes the toolbar, item list, contact inputs, summary texts and confirm button,
 * which other code fills in and reads. executeBindings only consumes the dirty flag, so no view is
 * written by the binding itself.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class OrderConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // All eleven child views are found by resource id and fill slots 1 to 11; slot 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.order_item_list, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.contact_name, 4);
        viewsWithIds.put(R.id.tel_number, 5);
        viewsWithIds.put(R.id.tv_remark, 6);
        viewsWithIds.put(R.id.tv_spzs, 7);
        viewsWithIds.put(R.id.tv_spze, 8);
        viewsWithIds.put(R.id.fact_pay, 9);
        viewsWithIds.put(R.id.tv_attention, 10);
        viewsWithIds.put(R.id.btn_confirm_pay, 11);
    }

    /**
     * Only bit 1, set by invalidateAll, is ever used; the initial -1 just marks bindings as
     * pending.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText contactNameInput;

    @NonNull
    public final TextView factPayView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ListView orderItemList;

    @NonNull
    public final EditText telNumberInput;

    /**
     * Slot 1 is cast to a plain View, and this field is marked nullable.
     */
    @Nullable
    public final View toolbarLayout;

    @NonNull
    public final TextView attentionView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final EditText remarkInput;

    @NonNull
    public final TextView spzeView;

    @NonNull
    public final TextView spzsView;

    public OrderConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);

        this.confirmButton = (Button) bindings[11];
        this.contactNameInput = (EditText) bindings[4];
        this.factPayView = (TextView) bindings[9];

        // Only the root carries a binding tag to clear; every other view came from the id lookup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.orderItemList = (ListView) bindings[2];
        this.telNumberInput = (EditText) bindings[5];

        this.toolbarLayout = (View) bindings[1];
        this.attentionView = (TextView) bindings[10];
        this.nameView = (TextView) bindings[3];
        this.remarkInput = (EditText) bindings[6];
        this.spzeView = (TextView) bindings[8];
        this.spzsView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags is all this pass does, which makes hasPendingBindings
        // return false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variable bits here, so invalidation uses bit 1.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
