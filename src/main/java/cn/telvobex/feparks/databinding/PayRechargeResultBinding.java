/*
 * Binding that writes three nullable strings into three TextViews. Each setter stores its value,
 * ORs in its bit and asks for a rebind. executeBindings copies and clears the flags under the
 * lock, then writes only the texts whose own bit or the invalidate bit is set. Because the
 * constructor ends with invalidateAll, the first pass writes all three texts, using null for any
 * that was never set.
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

/**
 * Shows the amount, description and date of a traffic recharge. Dirty bits are 0x1 rechargeAmount,
 * 0x2 rechargeDesc, 0x4 rechargeDate and 0x8 everything.
 */
public class PayRechargeResultBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView dateText;

    @Nullable
    private String rechargeAmount;

    @Nullable
    private String rechargeDesc;

    @Nullable
    private String rechargeDate;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long dirtyFlags = -1L;

    public PayRechargeResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing observable is tracked. Changes arrive only through
        // the three setters.
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 the three texts, all found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRechargeAmount(@Nullable String rechargeAmount) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value.
        this.rechargeAmount = rechargeAmount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setRechargeDesc(@Nullable String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setRechargeDate(@Nullable String rechargeDate) {
        this.rechargeDate = rechargeDate;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing inside one lock means a setter that runs during the pass sets a
        // fresh bit and gets its own later pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after only setRechargeDesc the flags are 0x2. Both 0x2 & 0x9 and 0x2 & 0xc are
        // 0, while 0x2 & 0xa is 0x2, so only descText is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, rechargeAmount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.descText, rechargeDesc);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, rechargeDate);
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
            // Assigning rather than ORing drops any pending setter bits. No text is lost, because
            // 0x8 is in all three masks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so every id is refused. Values can only be set through the
        // three setters.
        return false;
    }
}
