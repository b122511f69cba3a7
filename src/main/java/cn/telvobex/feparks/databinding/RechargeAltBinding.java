/*
 * Binds three strings held by a radio-options base binding to the park-name, balance and
 * payment-amount text views of a recharge screen. It hands the remaining views (radio buttons,
 * option group, payment icons, button, toolbar) to the base constructor. The public constructor
 * maps 21 slots and passes the array to a private one, which splits it between the base class and
 * its own fields. setOption1, setOption2 and setOption4 each set a dirty bit and schedule a
 * rebind. executeBindings tests each bit together with the full-invalidate bit 0x80 and writes
 * only the affected view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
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

public class RechargeAltBinding extends RadioOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 20 come from these ids; slots 1 to 3 are the tagged text views and slot 0 is
        // the root.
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

    public RechargeAltBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor receives the views, and Java
        // allows no statement before super(...), so the array is built inside this this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RechargeAltBinding(
            android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index from the table above, for example slot 6 is curr_balance
        // and slot 7 is pay_amount; arguments are positional, so their order must match the base
        // constructor's parameters.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[6],
                (TextView) bindings[5],
                (RadioButton) bindings[11],
                (RadioButton) bindings[16],
                (RadioButton) bindings[15],
                (RadioButton) bindings[12],
                (MultiRowsRadioGroup) bindings[7],
                (ImageView) bindings[19],
                (ImageView) bindings[20],
                (ImageView) bindings[18],
                (TextView) bindings[17],
                (RadioButton) bindings[8],
                (RadioButton) bindings[10],
                (RadioButton) bindings[14],
                (View) bindings[4],
                (RadioButton) bindings[9],
                (RadioButton) bindings[13]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.parkNameTv = (TextView) bindings[1];
        this.parkNameTv.setTag(null);
        this.balanceTv = (TextView) bindings[2];
        this.balanceTv.setTag(null);
        this.payAmountTv = (TextView) bindings[3];
        this.payAmountTv.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption1(@Nullable String option1) {
        this.option1 = option1;
        synchronized (this) {
            // Bit 0x2 drives balanceTv; 12 is also the id that setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setOption2(@Nullable String option2) {
        this.option2 = option2;
        synchronized (this) {
            // Bit 0x4 drives parkNameTv; 13 matches its setVariable id.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Stores the value without a dirty bit or a rebind request, so this call refreshes no view,
     * and no setVariable id reaches it.
     */
    @Override
    public void setOption3(@Nullable String option3) {
        this.option3 = option3;
    }

    @Override
    public void setOption4(@Nullable String option4) {
        this.option4 = option4;
        synchronized (this) {
            // Bit 0x10 drives payAmountTv; 6 matches its setVariable id.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOption5(@Nullable String option5) {
        this.option5 = option5;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full invalidate rewrites all
            // three text views.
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
            // Bits are copied and cleared under the lock and the option values are read
            // afterwards, so a setter running now sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        option1 = this.option1;
        String balance = null;
        option2 = this.option2;
        option4 = this.option4;
        String payAmount = null;

        if ((dirtyFlags & 0x82L) != 0) {
            // Example: option1 "30" gives "30元"; a null option1 gives "null元" through string
            // concatenation.
            balance = option1 + "元";
        }
        if ((dirtyFlags & 0x90L) != 0) {
            payAmount = option4 + "元";
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // The park name is shown as given, with no unit suffix.
            TextViewBindingAdapter.setText(this.parkNameTv, option2);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, balance);
        }
        // option4 "50" becomes "50元" in payAmountTv whenever bit 0x10 or 0x80 was set.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.payAmountTv, payAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 12, 13 and 6 are accepted; option3 and option5 cannot be set through this
        // method.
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
