/*
 * Fills a topic card from a TopicVO. The constructor maps the inflated layout into an 11-slot
 * array, casts the slots into view fields and calls invalidateAll. setTopic or setVariable stores
 * a new topic and sets dirty bit 0x1. Each scheduled executeBindings pass takes and clears the
 * dirty bits under the object lock, derives texts, visibilities and image URLs from the topic, and
 * writes them to the views. The dirty word is the only state shared between the setter side and
 * the binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class TopicCardBindingImpl extends TopicCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The container is reached by its id rather than a binding tag and lands in slot 10; the
        // tagged views occupy slots 0 to 9.
        viewsWithIds.put(R.id.container, 10);
    }
    /**
     * Bound views with no field in the base class, filled from slots 5, 7, 8 and 9.
     */
    @NonNull
    private final RelativeLayout imageCountWrap;
    @NonNull
    private final TextView imageCountText;
    @NonNull
    private final TextView commentCountText;
    @NonNull
    private final TextView praiseCountText;

    public TopicCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private TopicCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags the layout used to locate bound views so the tag is free again; the
        // container, found by id, keeps its tag.
        this.cardView.setTag(null);
        this.firstImage.setTag(null);
        this.avatar.setTag(null);
        this.imageCountWrap = (RelativeLayout) bindings[5];
        this.imageCountWrap.setTag(null);
        this.imageCountText = (TextView) bindings[7];
        this.imageCountText.setTag(null);
        this.commentCountText = (TextView) bindings[8];
        this.commentCountText.setTag(null);
        this.praiseCountText = (TextView) bindings[9];
        this.praiseCountText.setTag(null);
        this.createTime.setTag(null);
        this.userName.setTag(null);
        this.topicName.setTag(null);
        // Links the root back to this binding, then queues a first full bind even though no topic
        // has been set yet.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the topic changed and 0x2 means a full rebind was requested; the -1 start
     * value is overwritten by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so this replaces any bits already set with the full-rebind
            // bit.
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
    public void setTopic(@Nullable TopicVO topic) {
        this.topic = topic;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the word, so a change
            // made during a pass is kept for the next one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step; the rest of the method works only on the
            // local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String topicImgurlFirstImage = null;
        String topicImgurl = null;
        String topicUserimg = null;
        String topicCommentCountText = null;
        TopicVO topic = this.topic;
        int imageCountWrapVisibility = 0;
        String topicPraiseCount = null;
        String topicUsername = null;
        String topicCommentCount = null;
        String topicCreatetime = null;
        String topicTopicname = null;
        String topicPraiseCountText = null;
        String imageCountString = null;
        int imageCountTextVisibility = 0;

        // Mask 0x3 covers both the topic-changed and full-rebind bits, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic every field stays null, and string concatenation then renders
                // the praise and comment texts as the word null followed by the suffix.
                if (topic != null) {
                    // read topic.imgurl
                    topicImgurl = topic.getImgurl();
                    // read topic.userimg
                    topicUserimg = topic.getUserimg();
                    // read topic.praiseCount
                    topicPraiseCount = topic.getPraiseCount();
                    // read topic.username
                    topicUsername = topic.getUsername();
                    // read topic.commentCount
                    topicCommentCount = topic.getCommentCount();
                    // read topic.createtime
                    topicCreatetime = topic.getCreatetime();
                    // read topic.topicname
                    topicTopicname = topic.getTopicname();
                }


                // read StringUtils.isEmpty(topic.imgurl)
                boolean topicImgurlIsEmpty = StringUtils.isEmpty(topicImgurl);
                // read StringUtils.splitNonEmpty(topic.imgurl)
                String[] topicImgurlSplit = StringUtils.splitNonEmpty(topicImgurl);
                // read topic.praiseCount + " 点赞"
                topicPraiseCountText = topicPraiseCount + " 点赞";
                // read topic.commentCount + " 评论"
                topicCommentCountText = topicCommentCount + " 评论";
                if((dirtyFlags & 0x3L) != 0) {
                    if(topicImgurlIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read StringUtils.isEmpty(topic.imgurl) ? View.GONE : View.VISIBLE
                imageCountWrapVisibility = ((topicImgurlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // For a URL list split into three items, the count is 3 and item 0 becomes the
                // card image. With no array, the count is 0 and a null image URL is passed.
                int imageCount;
                if (topicImgurlSplit != null) {
                    // read StringUtils.splitNonEmpty(topic.imgurl)[0]
                    topicImgurlFirstImage = getFromArray(topicImgurlSplit, 0);
                    imageCount = topicImgurlSplit.length;
                }
                else {
                    imageCount = 0;
                    topicImgurlFirstImage = null;
                }
                // Only a count of exactly 1 hides the count text. A count of 0 shows it, and a
                // count of 3 shows 3 followed by the suffix.
                boolean imageCountIsOne = imageCount == 1;
                // read imageCount + "  图"
                imageCountString = imageCount + "  图";
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageCountIsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read imageCount == 1 ? View.GONE : View.VISIBLE
                imageCountTextVisibility = ((imageCountIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view is written whenever either bit was set, including the first pass, where all
        // values are still the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.firstImage, topicImgurlFirstImage);
            ViewBindings.loadHeadImage(this.avatar, topicUserimg);
            // Hidden when StringUtils.isEmpty reports the raw URL string empty, independently of
            // the count-text visibility set below.
            this.imageCountWrap.setVisibility(imageCountWrapVisibility);
            TextViewBindingAdapter.setText(this.imageCountText, imageCountString);
            this.imageCountText.setVisibility(imageCountTextVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, topicCommentCountText);
            TextViewBindingAdapter.setText(this.praiseCountText, topicPraiseCountText);
            TextViewBindingAdapter.setText(this.createTime, topicCreatetime);
            TextViewBindingAdapter.setText(this.userName, topicUsername);
            TextViewBindingAdapter.setText(this.topicName, topicTopicname);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 57 is accepted. The value is cast to TopicVO, so another type throws
        // ClassCastException; any other id returns false without changing anything.
        if (57 == variableId) {
            setTopic((TopicVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
