/*
 * Fills a topic detail item from one TopicVO: the name, time, avatar, link image and title, type,
 * comment count, follow count and content text. setTopic, or setVariable with id 57, stores the
 * topic, sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings later copies and clears
 * the flags under the lock and, when bit 0 or bit 1 is set, reads each getter once and pushes the
 * values into the views. The views come partly from the TopicItemBinding superclass and partly
 * from the private fields here, all taken from one sixteen-slot array filled by mapBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public class TopicDetailBinding extends TopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only five helper views are keyed by id, at slots 11 to 15. Slots 0 to 10 are not listed
     * here; mapBindings fills them from the views' binding tags, which the constructor then clears
     * with setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: topic changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView username;
    @NonNull
    private final TextView createTime;
    @NonNull
    private final ImageView linkImage;
    @NonNull
    private final TextView linkTitle;
    @NonNull
    private final TextView typeView;
    @NonNull
    private final DrawableCenterTextView commentCount;

    static {
        sViewsWithIds.put(R.id.del_btn, 11);
        sViewsWithIds.put(R.id.image_grid_view, 12);
        sViewsWithIds.put(R.id.single_img_container, 13);
        sViewsWithIds.put(R.id.single_img, 14);
        sViewsWithIds.put(R.id.big_pic_tip, 15);
    }

    public TopicDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TopicDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: the superclass receives slots 15, 0, 11, 10, 1, 12, 5, 14, 13 and 4
        // in the order its constructor declares them, and a swap would cast a view to the wrong
        // type.
        super(bindingComponent, root, 0, (TextView) bindings[15], (LinearLayout) bindings[0], (ImageView) bindings[11], (DrawableCenterTextView) bindings[10], (ImageView) bindings[1], (ImageGridByRecyclerView) bindings[12], (LinearLayout) bindings[5], (ImageViewWithRatioListener) bindings[14], (RelativeLayout) bindings[13], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.username = (TextView) bindings[2];
        this.username.setTag(null);
        this.createTime = (TextView) bindings[3];
        this.createTime.setTag(null);
        this.linkImage = (ImageView) bindings[6];
        this.linkImage.setTag(null);
        this.linkTitle = (TextView) bindings[7];
        this.linkTitle.setTag(null);
        this.typeView = (TextView) bindings[8];
        this.typeView.setTag(null);
        this.commentCount = (DrawableCenterTextView) bindings[9];
        this.commentCount.setTag(null);
        this.footerLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and drops any pending bit 0; this still passes the 0x3 test in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 2L;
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
    public void setTopic(@Nullable TopicVO Topic) {
        // The field is written before the flag so that the pass started by requestRebind reads the
        // new topic; the same id 57 is reported to property listeners.
        this.topic = Topic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // Copying and then clearing inside the lock means a setTopic that arrives during this
            // pass sets bit 0 again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Topicvip = null;
        Drawable actionButtonAndroidDrawableTopicFollow = null;
        int usernameAndroidColorTopicVipUsernameAndroidColorPrimary_text = 0;
        String TopiccreateTime = null;
        String Topicurl = null;
        String Topicusername = null;
        String TopiccommentCount = null;
        String Topictype = null;
        String Topictext = null;
        String TopicheadIcon = null;
        String Topicformatcreate = null;
        String Topicimg = null;
        String Topicis_follow = null;
        String Topicfollow_count = null;
        TopicVO Topic = this.topic;
        boolean Topicis_followTopicVip1 = false;

        // Example: after setTopic alone the flags are 1, and 1 & 0x3 = 1, so the block runs; flags
        // of 0 skip every view write.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null topic every value stays null, so the views get null text, the plain
            // follow icon and the primary_text color.
            if (Topic != null) {
                Topicvip = Topic.getVip();
                TopiccreateTime = Topic.getCreate_time();
                Topicurl = Topic.getUrl();
                Topicusername = Topic.getUsername();
                TopiccommentCount = Topic.getComment_count();
                Topictype = Topic.getType();
                Topictext = Topic.getContent();
                TopicheadIcon = Topic.getHeadIcon();
                Topicimg = Topic.getUrlImg();
                Topicis_follow = Topic.getIs_follow();
                Topicformatcreate = Topic.getUrlTitle();
                Topicfollow_count = Topic.getFollow_count();
            }


            // Only the exact string "1" counts: a vip of "1" gives the topic_vip color, while "0",
            // null or " 1" give primary_text. is_follow chooses between topic_follow_on and
            // topic_follow by the same test.
            Topicis_followTopicVip1 = ("1").equals(Topicvip);
            boolean Topicis_followTopicVip00 = ("1").equals(Topicis_follow);
            if ((dirtyFlags & 0x3L) != 0) {
                if (Topicis_followTopicVip1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (Topicis_followTopicVip00) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            usernameAndroidColorTopicVipUsernameAndroidColorPrimary_text = Topicis_followTopicVip1 ? getColorFromResource(this.username, R.color.topic_vip) : getColorFromResource(this.username, R.color.primary_text);
            actionButtonAndroidDrawableTopicFollow = Topicis_followTopicVip00 ? getDrawableFromResource(actionButton, R.drawable.topic_follow_on) : getDrawableFromResource(actionButton, R.drawable.topic_follow);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The follow count and the follow icon both go to actionButton. The url only decides
            // footerLayout through setVisibleByValue, and the content text is both the text of
            // timeView and the value that decides its visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, Topicfollow_count);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.actionButton, actionButtonAndroidDrawableTopicFollow);
            ViewBindings.loadHeadImage(this.thumbnailView, TopicheadIcon);
            this.username.setTextColor(usernameAndroidColorTopicVipUsernameAndroidColorPrimary_text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, Topicusername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, TopiccreateTime);
            ViewBindings.loadImageWithPlaceholder(this.linkImage, Topicimg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, Topicformatcreate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, Topictype);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, TopiccommentCount);
            ViewBindings.setVisibleByValue(this.footerLayout, Topicurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, Topictext);
            ViewBindings.setVisibleByValue(this.timeView, Topictext);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 is the only variable accepted; any other id returns false, and a value with id 57
        // that is not a TopicVO throws ClassCastException at the cast.
        if (57 == variableId) {
            setTopic((TopicVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
