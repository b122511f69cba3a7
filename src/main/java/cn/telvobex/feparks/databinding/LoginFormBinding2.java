/*
 * Finds the seven login views of its layout and passes them to LoginBaseBinding, keeping only the
 * root layout itself. The public constructor runs mapBindings inside its this() call, because Java
 * requires the superclass constructor to run first and the views must already be known then. No
 * data is bound, so the dirty flag only records a pending rebind until executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class LoginFormBinding2 extends LoginBaseBinding {

    /**
     * Holds the seven IDs at slots 1 to 7; the root takes slot 0, so 8 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_edt, 1);
        sViewsWithIds.put(R.id.clean_user_name, 2);
        sViewsWithIds.put(R.id.identifyingCode_et, 3);
        sViewsWithIds.put(R.id.identifyingCode_bt, 4);
        sViewsWithIds.put(R.id.password_edt, 5);
        sViewsWithIds.put(R.id.clean_password, 6);
        sViewsWithIds.put(R.id.login_bt, 7);
    }

    public LoginFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, which lets it run as an argument before any constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts follow LoginBaseBinding's parameter order, not slot order: slot 6
        // (clean_password) comes first and slot 1 (username_edt) comes last. A mismatch would
        // store a view in the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) objs[6], (ImageView) objs[2], (TextView) objs[4],
                (EditText) objs[3], (TextView) objs[7], (EditText) objs[5], (EditText) objs[1]);
        rootLayout = (LinearLayout) objs[0];
        // Clears the root tag that mapBindings relied on; setRootTag then records this binding on
        // the root.
        rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2, so hasPendingBindings is true until the first
        // executeBindings.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Sets the flag to 2 and schedules a rebind; invalidateAll does exactly the same.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
