/*
 * Exposes the views of a transfer reason form: a title row, a reason input and a transfer text.
 * mapBindings fills a four-slot array, and the constructor casts the slots into fields, clears the
 * root tag and requests the first rebind. No data or listeners are bound, since setVariable and
 * onFieldChange return false and executeBindings only resets the dirty flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TransferReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText reasonEdt;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView transferTv;
    private long mDirtyFlags = -1L;

    static {
        // R.id.title is stored in titleLayout and R.id.transfer in transferTv, so the field names
        // differ from the ids.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.reason_edt, 2);
        sViewsWithIds.put(R.id.transfer, 3);
    }

    public TransferReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 counts the root at slot 0 plus the three ids above. Each cast must match the
        // declared view type, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonEdt = (EditText) bindings[2];
        this.titleLayout = (LinearLayout) bindings[1];
        this.transferTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands alone. executeBindings reads no bits, so which bit is set matters
            // only for hasPendingBindings turning true.
            mDirtyFlags = 0x2L;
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
