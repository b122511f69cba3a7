/*
 * Binds a TopicDetailResponse into the detail layout. The constructor maps eleven views into
 * fields, clears the tags of the five bound views and calls invalidateAll. setTopicDetail stores
 * the response and sets dirty bit 0x1. executeBindings takes and zeroes the dirty word under the
 * lock, then copies user image, user name, creation time and topic name into their views. The
 * praise button, praise grid, praise count, image wrap and comment count are only exposed, never
 * written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.support.component.ViewBindings;

public class TopicDetailBindingImpl extends TopicDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Views without bound values are found by id and assigned slots 5 to 10; the bound views
        // fill slots 0 to 4 from their tags.
        viewsWithIds.put(R.id.image_wrap, 5);
        viewsWithIds.put(R.id.praise_wrap, 6);
        viewsWithIds.put(R.id.praise_img, 7);
        viewsWithIds.put(R.id.praise_btn, 8);
        viewsWithIds.put(R.id.praise_count, 9);
        viewsWithIds.put(R.id.commentCount, 10);
    }

    public TopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private TopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (GridLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Tags are cleared only on views located by binding tag, freeing those tags; id-located
        // views are left alone.
        this.createTime.setTag(null);
        this.userName.setTag(null);
        this.topicName.setTag(null);
        this.userImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new response and 0x2 a full rebind; both fall within the 0x3 mask checked in
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTopicDetail(@Nullable TopicDetailResponse topicDetail) {
        this.topicDetail = topicDetail;
        synchronized(this) {
            // Shares the lock with executeBindings, so a bit set mid-pass is not lost when the
            // pass zeroes the word.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the shared word in one locked step; the local copy then drives this
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String topicDetailUserimg = null;
        String topicDetailUsername = null;
        String topicDetailCreatetime = null;
        String topicDetailTopicname = null;
        TopicDetailResponse topicDetail = this.topicDetail;

        if ((dirtyFlags & 0x3L) != 0) {



                // On a null response all four strings stay null and are still pushed to the views
                // below.
                if (topicDetail != null) {
                    // read topicDetail.userimg
                    topicDetailUserimg = topicDetail.getUserimg();
                    // read topicDetail.username
                    topicDetailUsername = topicDetail.getUsername();
                    // read topicDetail.createtime
                    topicDetailCreatetime = topicDetail.getCreatetime();
                    // read topicDetail.topicname
                    topicDetailTopicname = topicDetail.getTopicname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.createTime, topicDetailCreatetime);
            TextViewBindingAdapter.setText(this.userName, topicDetailUsername);
            TextViewBindingAdapter.setText(this.topicName, topicDetailTopicname);
            ViewBindings.loadHeadImage(this.userImage, topicDetailUserimg);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 57, cast to TopicDetailResponse; a value of another type throws
        // ClassCastException, and other ids return false.
        if (57 == variableId) {
            setTopicDetail((TopicDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}
