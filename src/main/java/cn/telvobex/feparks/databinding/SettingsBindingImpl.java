/*
 * Binds a UserVO to the settings layout, like SettingsAltBindingImpl, but shows a fixed default
 * park name when the user's park name is not accepted by StringUtils.isNotEmpty. Construction maps
 * twelve slots, passes eleven views to SettingsBinding and calls initialize() to schedule the
 * first pass. setUser(), setVariable() with id 57 and invalidateAll() mark bits and call
 * requestRebind(). executeBindings() then reads the header icon, park name and nickname, picks the
 * park name text, and writes all three to their views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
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
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These IDs fill slots 4 to 11. Slots 0 to 3 (the root and the three bound views) are
        // found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_title_tv, 5);
        sViewsWithIds.put(R.id.scroll_wrap, 6);
        sViewsWithIds.put(R.id.user_info_layout, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
        sViewsWithIds.put(R.id.switch_park_layout, 9);
        sViewsWithIds.put(R.id.switch_park, 10);
        sViewsWithIds.put(R.id.setting_list, 11);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public SettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest index, 11, read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes switchParkBackground, slot 3 parkNameTv and slot 2 nickNameTv. The others
        // follow the superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[8], (ScrollView) bindings[6],
                (NoScrollListView) bindings[11], (ImageView) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[7]);
        // Clears the binding tag on each bound view and the root, so those tags no longer hold the
        // markers mapBindings read.
        this.switchParkBackground.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parkNameTv.setTag(null);
        this.nickNameTv.setTag(null);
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
            // The copy and reset happen under one lock, so a setUser() during this pass sets bit 1
            // again and schedules a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String headerIcon = null;
        String parkNameTemp = null;
        String nickNameTemp = null;
        boolean isNotEmpty = false;
        String parkName = null;
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                headerIcon = user.getHeaderIcon();
                parkNameTemp = user.getParkName();
                nickNameTemp = user.getNickName();
            }

            // isNotEmpty is computed whenever mask 3 matches, even for a null user. It decides
            // below whether the user's park name or the fixed default is shown.
            isNotEmpty = StringUtils.isNotEmpty(parkNameTemp);
            if ((dirtyFlags & 3) != 0) {
                if (isNotEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // When mask 3 matches, one branch or the other always assigns parkName, so the text view
        // receives either the user's park name or the default.
        if ((dirtyFlags & 3) != 0) {
            // falls back to a default park name when the user has none
            if (isNotEmpty) {
                parkName = parkNameTemp;
            } else {
                parkName = "示例园区";
            }
        }
        // nickNameTemp goes to its view unchanged, so unlike the park name it has no fallback and
        // is null for a null user.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.loadHeadImage(this.switchParkBackground, headerIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameTv, parkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, nickNameTemp);
        }
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.user = user;
        synchronized (this) {
            // OR keeps a pending bit 2, so one pass covers both the new user and an earlier
            // invalidation.
            mDirtyFlags |= 1;
        }
        // property id of the user variable
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 57, the one setUser() reports. Any other id returns false, and a value
        // that is not a UserVO fails the cast.
        if (57 == variableId) {
            setUser((UserVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3, so the default-name logic runs again against the current
            // user.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
