/*
 * Keeps references to two GridPasswordView inputs, each paired by name with a tip TextView, plus a
 * toolbar view, and binds no data to any of them. The constructor maps the tree once and marks the
 * binding dirty. The rebind cycle then only clears that flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.jungly.gridpasswordview.GridPasswordView;

public class PayPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 pair each id with the cast in the constructor. Slot 0 holds the root, so
        // mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.pay_psw_tip, 2);
        sViewsWithIds.put(R.id.pay_psw_view, 3);
        sViewsWithIds.put(R.id.pay_new_psw_tip, 4);
        sViewsWithIds.put(R.id.pay_new_psw_view, 5);
    }

    @NonNull
    public final GridPasswordView newPswView;

    @NonNull
    public final TextView newPswTip;

    @NonNull
    public final TextView pswTip;

    @NonNull
    public final GridPasswordView pswView;

    @Nullable
    public final View toolbarLayout;

    /**
     * -1 keeps hasPendingBindings true until the first rebind resets the flags to 0.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public PayPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);


        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared here and replaced by setRootTag once every field is assigned.
        this.rootLayout.setTag(null);
        this.newPswTip = (TextView) bindings[4];
        this.newPswView = (GridPasswordView) bindings[5];
        this.pswTip = (TextView) bindings[2];
        this.pswView = (GridPasswordView) bindings[3];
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

        // No expression exists, so the rebind only marks the binding as clean.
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
        // Every id is refused, since no variable is declared.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll and markAllDirty both set 0x1 and request a rebind, which simply
            // clears it again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
