/*
 * Holds typed references to a screen's views without binding any data to them. These are a name
 * text, an amount EditText, a clear icon, a maximum text, a next button, a loading mask and a
 * toolbar view. Construction maps the tree once and marks the binding dirty; each rebind then only
 * resets the flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class PayConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here decide the casts in the constructor: slot 3 must be the EditText,
        // slot 7 the LoadingMaskView, and so on. Slot 0 is the root, which gives eight slots.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.seller_name, 2);
        sViewsWithIds.put(R.id.pay_count, 3);
        sViewsWithIds.put(R.id.pay_clean, 4);
        sViewsWithIds.put(R.id.max_transfer, 5);
        sViewsWithIds.put(R.id.pay_next, 6);
        sViewsWithIds.put(R.id.loading_mask_view, 7);
    }

    /**
     * This field is typed only as View and marked nullable, so callers should not rely on a
     * particular class or on a non-null value.
     */
    @Nullable
    public final View toolbarLayout;

    @NonNull
    public final ImageView payClean;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final TextView maxTransfer;

    @NonNull
    public final EditText payCount;

    @NonNull
    public final Button payNext;

    @NonNull
    public final TextView sellerName;

    /**
     * All bits are set at the start; the only bit ever set again is 0x1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public PayConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);


        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.loadingMaskView = (LoadingMaskView) bindings[7];
        this.maxTransfer = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is wiped before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        this.payClean = (ImageView) bindings[4];
        this.payCount = (EditText) bindings[3];
        this.payNext = (Button) bindings[6];
        this.sellerName = (TextView) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        // There is nothing to evaluate, so consuming the flags is the entire rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as the layout has none.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
