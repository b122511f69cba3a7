/*
 * Fills one comment row from a CommentVO: the avatar through ViewBindings.loadHeadImage, plus user
 * name, comment time, content, reply and booked resource texts. setComment stores the item and
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears these bits. When
 * either bit is pending it reads every field of the comment and pushes them all to the views in
 * one pass. The reply TextView's visibility follows whether the reply is empty. The star view is
 * found by id only and is not written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.StarView;

public class ItemCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView userIcon;
    public final StarView starView;
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final TextView username;
    @NonNull
    private final TextView commentTime;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView contentReply;
    @NonNull
    private final TextView bookRes;
    @Nullable
    private CommentVO comment;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the star view is id-mapped (slot 7); slots 0 to 6 are the tagged root LinearLayout,
        // the avatar and five TextViews.
        sViewsWithIds.put(R.id.star, 7);
    }

    public ItemCommentBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are looked up. invalidateAll at the end replaces this
        // with 0x2, so the first executeBindings() rebinds everything.
        mDirtyFlags = -1L;
        // Eight slots, indexes 0 to 7, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ItemCommentBinding.sIncludes,
                ItemCommentBinding.sViewsWithIds);
        this.userIcon = (ImageView) bindings[1];
        this.userIcon.setTag(null);
        this.commentLayout = (LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.username = (TextView) bindings[2];
        this.username.setTag(null);
        this.commentTime = (TextView) bindings[3];
        this.commentTime.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.contentReply = (TextView) bindings[5];
        this.contentReply.setTag(null);
        this.bookRes = (TextView) bindings[6];
        this.bookRes.setTag(null);
        this.starView = (StarView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 0x1 marks the comment as changed. executeBindings() rebinds when 0x1 or 0x2 is pending.
     */
    public void setComment(@Nullable final CommentVO comment) {
        this.comment = comment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 37, the id setVariable dispatches to this setter.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under one lock means a setComment during the pass
        // leaves new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String userIco = null;
        int replyVisibility = 0;
        String contentReply = null;
        String commenttime = null;
        String content = null;
        String bookRes = null;
        String username = null;
        final CommentVO comment = this.comment;
        if ((0x3L & dirtyFlags) != 0x0L) {
            // With no comment every value stays null, so the views are cleared rather than keeping
            // data from an earlier comment.
            if (comment != null) {
                contentReply = comment.getContentReply();
                commenttime = comment.getCommenttime();
                content = comment.getContent();
                bookRes = comment.getBookRes();
                userIco = comment.getUserIco();
                username = comment.getUsername();
            }
            // The result picks the reply view's visibility below: true gives 8 (View.GONE), false
            // gives 0 (View.VISIBLE).
            final boolean empty = StringUtils.isEmpty(contentReply);
            if ((0x3L & dirtyFlags) != 0x0L) {
                if (empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Hide the reply view when there is no reply
            replyVisibility = (empty ? 8 : 0);
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            // Runs on every rebind, with the avatar URL from the comment or null when none is set.
            ViewBindings.loadHeadImage(this.userIcon, userIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, username);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentTime, commenttime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentReply, contentReply);
            // Visibility is applied after the text, so a hidden reply view still has its text
            // updated.
            this.contentReply.setVisibility(replyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookRes, bookRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * Overwrites the bits rather than OR-ing them. 0x2 alone still falls in the 0x3 mask
     * executeBindings() checks.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 37; anything else is left to the caller. A value that is not a
        // CommentVO under id 37 throws ClassCastException.
        if (37 == variableId) {
            setComment((CommentVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
