/*
 * Locates twelve views of a bill fee layout and hands them to BillTypeFeeBinding's constructor.
 * The root comes from slot 0 and the other eleven come from the id table (slots 1 to 11). The
 * binding declares no variables: setVariable rejects every id, and executeBindings only clears the
 * dirty bits. After one pass, hasPendingBindings therefore reports false until invalidateAll runs
 * again.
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

public class BillFeeAltBinding extends BillTypeFeeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * After construction, the only bit ever set is 0x2, from invalidateAll.
     */
    private long dirtyFlags = -1L;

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

    public BillFeeAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because the array must exist before the
        // superclass call, which has to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BillFeeAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match BillTypeFeeBinding's parameter list. Each slot follows the
        // id table: for example, slot 2 (month_spinner) is cast to Spinner and slot 7 to
        // NoScrollGridView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (NoScrollGridView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[8], (TextView) bindings[9], (Spinner) bindings[2], (TextView) bindings[6]);
        // Only the root carries a binding tag. The other views were found by id.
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
        // There is nothing to write, so the pass only consumes the bits.
        long dirtyFlags = 0;
        synchronized (this) {
                dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables.
        return false;
    }
}
