/*
 * Binds a profile header layout to a user: avatar image, nick name, park name, and a background
 * for contentLayout chosen by enterprise status. The constructor passes four mapped views to
 * UserInfoBinding and keeps the two text views itself. setUser adds flag 0x1, while
 * requestInitialBind and invalidateAll set 0x2. executeBindings refreshes avatar and texts on
 * either bit but sets the background only on 0x2, asking UserManager each time.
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

public class UserHeaderAltBinding extends UserInfoBinding  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Only setting_list is found by id, into slot 5; slots 0 to 4 are tagged views, hence the
     * array size of 6.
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
    public UserHeaderAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }
    private UserHeaderAltBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Passes the image from slot 2, the scroll view from slot 0, the list from slot 5 and the
        // linear layout from slot 1, in UserInfoBinding's parameter order.
        super(bindingComponent, root, 0 
            , (ImageView) bindings[2]
            , (ScrollView) bindings[0]
            , (cn.telvobex.support.view.NoScrollListView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        // Tags are cleared on the tagged views after mapBindings has used them to fill the array,
        // then setRootTag records this binding on root.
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
     * Overrides UserInfoBinding's setter. Only 0x1 is added, so the background is not recomputed
     * until a 0x2 pass from invalidateAll or the initial bind.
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
        // Copies and zeroes the flags under the lock before reading user, so a setUser during the
        // pass schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userHeaderIcon = null;
        java.lang.String userParkName = null;
        java.lang.String userNickName = null;
        cn.telvobex.feparks.model.vo.UserVO user = this.user;
    
        // Runs for 0x1 or 0x2; a null user leaves all three strings null for the writes below.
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
        // Example: setUser alone gives flags 0x1 and 0x1 & 0x2 is 0, so the background keeps its
        // last drawable even if enterprise status changed. After invalidateAll the flags are 0x2,
        // selecting my_banner_per when isEnterprise() is true and my_banner otherwise.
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
     * Any set bit means a request has not yet been consumed by executeBindings.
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
     * Id 57 is the id setUser notifies. A value that is not a UserVO throws ClassCastException at
     * the cast, and other ids return false.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
