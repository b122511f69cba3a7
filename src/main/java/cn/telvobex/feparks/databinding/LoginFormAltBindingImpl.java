/*
 * Binds a UserVO to a login form whose root is a LinearLayout, writing only the user's name into
 * the user-name field. The constructor gets seven views from mapBindings, passes six to
 * LoginFormBinding and calls initialize() to start the first pass. setUser(), setVariable() with
 * id 54, invalidateAll() and initialize() set bits in mDirtyFlags and call requestRebind().
 * executeBindings() then swaps the flags to zero under the lock and, when bit 1 or 2 was set,
 * writes the name into userNameEdt.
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

public class LoginFormAltBindingImpl extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 6 come from these IDs. Slot 0 (the root) and slot 1 (the user-name field) are
        // found by mapBindings without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clean_user_name, 2);
        sViewsWithIds.put(R.id.password_edt, 3);
        sViewsWithIds.put(R.id.clean_password, 4);
        sViewsWithIds.put(R.id.forgetPwd_tv, 5);
        sViewsWithIds.put(R.id.login_bt, 6);
    }

    /**
     * Bit 1 (value 1) means the user changed and bit 2 (value 2) means a full refresh. Starting at
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public LoginFormAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each index from 0 to 6 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6], (EditText) bindings[3], (EditText) bindings[1]);
        rootLayout=(LinearLayout)bindings[0];
        rootLayout.setTag(null);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String userNameStr = null;
        // Mask 3 matches either bit. If setUser() runs before the first pass, the flags are 2 | 1
        // = 3. After invalidateAll() alone they are 2. Both are non-zero, so the name is read;
        // with a null user it stays null.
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
            mDirtyFlags |= 1;
        }
        // property id of the user variable
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setUser((UserVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
