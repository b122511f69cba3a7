/*
 * Fills the user-name field of the tabbed login layout from the user field inherited from
 * LoginTabsBinding, in the same way as LoginTabsAltBindingImpl. Construction maps sixteen view
 * slots, passes all of them to the superclass and calls initialize(), which marks bit 2 and
 * schedules executeBindings(). That pass swaps the flags to zero and, when bit 1 or 2 was set,
 * writes getUserName() of a non-null user, or null, into userNameEdt. setVariable() takes no
 * variables.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;

import com.dd.processbutton.iml.ActionProcessButton;

public class LoginTabsBindingImpl extends LoginTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These IDs fill slots 2 to 15. Slot 0 is the root and slot 1 the user-name field, which
        // is found without an ID entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.register_tab, 3);
        sViewsWithIds.put(R.id.register_tip, 4);
        sViewsWithIds.put(R.id.register_divider, 5);
        sViewsWithIds.put(R.id.login_tab, 6);
        sViewsWithIds.put(R.id.login_tip, 7);
        sViewsWithIds.put(R.id.login_divider, 8);
        sViewsWithIds.put(R.id.frg_container, 9);
        sViewsWithIds.put(R.id.clean_user_name, 10);
        sViewsWithIds.put(R.id.password_edt, 11);
        sViewsWithIds.put(R.id.clean_password, 12);
        sViewsWithIds.put(R.id.login_bt, 13);
        sViewsWithIds.put(R.id.reset_password, 14);
        sViewsWithIds.put(R.id.forgetPwd_tv, 15);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work even before initialize()
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LoginTabsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs sixteen slots because the constructor reads indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginTabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[12], (ImageView) bindings[10],
                (TextView) bindings[15], (FrameLayout) bindings[9], (ActionProcessButton) bindings[13], (View) bindings[8],
                (LinearLayout) bindings[6], (TextView) bindings[7], (EditText) bindings[11], (View) bindings[5],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[14], (LinearLayout) bindings[2],
                (EditText) bindings[1]);
        // Removes the binding tag that mapBindings read on the root, so the view's tag no longer
        // holds that marker.
        this.rootLayout.setTag(null);
        this.userNameEdt.setTag(null);
        setRootTag(root);
        initialize();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void initialize() {
        synchronized (this) {
            // Assigning 2 replaces earlier bits, including the -1 from construction.
            // executeBindings() tests mask 3, so bit 1 or bit 2 triggers the user name update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means an invalidateAll() arriving
            // mid-pass leaves bit 2 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String userNameTemp = null;
        // For example, after invalidateAll() the flags are 2, and 2 & 3 = 2, so the name is read
        // if user is non-null.
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                userNameTemp = user.getUserName();
            }
        }
        // 3L is the same mask as the int 3 in the test above, because the int is widened to long
        // before the AND.
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdt, userNameTemp);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout exposes no bindable variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same effect as initialize(): only bit 2 is set, so the next pass rewrites the
            // user-name field.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
