/*
 * Binds a toolbar-and-profile layout to the user field inherited from UserInfoBindingBase.
 * Thirteen slots are mapped: ten views go to the base class and the root LinearLayout and two
 * header text views stay here. A pass takes the flags under the lock and, when bit 0x1 or 0x2 is
 * set, loads the user's head icon into msgIcon and writes nick name and park name into the header
 * texts. requestInitialBind and invalidateAll are the only flag writers in this class, each
 * setting 0x2 and scheduling a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ToolbarUserInfoBinding extends UserInfoBindingBase  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Ids map to slots 4 to 12; slots 0 to 3 are tagged views, so the array passed below has 13
     * entries.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.toolbar_layout, 4);
        viewIdsMap.put(R.id.toolbar_title_tv, 5);
        viewIdsMap.put(R.id.msg_icon, 6);
        viewIdsMap.put(R.id.dot_view, 7);
        viewIdsMap.put(R.id.scroll_wrap, 8);
        viewIdsMap.put(R.id.user_info_layout, 9);
        viewIdsMap.put(R.id.name_layout, 10);
        viewIdsMap.put(R.id.arrow, 11);
        viewIdsMap.put(R.id.setting_list, 12);
    }
    // views
    @NonNull
    private final LinearLayout toolbarLayoutView;
    @NonNull
    private final TextView headerNameTv;
    @NonNull
    private final TextView headerParkTv;
    
    // 0x1: user changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;
    public ToolbarUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }
    private ToolbarUserInfoBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Order is fixed by UserInfoBindingBase: slot 3 lands in msgIcon and slot 6, id msg_icon,
        // lands in bannerImage.
        super(bindingComponent, root, 0 
            , (ImageView) bindings[11]
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[10]
            , (ScrollView) bindings[8]
            , (cn.telvobex.support.view.NoScrollListView) bindings[12]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[9]
            );
        // msgIcon is cleared too because it is a tagged slot (3) that this class binds.
        this.msgIcon.setTag(null);
        this.toolbarLayoutView = (LinearLayout) bindings[0];
        this.toolbarLayoutView.setTag(null);
        this.headerNameTv = (TextView) bindings[1];
        this.headerNameTv.setTag(null);
        this.headerParkTv = (TextView) bindings[2];
        this.headerParkTv.setTag(null);
        setRootTag(root);
        requestInitialBind();
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    // bindings
    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock lets hasPendingBindings report false once the
        // pass has started.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userHeaderIcon = null;
        java.lang.String userParkName = null;
        java.lang.String userNickName = null;
        cn.telvobex.feparks.model.vo.UserVO user = this.user;
    
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x3 is non-zero, so all three
        // values are read and all three views rewritten.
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
        if ((dirtyFlags & 0x3L) != 0) {
            cn.telvobex.support.component.ViewBindings.loadHeadImage(this.msgIcon, userHeaderIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerNameTv, userNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerParkTv, userParkName);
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
     * True while any bit is set, that is, between a request and the next executeBindings.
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
     * Accepts no variable id; every call returns false and user is left unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
