/*
 * Binds a BillDetailVO's five string fields (znj, money, wyqs, yjxj, yjk) to five TextViews under
 * a LinearLayout root, using Android's ViewDataBinding. Setting the object through setBillDetail,
 * or through setVariable with id 57, sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the bits under the object lock, reads all five
 * getters when either bit is set, and writes each value to its view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.BillDetailVO;

public class BillDetailBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView znjText;
    @NonNull
    public final TextView wyqsText;
    @NonNull
    private final TextView yjxjText;
    @NonNull
    public final TextView yjkText;
    @Nullable
    private BillDetailVO billDetail;
    /**
     * Bit 0x1 means billDetail changed and bit 0x2 means full invalidation. Every read and write
     * happens inside synchronized(this). The initial -1 is replaced by 0x2 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BillDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 is the root and indexes 1 to 5 are the text views. No id table is
        // passed, so every view comes from its binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yjxjText = (TextView) bindings[1];
        this.yjxjText.setTag(null);
        this.wyqsText = (TextView) bindings[4];
        this.wyqsText.setTag(null);
        this.znjText = (TextView) bindings[5];
        this.znjText.setTag(null);
        this.yjkText = (TextView) bindings[3];
        this.yjkText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        // Clearing each view tag and then tagging the root keeps the root's tag as the one this
        // binding uses.
        setRootTag(root);
        // The first executeBindings sees 0x2 and writes every text, even if setBillDetail is never
        // called.
        invalidateAll();
    }

    /**
     * The field is written before the bit is set, so a bind pass that sees 0x1 also sees the new
     * object.
     */
    public void setBillDetail(@Nullable BillDetailVO billDetail) {
        this.billDetail = billDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 57 that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String billDetailZnj = null;
        String billDetailMoney = null;
        String billDetailWyqs = null;
        String billDetailYjxj = null;
        String billDetailYjk = null;
        BillDetailVO billDetail = this.billDetail;

        // Mask 0x3 covers both the setter bit (0x1) and the invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null billDetail leaves all five strings null, and that null is passed to every
                // setText call.
                if (billDetail != null) {
                    // read billDetail.znj
                    billDetailZnj = billDetail.getZnj();
                    // read billDetail.money
                    billDetailMoney = billDetail.getMoney();
                    // read billDetail.wyqs
                    billDetailWyqs = billDetail.getWyqs();
                    // read billDetail.yjxj
                    billDetailYjxj = billDetail.getYjxj();
                    // read billDetail.yjk
                    billDetailYjk = billDetail.getYjk();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.yjxjText, billDetailYjxj);
            TextViewBindingAdapter.setText(this.wyqsText, billDetailWyqs);
            TextViewBindingAdapter.setText(this.znjText, billDetailZnj);
            TextViewBindingAdapter.setText(this.yjkText, billDetailYjk);
            TextViewBindingAdapter.setText(this.moneyText, billDetailMoney);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1. This loses nothing, because 0x2 also passes
                // the 0x3 mask.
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
        // A non-null value that is not a BillDetailVO throws ClassCastException. Any other id
        // returns false and changes nothing.
        if (57 == variableId) {
            setBillDetail((BillDetailVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
