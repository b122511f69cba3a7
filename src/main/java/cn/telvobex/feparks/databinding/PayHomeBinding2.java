/*
 * Wires the same twelve-slot payment home layout as PayHomeAltBinding: eleven views go into
 * PayHomeBaseBinding's fields and the root stays here. No variables are bound. The views are
 * mapped in the public constructor and passed as an array to a private one, since the super call
 * must come first and needs the views as arguments. Once built, it requests a single pass, and
 * executeBindings does nothing but reset the flags.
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

public class PayHomeBinding2 extends PayHomeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The slot numbers here must match the indices cast in the private constructor; a change
        // in one place needs the same change in the other.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pay_layout, 1);
        viewsWithIds.put(R.id.voucher, 2);
        viewsWithIds.put(R.id.scan, 3);
        viewsWithIds.put(R.id.pay, 4);
        viewsWithIds.put(R.id.per_home_pay, 5);
        viewsWithIds.put(R.id.card, 6);
        viewsWithIds.put(R.id.pay_tip_layout, 7);
        viewsWithIds.put(R.id.find_tip_layout, 8);
        viewsWithIds.put(R.id.find_layout, 9);
        viewsWithIds.put(R.id.imageView, 10);
        viewsWithIds.put(R.id.textView, 11);
    }

    public PayHomeBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is called statically because no instance exists yet when this argument is
        // evaluated.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    private PayHomeBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Positions decide the fields: pay (slot 4) goes to perHomePay, per_home_pay (slot 5) to
        // scanIcon, scan (slot 3) to payButton and textView (slot 11) to titleText.
        super(bindingComponent, view, 0,
                (RelativeLayout) bindings[6],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[8],
                (ImageView) bindings[10],
                (RelativeLayout) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[7],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[3],
                (TextView) bindings[11],
                (RelativeLayout) bindings[2]);
        // Slot 0 is the root; it is the only view whose tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        markDirtyAndRebind();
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
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
