/*
 * Binds a toolbar layout to a user's true name and enterprise name. It extends ViewDataBinding
 * directly, maps its views inside the constructor after the super call, and owns its user
 * variable. setUser, or setVariable with id 54, stores the user, sets flag 0x1, notifies property
 * 54 and schedules a rebind; executeBindings then copies both names into the two text views.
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
import cn.telvobex.feparks.model.vo.UserVO;

public class ToolbarUserNameBinding extends ViewDataBinding  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Only toobar_lyt is found by id, into slot 3; slots 0 to 2 are the tagged root and the two
     * text views, so the array size is 4.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.toobar_lyt, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView enterpriseNameTv;
    @NonNull
    private final TextView trueNameTv;
    @Nullable
    public final View toolbarLayoutView;
    
    // variables
    @Nullable
    private UserVO user;
    
    // 0x1: user changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;
    public ToolbarUserNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enterpriseNameTv = (TextView) bindings[1];
        this.enterpriseNameTv.setTag(null);
        this.trueNameTv = (TextView) bindings[2];
        this.trueNameTv.setTag(null);
        // Slot 3 is located by id only, so it has no lookup tag to clear.
        this.toolbarLayoutView = (View) bindings[3];
        setRootTag(root);
        requestInitialBind();
    }
    /**
     * Accepts null, in which case the next pass passes null to both text views. OR-ing 0x1 keeps
     * any pending 0x2 full rebind.
     */
    public void setUser(@Nullable UserVO User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 54 is the same id setVariable accepts.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    // bindings
    @Override
    protected void executeBindings() {
        // Flags are read and zeroed atomically under the lock; bits set by a later setUser survive
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userTrue_name = null;
        java.lang.String userEnterprise_name = null;
        UserVO user = this.user;
    
        // Example: setUser with nothing pending leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so
        // both names are read and written.
        if ((dirtyFlags & 0x3L) != 0) {
    
            if (user != null) {
                // read user.true_name
                userTrue_name = user.getTrue_name();
                // read user.enterprise_name
                userEnterprise_name = user.getEnterprise_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseNameTv, userEnterprise_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trueNameTv, userTrue_name);
        }
    }
    
    /**
     * Sets and notifies listeners that all bindings should be dirty
     */
    public void requestInitialBind() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Id 54 routes to setUser and returns true. A value that is not a UserVO throws
     * ClassCastException at the cast, and any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setUser((UserVO) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 0x2 alone triggers both text writes, since the mask in executeBindings is 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
