/*
 * Gives typed access to the views of a ticket screen: date and line name texts, a QR image, a tip
 * text and a scan button. mapBindings fills a six-slot array, and the constructor copies the slots
 * into fields and schedules the first rebind. Nothing is ever bound from data, since
 * executeBindings only clears the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * This layout has no toolbar_layout entry, so the slots begin with date_tv at 1.
 */
public class TicketIndexBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView indexTip;
    @NonNull
    public final TextView lineNameTv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView scanBtn;
    @NonNull
    public final ImageView ticketQrImage;
    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.date_tv, 1);
        sViewsWithIds.put(R.id.line_name_tv, 2);
        sViewsWithIds.put(R.id.ticket_qr_image, 3);
        sViewsWithIds.put(R.id.index_tip, 4);
        // scan_btn takes the last slot, 5, which is why the constructor requests six slots.
        sViewsWithIds.put(R.id.scan_btn, 5);
    }

    public TicketIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dateTv = (TextView) bindings[1];
        this.indexTip = (TextView) bindings[4];
        this.lineNameTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanBtn = (TextView) bindings[5];
        this.ticketQrImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads under the same lock that executeBindings and invalidateAll use, so it
            // sees the flags either before or after a rebind clears them.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
