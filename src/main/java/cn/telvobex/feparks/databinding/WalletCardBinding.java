/*
 * Holds references for a wallet card layout: a root RelativeLayout, text views for card number and
 * balance, and five icons for settings, voucher, scan, transfer and pay. All except the root are
 * found by id. No expression is bound: markDirty and invalidateAll set the mask to 4 and schedule
 * a rebind, and executeBindings only clears it, so the only lasting effect is that
 * hasPendingBindings turns false. setVariable accepts no id, so callers fill the views through the
 * public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class WalletCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7 in the order card number, settings, balance, voucher, scan,
        // transfer, pay; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_no, 1);
        sViewsWithIds.put(R.id.card_setting, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.voucher, 4);
        sViewsWithIds.put(R.id.scan, 5);
        sViewsWithIds.put(R.id.transfer, 6);
        sViewsWithIds.put(R.id.pay, 7);
    }

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView cardNoText;
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView cardSettingIcon;

    @NonNull
    public final ImageView payIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final ImageView transferIcon;
    @NonNull
    public final ImageView voucherIcon;

    private long dirtyFlags;

    public WalletCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Eight slots are needed, the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.balanceText = (TextView) bindings[3];
        this.cardNoText = (TextView) bindings[1];
        this.cardSettingIcon = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a layout binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.payIcon = (ImageView) bindings[7];
        this.scanIcon = (ImageView) bindings[5];
        this.transferIcon = (ImageView) bindings[6];
        this.voucherIcon = (ImageView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock, so a concurrent markDirty is either seen here or left
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
