/*
 * Binds a comment row layout by copying the content and username of the held CommentVO into two
 * text views. The constructor maps the inflated view tree into typed view fields, marks the
 * binding dirty and requests a rebind. executeBindings then applies the changes on a later pass.
 * mDirtyFlags is a long bit mask guarded by synchronized(this) that records which inputs changed.
 * The image view is looked up through its id entry and is never written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.CommentVO;

public class CommentItemBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are listed with their slot in the
        // bindings array; slot 3 is the one the constructor casts to newsImage.
        sViewsWithIds.put(R.id.news_list_imgv, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView usernameText;
    // variables
    @Nullable
    private CommentVO comment;
    private long mDirtyFlags = -1L;

    public CommentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks root and fills a 4-slot array: slot 0 is the root layout, slots 1 and
        // 2 are the text views with expressions, and slot 3 is the id-mapped image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Bound views carry marker tags from the layout; setting them to null after lookup frees
        // the tag field for other use.
        this.rootLayout.setTag(null);
        this.newsImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.usernameText = (TextView) bindings[1];
        this.usernameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change or the initial full invalidation has not
            // yet been applied by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a field change never schedules a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.CommentVO comment = this.comment;
        java.lang.String commentContent = null;
        java.lang.String commentUsername = null;

        // Mask 0x3 includes the 0x2 bit that invalidateAll sets. A null comment leaves both
        // strings null, so both text views are set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comment != null) {
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.username
                    commentUsername = comment.getUsername();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, commentUsername);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; bit 0x2 alone is enough because every update in
            // executeBindings tests 0x3. The -1 start value is replaced here before any pass can
            // read it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id does not belong to this
        // layout.
        return false;
    }
}
