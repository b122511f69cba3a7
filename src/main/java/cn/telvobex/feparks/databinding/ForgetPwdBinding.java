/*
 * Finds the views of a form screen once, when constructed, and exposes them as fields: a toolbar
 * with its title, two text inputs, and three text views used as buttons or links. The constructor
 * maps the view tree into an array and copies each slot into a typed field. It then calls
 * invalidateAll to set a dirty bit and request a rebind. No variables are bound, so setVariable
 * rejects every ID and executeBindings only clears the flags.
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

public class ForgetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view ID its slot in the mapped array: the toolbar parts take slots 1 and 2, the
     * inputs 3 and 4, and the three text views 5 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView forgetPwdTv;
    @NonNull
    public final TextView identifyingCodeBt;
    @NonNull
    public final EditText identifyingCodeEt;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nextBt;
    @NonNull
    public final EditText phoneNumEt;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitleTv;
    /**
     * All bits start set, so a pending rebind is reported until the first executeBindings pass
     * zeroes them.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.phoneNum_et, 3);
        sViewsWithIds.put(R.id.identifyingCode_et, 4);
        sViewsWithIds.put(R.id.identifyingCode_bt, 5);
        sViewsWithIds.put(R.id.next_bt, 6);
        sViewsWithIds.put(R.id.forgetPwd_tv, 7);
    }

    public ForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: index 0 for the root, 1 to 7 for the IDs above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.forgetPwdTv = (TextView) bindings[7];
        this.identifyingCodeBt = (TextView) bindings[5];
        this.identifyingCodeEt = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's lookup tag is cleared; the other views are found by ID and carry no such
        // tag.
        this.rootLayout.setTag(null);
        this.nextBt = (TextView) bindings[6];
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        // Sets bit 1 and asks for a rebind, so hasPendingBindings is true until executeBindings
        // takes and clears the flags.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
