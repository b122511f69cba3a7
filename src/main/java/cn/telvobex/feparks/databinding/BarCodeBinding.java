/*
 * Gives typed access to a text view and two image views under a LinearLayout root, with no data
 * expressions in the layout. Construction maps the tree into four slots, keeps each one, links the
 * binding to the root and calls invalidateAll. The dirty bit that call sets is later cleared by
 * executeBindings, which writes nothing to the views.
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

public class BarCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id bar_code lands in slot 1 and is kept as barCodeTv, so field names differ from ids
        // here; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.bar_code, 1);
        sViewsWithIds.put(R.id.bar_image, 2);
        sViewsWithIds.put(R.id.qr_image, 3);
    }

    @NonNull
    public final TextView barCodeTv;
    @NonNull
    public final ImageView barImage;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView qrImage;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public BarCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.barCodeTv = (TextView) bindings[1];
        this.barImage = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Slot 3 is qr_image; each cast must match the view class in the layout, or construction
        // fails with ClassCastException.
        this.qrImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings to report pending work.
            mDirtyFlags = 0x1L;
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
        // No observed fields exist, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the only effect and is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this returns false for every id.
        return false;
    }
}
