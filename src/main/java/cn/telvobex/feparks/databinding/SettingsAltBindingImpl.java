/*
 * Binds a UserVO to a settings layout rooted at a LinearLayout. The user supplies the header
 * image, the park name and the nickname. The constructor maps twelve slots, passes eleven views to
 * SettingsBinding, clears the tags of the root and the three bound views, and calls initialize().
 * setUser(), setVariable() with id 57 and invalidateAll() mark bits in mDirtyFlags and schedule
 * executeBindings(). When bit 1 or 2 was set, executeBindings() reads all three values at once and
 * pushes them into their views.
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
import cn.telvobex.support.view.NoScrollListView;

public class SettingsAltBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 4 to 11. Slots 1 to 3 hold the bound views and are found without
        // this map.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_title_tv, 5);
        sViewsWithIds.put(R.id.scroll_wrap, 6);
        sViewsWithIds.put(R.id.user_info_layout, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
        sViewsWithIds.put(R.id.switch_park_layout, 9);
        sViewsWithIds.put(R.id.switch_park, 10);
        sViewsWithIds.put(R.id.setting_list, 11);
    }

    /**
     * -1 marks everything pending until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public SettingsAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, the highest index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is switchParkBackground, slot 3 goes to parkNameTv and slot 2 to nickNameTv. The
        // remaining arguments come from the ID-mapped slots, in the superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[8], (ScrollView) bindings[6],
                (NoScrollListView) bindings[11], (ImageView) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[7]);
        this.switchParkBackground.setTag(null);
        // rootLayout is a field of this class, not of SettingsBinding, so it is assigned here
        // after super() from slot 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserVO user = this.user;
        String headerIcon = null;
        String parkName = null;
        String nickName = null;
        // After setUser(u), at least bit 1 is set, and 1 & 3 = 1 passes. With a null user, all
        // three values stay null and are still passed to the views in the next step.
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                headerIcon = user.getHeaderIcon();
                parkName = user.getParkName();
                nickName = user.getNickName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The header icon string goes to ViewBindings.loadHeadImage for the
            // switchParkBackground image, together with the two text updates in the same pass.
            ViewBindings.loadHeadImage(this.switchParkBackground, headerIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameTv, parkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, nickName);
        }
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.user = user;
        synchronized (this) {
            // OR keeps a pending bit 2 from initialize() or invalidateAll(), so one pass covers
            // both.
            mDirtyFlags |= 1;
        }
        // property id of the user variable
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the same id that setUser() reports through notifyPropertyChanged(), so both entry
        // points end in the same notification.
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
            // Bit 2 alone matches mask 3, so all three views are refreshed from the current user.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
