/*
 * Maps the bill fee layout's root (slot 0) and eleven id-located views (slots 1 to 11) into the
 * fields BillTypeFeeBinding declares. The binding has no variables. setVariable refuses every id,
 * and each executeBindings pass just takes and clears the dirty bits. invalidateAll sets bit 0x2
 * and requests a rebind, so hasPendingBindings is true only until that pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollGridView;

public class BillFeeBinding extends BillTypeFeeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bill_tip, 1);
        sViewsWithIds.put(R.id.month_spinner, 2);
        sViewsWithIds.put(R.id.fee_tv, 3);
        sViewsWithIds.put(R.id.fee_detail_tip, 4);
        sViewsWithIds.put(R.id.curr_month_fee, 5);
        sViewsWithIds.put(R.id.pre_month_fee, 6);
        sViewsWithIds.put(R.id.bill_type_fee_grid, 7);
        sViewsWithIds.put(R.id.list_tab, 8);
        sViewsWithIds.put(R.id.list_tv, 9);
        sViewsWithIds.put(R.id.e_tv, 10);
        sViewsWithIds.put(R.id.empty_tip, 11);
    }

    /**
     * Bit 0x2 from invalidateAll is the only value written after construction. The -1 initial
     * value is overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BillFeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built in the argument of this(...) so it can be split into superclass
        // constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BillFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views by position. Slot numbers come from the id table above, for
        // example slot 4 (fee_detail_tip) as LinearLayout and slot 11 (empty_tip) as TextView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (NoScrollGridView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[8], (TextView) bindings[9], (Spinner) bindings[2], (TextView) bindings[6]);
        // The root is the only view located by tag, so it is the only one whose tag is cleared.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock turns hasPendingBindings false once this pass has run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }
}
