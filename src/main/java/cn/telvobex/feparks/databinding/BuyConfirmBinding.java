/*
 * Holds typed references to a purchase-confirmation layout's container and two buttons, which
 * mapBindings locates once in the constructor. There is no bound variable, so the dirty-flag cycle
 * only tracks pending state. initDirty or invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings clears the flags without writing anything to the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class BuyConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x2: full rebind requested
    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button okBtn;
    @NonNull
    public final Button buyBtn;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ok_btn, 2);
        sViewsWithIds.put(R.id.buy_btn, 3);
    }

    public BuyConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buyBtn = (Button) bindings[3];
        this.container = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its binding tag cleared; the three id-mapped views are just assigned.
        this.rootLayout.setTag(null);
        this.okBtn = (Button) bindings[2];
        setRootTag(root);
        // initialize components
        initDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirty() {
        synchronized (this) {
            // Replaces the initial -1 with bit 0x2 alone, so hasPendingBindings reports true until
            // the first executeBindings runs.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags under the lock is what makes hasPendingBindings return
            // false afterwards. With no variable, clearing the flags is the whole rebind.
            long localFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, and the false result tells the caller nothing was set.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
