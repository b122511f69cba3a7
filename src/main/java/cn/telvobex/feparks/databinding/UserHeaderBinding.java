/*
 * Binds a profile header layout to a user, showing avatar, nick name and park name, and picks a
 * background for contentLayout from the user's enterprise status. Four mapped views go up to
 * UserInfoBinding, and the nick name and park name text views are kept here. Flag 0x1 comes from
 * setUser and 0x2 from requestInitialBind and invalidateAll. Each pass writes the avatar and texts
 * on either bit and the background only on 0x2.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class UserHeaderBinding extends UserInfoBinding  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * setting_list is the only view found by id, at slot 5; the five tagged views fill slots 0 to
     * 4.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.setting_list, 5);
    }
    // views
    @NonNull
    private final TextView nickNameTv;
    @NonNull
    private final TextView parkNameTv;
    
    // 0x1: user changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;
    public UserHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }
    private UserHeaderBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots 2, 0, 5 and 1 are cast to the types UserInfoBinding's constructor expects, in its
        // parameter order.
        super(bindingComponent, root, 0 
            , (ImageView) bindings[2]
            , (ScrollView) bindings[0]
            , (cn.telvobex.support.view.NoScrollListView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.avatarView.setTag(null);
        this.nickNameTv = (TextView) bindings[3];
        this.nickNameTv.setTag(null);
        this.parkNameTv = (TextView) bindings[4];
        this.parkNameTv.setTag(null);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        requestInitialBind();
    }
    /**
     * A changed user marks only 0x1; enterprise status is read again only on a 0x2 pass.
     */
    @Override
    public void setUser(@Nullable cn.telvobex.feparks.model.vo.UserVO user) {
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userHeaderIcon = null;
        java.lang.String userParkName = null;
        java.lang.String userNickName = null;
        cn.telvobex.feparks.model.vo.UserVO user = this.user;
    
        // Both 0x1 and 0x2 pass this mask; with a null user all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
    
            if (user != null) {
                // read user.headerIcon
                userHeaderIcon = user.getHeaderIcon();
                // read user.parkName
                userParkName = user.getParkName();
                // read user.nickName
                userNickName = user.getNickName();
            }
        }
    
        if ((dirtyFlags & 0x2L) != 0) {
            // read UserManager.getInstance().isEnterprise()
            if (cn.telvobex.support.utils.UserManager.getInstance().isEnterprise()) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cn.telvobex.support.component.ViewBindings.loadHeadImage(this.avatarView, userHeaderIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameTv, userParkName);
        }
        // The background depends on UserManager's current state, not on user, so only a full
        // rebind (0x2) sets it. Example: isEnterprise() true selects my_banner_per, false selects
        // my_banner.
        if ((dirtyFlags & 0x2L) != 0) {
            // read UserManager.getInstance().isEnterprise() ? R.drawable.my_banner_per : R.drawable.my_banner
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout,
                    cn.telvobex.support.utils.UserManager.getInstance().isEnterprise()
                            ? getDrawableFromResource(this.contentLayout, R.drawable.my_banner_per)
                            : getDrawableFromResource(this.contentLayout, R.drawable.my_banner));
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
    /**
     * Reads the flags under the same lock executeBindings clears them under.
     */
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
     * Returns true only for id 57, after setUser; a value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setUser((cn.telvobex.feparks.model.vo.UserVO) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 0x2 causes both the text and avatar writes and the background write on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
