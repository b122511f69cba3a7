/*
 * Looks up ten views of a transfer receipt screen, nine by id plus the root, and stores them in
 * public fields for the caller to fill. The dirty flags serve only the rebind cycle:
 * markDirtyAndRebind and invalidateAll set bit 0x1, and executeBindings clears it without touching
 * any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Transfer success screen. No variables are bound; it only exposes view references.
 */
public class TransferSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout billHeader;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView billNo;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView payTimeLabel;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView remarksLabel;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView totalFee;
    /**
     * The initial -1 makes hasPendingBindings true until the constructor's markDirtyAndRebind
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // Each id gets its slot. R.id.no fills billNo, ok_btn fills okButton and toolbar_layout
        // fills toolbar; the remaining fields follow their ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.bill_header, 2);
        viewsWithIds.put(R.id.total_fee, 3);
        viewsWithIds.put(R.id.remarks_label, 4);
        viewsWithIds.put(R.id.no, 5);
        viewsWithIds.put(R.id.pay_time_label, 6);
        viewsWithIds.put(R.id.nickname, 7);
        viewsWithIds.put(R.id.remark, 8);
        viewsWithIds.put(R.id.ok_btn, 9);
    }

    public TransferSuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Ten slots: the root in 0 and the nine id-mapped views in 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, includes, viewsWithIds);
        this.billHeader = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.nickname = (TextView) bindings[7];
        this.billNo = (TextView) bindings[5];
        this.okButton = (Button) bindings[9];
        this.payTimeLabel = (TextView) bindings[6];
        this.remark = (TextView) bindings[8];
        this.remarksLabel = (TextView) bindings[4];
        // Cast to plain View, unlike the other fields, so any view type found under toolbar_layout
        // is accepted.
        this.toolbar = (View) bindings[1];
        this.totalFee = (TextView) bindings[3];
        setRootTag(view);
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is never examined; zeroing the shared field is the whole effect of the
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between a markDirtyAndRebind or invalidateAll and the next
            // executeBindings.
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
        // No variable ids are accepted; every call returns false and stores nothing.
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
