/*
 * Binds a user profile screen. setUser stores a UserVO, and the binding writes its header icon,
 * names and enterprise name into four views. The visibility of the avoid-password row, its divider
 * and the enterprise row comes from global state read at bind time. The dirty mask uses 0x1 for a
 * new user and 0x2 for a full refresh; the user texts depend on 0x3, but the three visibility
 * values depend on 0x2 alone. setVariable routes id 57 to setUser and rejects all others, and
 * setUser notifies that same id before requesting the rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

public class UserProfileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 are found by id; slots 1 to 7 are tagged views that executeBindings
        // writes.
        sViewsWithIds.put(R.id.toobar_lyt, 8);
        sViewsWithIds.put(R.id.content_lyt, 9);
        sViewsWithIds.put(R.id.head_icon, 10);
        sViewsWithIds.put(R.id.username, 11);
        sViewsWithIds.put(R.id.changePwd, 12);
        sViewsWithIds.put(R.id.avoid_psw_amount_tv, 13);
    }

    @NonNull
    public final TextView avoidPswAmountText;

    @NonNull
    public final LinearLayout changePwdLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout headIconLayout;

    @NonNull
    public final ImageView headIcon;

    /**
     * Holds slot 8, the view registered under the toobar_lyt id, typed as a plain View.
     */
    @Nullable
    public final View separator;

    @Nullable
    private UserVO user;

    @NonNull
    private final TextView nickNameText;

    @NonNull
    private final TextView userNameText;

    @NonNull
    private final View avoidPswDivider;

    @NonNull
    private final LinearLayout avoidPswLayout;

    @NonNull
    private final TextView enterpriseNameText;

    @NonNull
    private final LinearLayout enterpriseLayout;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout userNameLayout;

    private long dirtyFlags;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Fourteen slots: 0 is the root, 1 to 7 are the bound views and 8 to 13 are the id-mapped
        // views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avoidPswAmountText = (TextView) bindings[13];
        this.changePwdLayout = (LinearLayout) bindings[12];
        this.contentLayout = (LinearLayout) bindings[9];
        this.headIconLayout = (LinearLayout) bindings[10];
        this.headIcon = (ImageView) bindings[1];
        this.headIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.avoidPswDivider = (View) bindings[4];
        this.avoidPswDivider.setTag(null);
        this.avoidPswLayout = (LinearLayout) bindings[5];
        this.avoidPswLayout.setTag(null);
        this.enterpriseNameText = (TextView) bindings[6];
        this.enterpriseNameText.setTag(null);
        this.enterpriseLayout = (LinearLayout) bindings[7];
        this.enterpriseLayout.setTag(null);
        this.separator = (View) bindings[8];
        this.userNameLayout = (LinearLayout) bindings[11];
        setRootTag(root);
        markDirty();
    }

    public void setUser(@Nullable UserVO user) {
        this.user = user;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 full refresh intact when a user arrives before the first
            // frame is bound.
            this.dirtyFlags |= 0x1L;
        }
        // Raises a change for id 57 to this binding's own property observers, the same id that
        // setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String headerIcon = null;
        String enterpriseName = null;
        String nickName = null;
        String userName = null;
        int avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONE = 0;
        int avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONE = 0;
        int enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLE = 0;
        UserVO user = this.user;
        boolean avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull = false;
        boolean enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLEJavaLangObjectNull = false;
        boolean avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves all four strings null, so the head image loader receives null and
            // the three text views are written with null.
            if (user != null) {
                headerIcon = user.getHeaderIcon();
                enterpriseName = user.getEnterprise_name();
                nickName = user.getNickName();
                userName = user.getUserName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These flags are read from UserManager and PayUtils on each full refresh, not from
            // the bound user, so later changes there only show after markDirty or invalidateAll.
            avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull = (UserManager.getInstance().isAvoidPasswordEnabled());
            // The enterprise row is shown only when the stored user id is non-empty according to
            // StringUtils.isEmpty.
            enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLEJavaLangObjectNull = (!StringUtils.isEmpty(PayUtils.getStoredUserId()));
            avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull = (UserManager.getInstance().isAvoidPasswordEnabled());
            if ((dirtyFlags & 0x2L) != 0) {
                if (avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLEJavaLangObjectNull) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: avoid-password enabled and an empty stored id give the avoid row and its
            // divider VISIBLE and the enterprise row GONE.
            avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONE = avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull ? View.VISIBLE : View.GONE;
            enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLE = enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLEJavaLangObjectNull ? View.VISIBLE : View.GONE;
            avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONE = avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONEJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadHeadImage(this.headIcon, headerIcon);
            TextViewBindingAdapter.setText(this.nickNameText, userName);
            TextViewBindingAdapter.setText(this.userNameText, nickName);
            TextViewBindingAdapter.setText(this.enterpriseNameText, enterpriseName);
        }
        // Applied only when bit 0x2 is set, so setUser on its own keeps the last visibility
        // values.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avoidPswDivider.setVisibility(avoidPswDividerAvoidPswLayoutVISIBLEAvoidPswLayoutGONE);
            this.avoidPswLayout.setVisibility(avoidPswLayoutAvoidPswLayoutVISIBLEAvoidPswLayoutGONE);
            this.enterpriseLayout.setVisibility(enterpriseLayoutEnterpriseLayoutGONEEnterpriseLayoutVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for id 57 after passing the value to setUser; every other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
