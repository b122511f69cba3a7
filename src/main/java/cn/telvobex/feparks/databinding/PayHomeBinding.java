/*
 * Binds a single amount string to the title text view of a payment screen and exposes the other
 * views (toolbar, code views, flipper, balance and recharge views, loading mask) for direct use.
 * setAmount, also reached through setVariable with id 5, stores the value, sets dirty bit 0x1,
 * notifies listeners and schedules a rebind; invalidateAll sets bit 0x2. executeBindings drains
 * both bits and, if either was set, writes "¥" plus the amount to mainTitleTv.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ShowCodeView;

public class PayHomeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 2 to 14; slot 1 is the tagged title view and slot 0 the root, which gives
        // the 15 slots requested from mapBindings.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
        sViewsWithIds.put(R.id.code_layout, 4);
        sViewsWithIds.put(R.id.flipper, 5);
        sViewsWithIds.put(R.id.code_view_1, 6);
        sViewsWithIds.put(R.id.code_view_2, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.balance_layout, 9);
        sViewsWithIds.put(R.id.amount_layout, 10);
        sViewsWithIds.put(R.id.balance_tv, 11);
        sViewsWithIds.put(R.id.recharge_tv, 12);
        sViewsWithIds.put(R.id.refresh_tip, 13);
        sViewsWithIds.put(R.id.loading_mask_view, 14);
    }

    @NonNull
    public final RelativeLayout amountLayout;
    @NonNull
    public final TextView mainTitleTv;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final TextView balanceTv;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final ShowCodeView codeView1;
    @NonNull
    public final ShowCodeView codeView2;
    @NonNull
    public final ViewAnimator flipper;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TextView rechargeTv;
    @NonNull
    public final TextView refreshTip;
    @NonNull
    public final View textView9;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitleTv;
    @NonNull
    private final RelativeLayout root;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;
    /**
     * Raw amount text; nothing formats or null-checks it before it is concatenated.
     */
    @Nullable
    private String amount;

    public PayHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.amountLayout = (RelativeLayout) bindings[10];
        this.mainTitleTv = (TextView) bindings[1];
        // Only slots 0 and 1 were found by tag, so only the root and the title have their marker
        // tags cleared.
        this.mainTitleTv.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[9];
        this.balanceTv = (TextView) bindings[11];
        this.codeLayout = (LinearLayout) bindings[4];
        this.codeView1 = (ShowCodeView) bindings[6];
        this.codeView2 = (ShowCodeView) bindings[7];
        this.flipper = (ViewAnimator) bindings[5];
        this.loadingMaskView = (LoadingMaskView) bindings[14];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rechargeTv = (TextView) bindings[12];
        this.refreshTip = (TextView) bindings[13];
        this.textView9 = (View) bindings[8];
        this.toolbarLayout = (LinearLayout) bindings[2];
        this.toolbarTitleTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setAmount(@Nullable String amount) {
        this.amount = amount;
        synchronized (this) {
            // ORed in so that a pending full-invalidate bit is kept alongside the amount bit.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable accepts for the amount, so property listeners and
        // setVariable agree.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so a full invalidate rewrites the title even when
            // the amount never changed.
            mDirtyFlags = 0x2L;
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
        String amount = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the bits are cleared, so a setAmount racing with this call either shows now
        // or sets a fresh bit and gets its own later rebind.
        amount = this.amount;

        String amountStr = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Java concatenation turns a null amount into "¥null"; an amount of "25" gives "¥25".
            amountStr = "¥" + amount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mainTitleTv, amountStr);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused; a non-String value for id 5 throws ClassCastException.
        if (5 == variableId) {
            setAmount((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
