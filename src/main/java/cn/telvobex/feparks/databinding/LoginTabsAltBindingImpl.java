/*
 * Binds the tabbed login layout, rooted at a RelativeLayout, whose only data-driven view is the
 * user-name field. The constructor maps sixteen slots, passes all of them to LoginTabsBinding and
 * starts the dirty-flag cycle through initialize(). setVariable() accepts no variable id.
 * executeBindings() reads the protected user field inherited from LoginTabsBinding and writes its
 * name, or null, into userNameEdt whenever bit 1 or 2 is set.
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

public class LoginTabsAltBindingImpl extends LoginTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 15 come from these IDs. Slot 0 is the root and slot 1 the user-name field,
        // and neither is listed here.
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
     * All bits set, so hasPendingBindings() is true until the first executeBindings() clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public LoginTabsAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginTabsAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[12], (ImageView) bindings[10],
                (TextView) bindings[15], (FrameLayout) bindings[9], (ActionProcessButton) bindings[13], (View) bindings[8],
                (LinearLayout) bindings[6], (TextView) bindings[7], (EditText) bindings[11], (View) bindings[5],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[14], (LinearLayout) bindings[2],
                (EditText) bindings[1]);
        // rootLayout was assigned by the superclass from slot 0, so it is already set when this
        // line runs after super().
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
            // Replaces whatever bits are set with bit 2 alone. Mask 3 in executeBindings() covers
            // this bit.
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
        // The flags are copied and cleared together under the lock. An invalidateAll() from
        // another thread after this point sets bit 2 on the fresh zero and schedules another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String userNameTemp = null;
        // After construction only bit 2 is set, and 2 & 3 = 2 passes the test. If user is null,
        // userNameTemp stays null and is written to the field as null.
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                userNameTemp = user.getUserName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdt, userNameTemp);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so nothing can be bound through this generic entry point.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
