/*
 * Binds one topic comment row from two values, a TopicCommentVO and a Boolean owner flag; each has
 * its own setter, which marks a dirty bit and requests a rebind. executeBindings copies the
 * comment's content, avatar URL, username and creation time into four views. It uses the owner
 * flag to show one of two action views and hide the other. Bit 0x1 stands for the owner flag, 0x2
 * for the comment and 0x4 for a full refresh from markDirty or invalidateAll, so the 0x5 and 0x6
 * checks let a change to one value skip the other value's views. setVariable accepts no id, so the
 * two setters are the only way in.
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
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.support.component.ViewBindings;

public class TopicCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, at slot 7; slots 1 to 6 are tagged views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.container, 7);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Stays null until setIsOwner is called; a null flag is bound as false.
     */
    @Nullable
    private Boolean isOwner;

    @Nullable
    private TopicCommentVO comment;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final View actionViewLeft;

    @NonNull
    private final View actionViewRight;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView usernameText;

    private long dirtyFlags;

    public TopicCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Eight slots: 0 root, 1 avatar, 2 username, 3 creation time, 4 content, 5 and 6 the two
        // action views, 7 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[7];
        (this.contentText = (TextView) bindings[4]).setTag(null);
        (this.avatarImage = (ImageView) bindings[1]).setTag(null);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        (this.actionViewLeft = (View) bindings[5]).setTag(null);
        (this.actionViewRight = (View) bindings[6]).setTag(null);
        (this.createTimeText = (TextView) bindings[3]).setTag(null);
        (this.usernameText = (TextView) bindings[2]).setTag(null);
        this.setRootTag(root);
        this.markDirty();
    }

    public void setTopicComment(@Nullable TopicCommentVO comment) {
        this.comment = comment;
        synchronized (this) {
            // OR-ing keeps bits set by an earlier setter that has not been bound yet, so calling
            // both setters before the next frame refreshes both groups of views.
            this.dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setIsOwner(@Nullable Boolean isOwner) {
        this.isOwner = isOwner;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean isOwner = this.isOwner;
        int actionViewRightViewGONEViewVISIBLE = 0;
        int actionViewLeftViewVISIBLEViewGONE = 0;
        final TopicCommentVO comment = this.comment;
        String contentTextCommentGetContentCommentGetContentJavaLangObjectNull = null;
        String avatarImageCommentGetUserImgCommentGetUserImgJavaLangObjectNull = null;
        String usernameTextCommentGetUsernameCommentGetUsernameJavaLangObjectNull = null;
        String createTimeTextCommentGetCreatetimeCommentGetCreatetimeJavaLangObjectNull = null;
        if ((0x5L & dirtyFlags) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset owner flag shows the right
            // action view and hides the left one.
            final boolean isOwnerViewBindingComposition1 = ViewDataBinding.safeUnbox(isOwner);
            if ((0x5L & dirtyFlags) != 0L) {
                if (isOwnerViewBindingComposition1) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            // Example: isOwner true gives left VISIBLE and right GONE, while false or null gives
            // left GONE and right VISIBLE, so exactly one of the two is shown.
            actionViewLeftViewVISIBLEViewGONE = isOwnerViewBindingComposition1 ? View.VISIBLE : View.GONE;
            actionViewRightViewGONEViewVISIBLE = isOwnerViewBindingComposition1 ? View.GONE : View.VISIBLE;
        }
        // A null comment skips the getters and leaves all four values null, and the views below
        // are still written with those nulls.
        if ((0x6L & dirtyFlags) != 0L && comment != null) {
            contentTextCommentGetContentCommentGetContentJavaLangObjectNull = comment.getContent();
            avatarImageCommentGetUserImgCommentGetUserImgJavaLangObjectNull = comment.getUserimg();
            usernameTextCommentGetUsernameCommentGetUsernameJavaLangObjectNull = comment.getUsername();
            createTimeTextCommentGetCreatetimeCommentGetCreatetimeJavaLangObjectNull = comment.getCreatetime();
        }
        if ((0x6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, contentTextCommentGetContentCommentGetContentJavaLangObjectNull);
            ViewBindings.loadHeadImage(this.avatarImage, avatarImageCommentGetUserImgCommentGetUserImgJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeTextCommentGetCreatetimeCommentGetCreatetimeJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.usernameText, usernameTextCommentGetUsernameCommentGetUsernameJavaLangObjectNull);
        }
        // Visibility is applied last and only when bit 0x1 or 0x4 was set, so an update to the
        // comment alone leaves both action views as they are.
        if ((0x5L & dirtyFlags) != 0L) {
            this.actionViewLeft.setVisibility(actionViewLeftViewVISIBLEViewGONE);
            this.actionViewRight.setVisibility(actionViewRightViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
