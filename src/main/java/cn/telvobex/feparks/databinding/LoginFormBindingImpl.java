/*
 * Fills the user-name field of a LinearLayout-rooted login form from a UserVO, using the same
 * steps as LoginFormAltBindingImpl. Construction maps seven slots, passes six views to
 * LoginFormBinding and calls initialize(), which sets bit 2 and schedules a pass. Each setter or
 * invalidation marks a bit and calls requestRebind(). executeBindings() clears the flags and, for
 * bit 1 or 2, writes getUserName() of a non-null user, or null, into userNameEdt.
 */
package cn.telvobex.feparks.databinding;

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
import cn.telvobex.feparks.model.vo.UserVO;

public class LoginFormBindingImpl extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clean_user_name, 2);
        sViewsWithIds.put(R.id.password_edt, 3);
        sViewsWithIds.put(R.id.clean_password, 4);
        sViewsWithIds.put(R.id.forgetPwd_tv, 5);
        sViewsWithIds.put(R.id.login_bt, 6);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public LoginFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root, 1 is the user-name field, and 2 to 6 are the
        // IDs mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6], (EditText) bindings[3], (EditText) bindings[1]);
        rootLayout=(LinearLayout)bindings[0];
        rootLayout.setTag(null);
        // Clearing the tag removes the binding marker that mapBindings used to find this view in
        // slot 1.
        userNameEdt.setTag(null);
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
        // The flags are read and zeroed under one lock. A setUser() that runs during this pass
        // therefore sets bit 1 again afterwards and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String userNameStr = null;
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                userNameStr = user.getUserName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdt, userNameStr);
        }
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.user = user;
        synchronized (this) {
            // OR keeps bit 2 if the first pass has not run yet, so one executeBindings() call
            // handles both changes.
            mDirtyFlags |= 1;
        }
        // property id of the user variable
        notifyPropertyChanged(54);
        // requestRebind() schedules executeBindings() rather than running it here, so several
        // setter calls before the next frame are handled by one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 54 and false for every other id. A value that is not a UserVO
        // fails the cast with a ClassCastException.
        if (54 == variableId) {
            setUser((UserVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 alone still matches mask 3, so the name is rewritten from the current user without
        // calling setUser().
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
