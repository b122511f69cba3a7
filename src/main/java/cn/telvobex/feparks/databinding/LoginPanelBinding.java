/*
 * Locates the seven login views of its layout by ID and hands them to LoginBaseBinding, keeping a
 * reference to the root layout only. The work runs in two constructors: the public one calls
 * mapBindings as the argument of this(), so the views exist before the superclass constructor that
 * needs them runs. The dirty flag tracks requested rebinds only; no value is written into any
 * view.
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

public class LoginPanelBinding extends LoginBaseBinding {

    /**
     * Slot 0 is the root, and slots 1 to 7 are these IDs; the count 8 given to mapBindings must
     * stay above the largest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private final LinearLayout rootLayout;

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

    public LoginPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginPanelBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Argument order matches LoginBaseBinding's parameters: cleanPassword (slot 6),
        // cleanUserName (2), identifyingCodeButton (4), identifyingCodeEdit (3), loginButton (7),
        // passwordEdit (5), usernameEdit (1).
        super(bindingComponent, root, 0, (ImageView) objs[6], (ImageView) objs[2], (TextView) objs[4],
                (EditText) objs[3], (TextView) objs[7], (EditText) objs[5], (EditText) objs[1]);
        rootLayout = (LinearLayout) objs[0];
        rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flag to 2, overwriting -1, and requests a rebind.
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
