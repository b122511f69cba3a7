/*
 * Binds a CommentVO to one comment row: content, commenter name and time go into text views, and
 * the image string is handed to ViewBindings.loadHeadImage for the avatar. setComment sets bit 0x1
 * and invalidateAll sets 0x2 in mDirtyFlags, and executeBindings clears them under the lock and
 * rewrites all four views when either bit is set.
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

import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.component.ViewBindings;

public class CommentItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views are located through binding tags, and none is located by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView usernameText;
    @Nullable
    private CommentVO comment;
    /**
     * All bits set keeps the row pending until the constructor's invalidateAll sets 0x2 and a pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots: root at 0, then avatar, username, time and content at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the comment and marks bit 0x1 under the lock, then notifies id 57 and requests a
     * rebind.
     */
    public void setComment(@Nullable CommentVO comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; executeBindings' 0x3 mask treats it like a comment change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together, so updates made during binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentImg = null;
        String commentContent = null;
        String commentCommenttime = null;
        String commentUsername = null;

        final CommentVO comment = this.comment;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null comment leaves all four strings null, so the texts are cleared and
            // loadHeadImage receives a null image string.
            if (comment != null) {
                // read comment.img
                commentImg = comment.getImg();
                // read comment.content
                commentContent = comment.getContent();
                // read comment.commenttime
                commentCommenttime = comment.getCommenttime();
                // read comment.username
                commentUsername = comment.getUsername();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, commentContent);
            // The avatar is refreshed on each pass together with the texts, so a recycled row gets
            // the new comment's image value even when that value is null.
            ViewBindings.loadHeadImage(this.avatarImage, commentImg);
            TextViewBindingAdapter.setText(this.timeText, commentCommenttime);
            TextViewBindingAdapter.setText(this.usernameText, commentUsername);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 57 only, casting the value to CommentVO; other ids return false.
        if (57 == variableId) {
            setComment((CommentVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
