/*
 * Binds a user profile header to a PersonInfoVO: avatar, nickname with a fixed suffix, topic,
 * follow and follower counts, and a follow button whose background and label depend on the follow
 * state. setPersonInfo (or setVariable with id 57) stores the object and raises dirty bit 1, and
 * invalidateAll raises bit 2. executeBindings swaps the flags to zero under the object lock,
 * derives all values from the current object, and writes seven views when either bit was set.
 * Layouts and titles with no expression are resolved by id and exposed as public fields without
 * being written by the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PersonInfoVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class PersonInfoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 14 come from these ids. Slots 0 to 6 are the root and the six
        // expression-bound views found by tag, making up the 15 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_layout, 7);
        sViewsWithIds.put(R.id.topic_action, 8);
        sViewsWithIds.put(R.id.topic_title, 9);
        sViewsWithIds.put(R.id.follow_action, 10);
        sViewsWithIds.put(R.id.follow_title, 11);
        sViewsWithIds.put(R.id.fans_action, 12);
        sViewsWithIds.put(R.id.fans_title, 13);
        sViewsWithIds.put(R.id.home_list, 14);
    }

    /**
     * This field and the other public views without a setTag call come from the id table and are
     * never written by executeBindings.
     */
    @NonNull
    public final LinearLayout fansAction;
    @NonNull
    public final TextView befollowCount;
    @NonNull
    public final TextView fansTitle;
    @NonNull
    public final LinearLayout followAction;
    @NonNull
    public final TextView followCount;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView followTitle;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final FrameLayout homeList;
    // views
    @NonNull
    private final LinearLayout root;
    /**
     * Private, so the nickname text changes only through a binding pass.
     */
    @NonNull
    private final TextView nickname;
    @NonNull
    public final LinearLayout topicAction;
    @NonNull
    public final TextView toplistCount;
    @NonNull
    public final TextView topicTitle;
    @NonNull
    public final LinearLayout userInfoLayout;
    /**
     * Null until setPersonInfo is called; a pass with no object leaves all derived values null.
     */
    @Nullable
    private PersonInfoVO personInfo;
    /**
     * Bit 1 marks a personInfo change and bit 2 a full rebind. The field starts all-ones, and the
     * constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means no observable is tracked, so onFieldChange never has anything to
        // do.
        super(bindingComponent, root, 0);
        // mapBindings is called after super and reads the same root and component. The array
        // layout is fixed by the id table and the tag-bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fansAction = (LinearLayout) bindings[12];
        this.befollowCount = (TextView) bindings[6];
        // Clears the binding tag once the view is resolved. Only slots 0 to 6 receive this, since
        // those are the views found by tag.
        this.befollowCount.setTag(null);
        this.fansTitle = (TextView) bindings[13];
        this.followAction = (LinearLayout) bindings[10];
        this.followCount = (TextView) bindings[5];
        this.followCount.setTag(null);
        this.followButton = (TextView) bindings[3];
        this.followButton.setTag(null);
        this.followTitle = (TextView) bindings[11];
        this.headerIcon = (ImageView) bindings[1];
        this.headerIcon.setTag(null);
        this.homeList = (FrameLayout) bindings[14];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.topicAction = (LinearLayout) bindings[8];
        this.toplistCount = (TextView) bindings[4];
        this.toplistCount.setTag(null);
        this.topicTitle = (TextView) bindings[9];
        this.userInfoLayout = (LinearLayout) bindings[7];
        // The parameter root is passed here, because the field of the same name has already been
        // assigned slot 0.
        setRootTag(root);
        // Guarantees a first pass, so the views show default values even if personInfo is never
        // set.
        invalidateAll();
    }

    public void setPersonInfo(@Nullable PersonInfoVO personInfo) {
        // Stored before the flag is raised, so the pass it triggers reads this object.
        this.personInfo = personInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 57 is the id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String userHeaderIconCommonIcGcAvatarAvatar512Png = null;
        String userToplistCount = null;
        String userBefollowCount = null;
        String userNickname1 = null;
        String userIsFollow = null;
        Drawable followButtonAndroidDrawableBtnFollowOnFollowButtonDrawableCancelFocus = null;
        String userNickname = null;
        String userFollowCount = null;
        String followButtonIsFollowCancelFocusFollowButtonSetTextFollowSetTextCancelFocus = null;

        // The flags are snapshotted and zeroed under the lock, so a setPersonInfo arriving
        // mid-pass raises bit 1 again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonInfoVO userObject = personInfo;

        // Mask 3 passes when bit 1 (object set) or bit 2 (invalidated) is present. A snapshot of 0
        // skips both derivation and writes.
        if ((dirtyFlags & 3) != 0L) {
            // Without an object, every field read here stays null.
            if (userObject != null) {
                userHeaderIconCommonIcGcAvatarAvatar512Png = userObject.getHeaderIcon();
                userNickname = userObject.getNickname();
                userIsFollow = userObject.getIsFollow();
                userToplistCount = userObject.getToplistCount();
                userBefollowCount = userObject.getBefollowCount();
                userFollowCount = userObject.getFollowCount();
            }
            String s = "的个人首页";
            // Appends the suffix literal to the nickname, so nickname "abc" shows as "abc"
            // followed by the suffix. A null nickname appears as the text null, per Java string
            // concatenation.
            userNickname1 = userNickname + s;
            // "0" means the user is not followed yet
            final boolean isFollowIsFollowFollow0IsFollowFollow0 = StringUtils.equalsNonEmpty(userIsFollow, "0");
            if ((dirtyFlags & 3) != 0L) {
                if (isFollowIsFollowFollow0IsFollowFollow0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3) != 0L) {
                if (isFollowIsFollowFollow0IsFollowFollow0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // When equalsNonEmpty reports a match with "0", the button gets btn_follow; any other
            // result gets btn_follow_on. getDrawableFromResource resolves the drawable through the
            // button's own context.
            followButtonAndroidDrawableBtnFollowOnFollowButtonDrawableCancelFocus = isFollowIsFollowFollow0IsFollowFollow0 ? getDrawableFromResource(this.followButton, R.drawable.btn_follow) : getDrawableFromResource(this.followButton, R.drawable.btn_follow_on);
            // Uses the same condition as the drawable, so the label and the background always
            // change together: the first literal goes with btn_follow and the second with
            // btn_follow_on.
            followButtonIsFollowCancelFocusFollowButtonSetTextFollowSetTextCancelFocus = isFollowIsFollowFollow0IsFollowFollow0 ? "关注" : "取消关注";
        }
        if ((dirtyFlags & 3) != 0L) {
            // All seven writes share one pass, so the counts, the button state and the header
            // always reflect the same object.
            TextViewBindingAdapter.setText(this.befollowCount, userBefollowCount);
            TextViewBindingAdapter.setText(this.followCount, userFollowCount);
            // Replaces the whole background drawable on every pass, not just a state of it.
            ViewBindingAdapter.setBackground(this.followButton, followButtonAndroidDrawableBtnFollowOnFollowButtonDrawableCancelFocus);
            TextViewBindingAdapter.setText(this.followButton, followButtonIsFollowCancelFocusFollowButtonSetTextFollowSetTextCancelFocus);
            // Receives the header icon string as read, which is null when there is no object.
            ViewBindings.loadHeadImage(this.headerIcon, userHeaderIconCommonIcGcAvatarAvatar512Png);
            TextViewBindingAdapter.setText(this.nickname, userNickname1);
            TextViewBindingAdapter.setText(this.toplistCount, userToplistCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each setPersonInfo or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing; a pending bit 1 is not needed, because both bits share
            // one mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, and its value must be a PersonInfoVO or the cast throws. Any
        // other id returns false.
        if (57 == variableId) {
            setPersonInfo((PersonInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
