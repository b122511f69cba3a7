/*
 * Shows a TopicVO in a list item. The constructor pulls nine tagged views from the layout, stores
 * the four the base class lacks, clears all their tags and calls invalidateAll. Each
 * executeBindings pass takes and clears the dirty word under the lock, reads the topic's fields
 * and the first image URL, then writes the texts and loads the thumbnail and avatar. setVariable
 * rejects every id, so binding depends only on the topic field as it stands when a pass runs.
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

import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class TopicItemBindingImpl extends TopicItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every bound view is found through its binding tag, not by id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Private because the base class exposes no field for these; they come from slots 0, 6, 7 and
     * 8.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView viewCount;
    @NonNull
    private final TextView commentCount;
    @NonNull
    private final TextView praiseCount;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slot indexes 0 to 8 cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // Tags that located the views are cleared on all nine, leaving the tags free.
        this.thumbnail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewCount = (TextView) bindings[6];
        this.viewCount.setTag(null);
        this.commentCount = (TextView) bindings[7];
        this.commentCount.setTag(null);
        this.praiseCount = (TextView) bindings[8];
        this.praiseCount.setTag(null);
        this.createTime.setTag(null);
        this.topicName.setTag(null);
        this.avatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only bit 0x2, from invalidateAll, is ever set in this class; the 0x3 mask in executeBindings
     * tests for it.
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
                // True between invalidateAll and the pass that clears the word.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared atomically; later invalidations set the word again
            // for the next pass.
            this.dirtyFlags = 0;
        }
        String topicImgurl = null;
        String topicUserimg = null;
        String topicPraiseCount = null;
        String topicUsername = null;
        String topicViewcount = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicImgurlFirstItemThumbnailJavaLangStringStringStringString = null;
        String topicTopicname = null;
        TopicVO topic = this.topic;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the topic is null every string stays null, and the null URL still goes
                // through StringUtils.firstItem.
                if (topic != null) {
                    // read topic.imgurl
                    topicImgurl = topic.getImgurl();
                    // read topic.userimg
                    topicUserimg = topic.getUserimg();
                    // read topic.praiseCount
                    topicPraiseCount = topic.getPraiseCount();
                    // read topic.username
                    topicUsername = topic.getUsername();
                    // read topic.viewcount
                    topicViewcount = topic.getViewcount();
                    // read topic.commentCount
                    topicCommentCount = topic.getCommentCount();
                    // read topic.createtime
                    topicCreatetime = topic.getCreatetime();
                    // read topic.topicname
                    topicTopicname = topic.getTopicname();
                }


                // read StringUtils.firstItem(topic.imgurl)
                topicImgurlFirstItemThumbnailJavaLangStringStringStringString = StringUtils.firstItem(topicImgurl);
        }
        // View, comment and praise counts are copied verbatim as strings, without the suffixes or
        // visibility rules of the card layout.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.thumbnail, topicImgurlFirstItemThumbnailJavaLangStringStringStringString);
            TextViewBindingAdapter.setText(this.viewCount, topicViewcount);
            TextViewBindingAdapter.setText(this.commentCount, topicCommentCount);
            TextViewBindingAdapter.setText(this.praiseCount, topicPraiseCount);
            TextViewBindingAdapter.setText(this.createTime, topicCreatetime);
            TextViewBindingAdapter.setText(this.topicName, topicTopicname);
            ViewBindings.loadHeadImage(this.avatar, topicUserimg);
            TextViewBindingAdapter.setText(this.userName, topicUsername);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be assigned through the generic setter.
        return false;
    }
}
