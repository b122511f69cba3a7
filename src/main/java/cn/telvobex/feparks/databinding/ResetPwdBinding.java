/*
 * Finds the views of a password reset form once and exposes them as fields: toolbar parts, a phone
 * input, a code input and button, two password inputs and a next button. The constructor maps the
 * view tree into nine slots and copies them into typed fields. It then calls invalidateAll to set
 * a dirty bit and request a rebind. No variables are bound, so executeBindings only clears the
 * flags.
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
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ResetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the eight looked-up views slots 1 to 8; the two password inputs take slots 6 and 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView identifyingCodeBt;
    @NonNull
    public final EditText identifyingCodeEt;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nextBt;
    @NonNull
    public final EditText password12Et;
    @NonNull
    public final EditText password22Et;
    @NonNull
    public final EditText password1Et;
    @NonNull
    public final EditText password2Et;
    @NonNull
    public final EditText phoneNumEt;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitleTv;
    /**
     * All bits start set, then invalidateAll sets the value to 1, and the first binding pass sets
     * it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.phoneNum_et, 3);
        sViewsWithIds.put(R.id.identifyingCode_et, 4);
        sViewsWithIds.put(R.id.identifyingCode_bt, 5);
        sViewsWithIds.put(R.id.password_1, 6);
        sViewsWithIds.put(R.id.password_2, 7);
        sViewsWithIds.put(R.id.next_bt, 8);
    }

    public ResetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight registered IDs.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.identifyingCodeBt = (TextView) bindings[5];
        this.identifyingCodeEt = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextBt = (TextView) bindings[8];
        // password12Et and password1Et both read slot 6, and password22Et and password2Et both
        // read slot 7, so each pair refers to the same EditText.
        this.password12Et = (EditText) bindings[6];
        this.password22Et = (EditText) bindings[7];
        this.password1Et = (EditText) bindings[6];
        this.password2Et = (EditText) bindings[7];
        this.phoneNumEt = (EditText) bindings[3];
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarTitleTv = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a bit set during this pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets bit 1 and asks for a rebind; the constructor relies on this to schedule the first pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
