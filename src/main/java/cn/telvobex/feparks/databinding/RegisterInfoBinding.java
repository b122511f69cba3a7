/*
 * Finds the views of a registration screen once and exposes them as fields: toolbar parts, a
 * background image, two head images, three text inputs, a name text view and a next button. The
 * constructor maps the view tree into an array, copies each slot into a typed field, clears the
 * root's lookup tag and calls invalidateAll. No variables are bound, so setVariable rejects every
 * ID and executeBindings only clears the pending flags.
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
import cn.telvobex.support.view.CircleImageView;

public class RegisterInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the ten looked-up views slots 1 to 10, in layout order from the toolbar to the next
     * button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView schoolBgIv;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final ImageView headIv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nextBt;
    @NonNull
    public final TextView parkNameTv;
    @NonNull
    public final EditText password2Et;
    @NonNull
    public final EditText passwordEt;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitleTv;
    @NonNull
    public final EditText userNameEt;
    /**
     * All bits start set, so a rebind is reported pending until the first executeBindings pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.SchoolBg_Iv, 3);
        sViewsWithIds.put(R.id.head_Iv, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.userName_et, 6);
        sViewsWithIds.put(R.id.password_et, 7);
        sViewsWithIds.put(R.id.password2_et, 8);
        sViewsWithIds.put(R.id.park_name_tv, 9);
        sViewsWithIds.put(R.id.next_bt, 10);
    }

    public RegisterInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 and the ten IDs registered above at 1 to 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds);
        this.schoolBgIv = (ImageView) bindings[3];
        this.headImage = (CircleImageView) bindings[5];
        this.headIv = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its lookup tag cleared, because the other views are found by ID.
        this.rootLayout.setTag(null);
        this.nextBt = (TextView) bindings[10];
        this.parkNameTv = (TextView) bindings[9];
        this.password2Et = (EditText) bindings[8];
        this.passwordEt = (EditText) bindings[7];
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarTitleTv = (TextView) bindings[2];
        this.userNameEt = (EditText) bindings[6];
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
     * Sets bit 2 and requests a rebind; executeBindings later zeroes the flags, which makes
     * hasPendingBindings false.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
