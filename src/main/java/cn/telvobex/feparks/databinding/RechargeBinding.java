/*
 * Shows the park name, balance and payment amount of a recharge screen from three option strings
 * kept in the radio-options base binding. All other views of the layout go to the base
 * constructor. A public constructor builds the 21-slot view array with mapBindings and chains to a
 * private constructor that distributes it. setOption1, setOption2 and setOption4 mark their own
 * dirty bits, notify listeners and request a rebind; invalidateAll marks 0x80. executeBindings
 * then refreshes only the text views whose bit, or the full-invalidate bit, is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.MultiRowsRadioGroup;

public class RechargeBinding extends RadioOptionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 4 to 20, while the root holds slot 0 and the three bound text views
        // hold tagged slots 1 to 3.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.curr_park, 5);
        sViewsWithIds.put(R.id.curr_balance, 6);
        sViewsWithIds.put(R.id.pay_amount, 7);
        sViewsWithIds.put(R.id.ten, 8);
        sViewsWithIds.put(R.id.twenty, 9);
        sViewsWithIds.put(R.id.thirty, 10);
        sViewsWithIds.put(R.id.fifty, 11);
        sViewsWithIds.put(R.id.one_hundred, 12);
        sViewsWithIds.put(R.id.two_hundred, 13);
        sViewsWithIds.put(R.id.three_hundred, 14);
        sViewsWithIds.put(R.id.four_hundred, 15);
        sViewsWithIds.put(R.id.five_hundred, 16);
        sViewsWithIds.put(R.id.recharge_btn, 17);
        sViewsWithIds.put(R.id.pay_zhi_fu_bao, 18);
        sViewsWithIds.put(R.id.pay_wei_xin, 19);
        sViewsWithIds.put(R.id.pay_ywt, 20);
    }

    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView parkNameTv;
    @NonNull
    private final TextView balanceTv;
    @NonNull
    private final TextView payAmountTv;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public RechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java forbids statements before this(...) or super(...), so the mapped array is created
        // as an argument and used by both constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions follow the base constructor's parameters and indexes follow the id
        // table, e.g. slot 5 is curr_park and slot 17 is recharge_btn.
        super(bindingComponent, root, 0, (TextView) bindings[6],
                (TextView) bindings[5], (RadioButton) bindings[11], (RadioButton) bindings[16],
                (RadioButton) bindings[15], (RadioButton) bindings[12], (MultiRowsRadioGroup) bindings[7],
                (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[18],
                (TextView) bindings[17], (RadioButton) bindings[8], (RadioButton) bindings[10],
                (RadioButton) bindings[14], (View) bindings[4], (RadioButton) bindings[9],
                (RadioButton) bindings[13]);
        this.root = (RelativeLayout) bindings[0];
        // The root and the three bound text views were located by tag, so their marker tags are
        // cleared here.
        this.root.setTag(null);
        this.parkNameTv = (TextView) bindings[1];
        this.parkNameTv.setTag(null);
        this.balanceTv = (TextView) bindings[2];
        this.balanceTv.setTag(null);
        this.payAmountTv = (TextView) bindings[3];
        this.payAmountTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption1(@Nullable String option1) {
        this.option1 = option1;
        synchronized (this) {
            // ORing bit 0x2 keeps other pending bits; the rebind then updates balanceTv.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setOption2(@Nullable String option2) {
        this.option2 = option2;
        synchronized (this) {
            // Bit 0x4 leads to parkNameTv being rewritten with the raw option2 text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setOption3(@Nullable String option3) {
        // Only stores the value: no bit, no notification and no rebind, so nothing on screen
        // changes from this call.
        this.option3 = option3;
    }

    @Override
    public void setOption4(@Nullable String option4) {
        this.option4 = option4;
        synchronized (this) {
            // Bit 0x10 leads to payAmountTv being rewritten with option4 plus the unit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOption5(@Nullable String option5) {
        // Same as setOption3: the value is kept but no view update is requested.
        this.option5 = option5;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in the 0x82, 0x84 and 0x90 masks, so every bound view is refreshed
            // after a full invalidate.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String option1 = null;
        String option2 = null;
        String option4 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Once the bits are zeroed, a setter called during this method marks new bits and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        option1 = this.option1;
        String balance = null;
        option2 = this.option2;
        option4 = this.option4;
        String payAmount = null;

        if ((dirtyFlags & 0x82L) != 0) {
            // "120" becomes "120元"; null becomes "null元", since concatenation stringifies null.
            balance = option1 + "元";
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Computed only when bit 0x10 or 0x80 is set; otherwise payAmount stays null and is
            // not written.
            payAmount = option4 + "元";
        }

        // option2 is written unchanged, without a unit.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.parkNameTv, option2);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, balance);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.payAmountTv, payAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12, 13 and 6 map to options 1, 2 and 4; all other ids return false, and a non-String
        // value throws ClassCastException.
        if (12 == variableId) {
            setOption1((String) variable);
        } else if (13 == variableId) {
            setOption2((String) variable);
        } else if (6 == variableId) {
            setOption4((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
