/*
 * Binds the profile screen. The constructor maps eleven views, clears the tags of the root and the
 * three bound views, and requests a first bind. executeBindings copies the user's nickname, header
 * icon and park name into the avatar and two text views whenever bit 1 or bit 2 of dirtyFlags is
 * set (mask 0x3). The flags are read, reset and written only under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.NoScrollListView;

public class MineBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 3 are missing from this map, so the nickname, park name and avatar views are
     * located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar_layout, 4);
        viewsWithIds.put(R.id.toolbar_title_tv, 5);
        viewsWithIds.put(R.id.scroll_wrap, 6);
        viewsWithIds.put(R.id.user_info_layout, 7);
        viewsWithIds.put(R.id.my_order_list, 8);
        viewsWithIds.put(R.id.my_shop_order_list, 9);
        viewsWithIds.put(R.id.setting_list, 10);
    }

    @NonNull
    public final ImageView avatarView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView parkNameView;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final RecyclerView shopOrderList;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final ScrollView scrollWrap;

    @NonNull
    public final NoScrollListView settingList;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitleView;

    @NonNull
    public final RelativeLayout userInfoLayout;

    /**
     * Read once into a local in executeBindings. While it is null, the three views receive null
     * values.
     */
    @Nullable
    private UserVO user;
    /**
     * Bit 2 is the full-invalidation bit, and executeBindings reacts to mask 0x3.
     */
    private long dirtyFlags = -1L;

    public MineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Here the views are mapped after the superclass constructor runs, so the fields are
        // assigned one by one below.
        Object[] views = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);

        this.avatarView = (ImageView) views[3];
        // Cleared because mapBindings found this view by its binding tag.
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.parkNameView = (TextView) views[2];
        this.parkNameView.setTag(null);

        this.orderList = (RecyclerView) views[8];
        this.shopOrderList = (RecyclerView) views[9];
        this.nickNameView = (TextView) views[1];
        this.nickNameView.setTag(null);
        this.scrollWrap = (ScrollView) views[6];
        this.settingList = (NoScrollListView) views[10];
        this.toolbarLayout = (LinearLayout) views[4];
        this.toolbarTitleView = (TextView) views[5];
        this.userInfoLayout = (RelativeLayout) views[7];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String nickName = null;
        String iconUrl = null;
        String userParkName = null;

        UserVO userObj = this.user;
        // Example: after invalidateAll the flags are 2, and 2 & 0x3 is 2, so the user's values are
        // read if user is set. Otherwise all three stay null.
        if ((dirtyFlags & 0x3L) != 0 && userObj != null) {
            nickName = userObj.getNickName();
            iconUrl = userObj.getHeaderIcon();
            userParkName = userObj.getParkName();
        }

        // This runs even for a null user, so null is passed to all three views rather than the
        // update being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadHeadImage(this.avatarView, iconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameView, userParkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, nickName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, which replaces the starting all-ones value.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, and every call returns false.
        return false;
    }
}
