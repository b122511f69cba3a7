/*
 * Shows a payment message: references to its buttons, header, image and toolbar, plus one bound
 * variable, a PayMessageVO, whose actual fee is written into amountText after a currency unit
 * string. setPayMessage stores the object, sets bit 0x1 and requests a rebind, while
 * invalidateFields and invalidateAll set bit 0x2 for a full refresh. executeBindings takes and
 * clears the flags under the lock and rewrites amountText whenever either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.utils.StringUtils;

public class PayMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView payContinueButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final LinearLayout billHeader;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageView applyImage;
    /**
     * Written only by executeBindings; its text changes through setPayMessage.
     */
    @NonNull
    private final TextView amountText;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final RelativeLayout rootLayout;


    /**
     * 这里来自于动态修改的字段
     */
    @Nullable
    private PayMessageVO payMessage;


    /**
     * 0x1 means payMessage changed and 0x2 means refresh all. Both fall inside the 0x3 mask, so
     * any pending bit rewrites amountText. Every access to it happens inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final static ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private final static SparseIntArray viewIds = new SparseIntArray();


    static {
        // Supplies slots 2 to 7; slots 0 (root) and 1 (amountText) are found without an id, which
        // is why their tags are cleared in the constructor.
        viewIds.put(R.id.toolbar_layout, 2);
        viewIds.put(R.id.content_container, 3);
        viewIds.put(R.id.bill_header, 4);
        viewIds.put(R.id.apply_img, 5);
        viewIds.put(R.id.ok_btn, 6);
        viewIds.put(R.id.pay_continue_btn, 7);
    }

    public PayMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7; each cast below must match the view's class or construction
        // throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
        this.applyImage = (ImageView) bindings[5];
        this.billHeader = (LinearLayout) bindings[4];
        this.contentContainer = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.okButton = (TextView) bindings[6];
        this.payContinueButton = (TextView) bindings[7];
        this.toolbarLayout = (View) bindings[2];
        setRootTag(root);
        // Sets the refresh bit 0x2 and schedules the first rebind, so amountText is filled before
        // any setPayMessage call.
        invalidateFields();
    }

    //对应的xml布局中的标签名,以及对应的值
    public void setPayMessage(@Nullable PayMessageVO payMessage) {
        // Assigned before the bit is set, so the rebind that follows reads the new object.
        this.payMessage = payMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 47 is the id that setVariable routes to this setter.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read at rebind time, so several setPayMessage calls before one rebind show only the last
        // object.
        PayMessageVO payMessage = this.payMessage;
        String payMessageActualFee = null;

        String amountTextAndroidStringRmbUnit = null;

        // 0x3 covers both bits. Example: right after construction the flags are 0x2, and 0x2 & 0x3
        // = 2, so the text is built even with no payMessage set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null payMessage the fee stays null and formatYuan is still called with null.
            if (payMessage != null) {
                payMessageActualFee = payMessage.getActual_fee();
            }
            String strings = StringUtils.formatYuan(payMessageActualFee);
            // The unit string is looked up through amountText's resources and placed before the
            // formatted amount.
            amountTextAndroidStringRmbUnit = amountText.getResources().getString(R.string.rmb_unit) + strings;
        }

        // The same mask as above; the text is written in this separate pass after it is built.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringRmbUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    public void invalidateFields() {
        synchronized (this) {
            // 0x2 alone is enough because the 0x3 mask includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; any id but 47 returns false.
        if (47 == variableId) {
            setPayMessage((PayMessageVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same effect as invalidateFields: amountText is rebuilt on the next rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
