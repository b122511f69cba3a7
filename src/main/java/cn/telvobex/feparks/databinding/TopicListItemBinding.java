/*
 * Fills one topic list row from a TopicVO: the name, time, avatar, link image and title, comment
 * count, follow count and content text. It has no type view, unlike the detail binding. Storing a
 * topic through setTopic, or through setVariable with id 57, sets bit 0 of mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and, if bit 0
 * or bit 1 is set, reads each getter once and writes every view. Superclass views and the private
 * fields here all come from one fifteen-slot array built by mapBindings.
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

public class TopicListItemBinding extends TopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed ids use slots 10 to 14. The views with bindings at slots 0 to 9 are located by
     * mapBindings from their binding tags, which is why the constructor resets each tag to null.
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
    private final DrawableCenterTextView commentCount;

    static {
        sViewsWithIds.put(R.id.del_btn, 10);
        sViewsWithIds.put(R.id.image_grid_view, 11);
        sViewsWithIds.put(R.id.single_img_container, 12);
        sViewsWithIds.put(R.id.single_img, 13);
        sViewsWithIds.put(R.id.big_pic_tip, 14);
    }

    public TopicListItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TopicListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 14, 0, 10, 9, 1, 11, 5, 13, 12 and 4 in its declared parameter
        // order. The type view is missing here, so the indices differ from the detail binding by
        // one from slot 8 onward.
        super(bindingComponent, root, 0, (TextView) bindings[14], (LinearLayout) bindings[0], (ImageView) bindings[10], (DrawableCenterTextView) bindings[9], (ImageView) bindings[1], (ImageGridByRecyclerView) bindings[11], (LinearLayout) bindings[5], (ImageViewWithRatioListener) bindings[13], (RelativeLayout) bindings[12], (TextView) bindings[4]);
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
        this.commentCount = (DrawableCenterTextView) bindings[8];
        this.commentCount.setTag(null);
        this.footerLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set and any pending bit 0 is cleared, yet 2 & 0x3 is nonzero, so the
            // next pass still rebinds every view.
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
        // The topic is stored before the flag so that the rebind reads it; id 57 is also passed to
        // notifyPropertyChanged for listeners.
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
            // Taking and zeroing the flags in one locked step lets a setTopic made mid-pass set
            // bit 0 again and schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Topicvip = null;
        int usernameAndroidColorTopicVipUsernameAndroidColorPrimary_text = 0;
        String TopiccreateTime = null;
        String Topicurl = null;
        String Topicusername = null;
        Drawable actionButtonAndroidDrawableTopicFollow = null;
        String TopiccommentCount = null;
        String Topictext = null;
        String TopicheadIcon = null;
        String Topicformatcreate = null;
        String Topicimg = null;
        String Topicis_follow = null;
        String Topicfollow_count = null;
        TopicVO Topic = this.topic;
        boolean Topicis_followTopicVip1 = false;

        // Example: a fresh binding has flags 2, and 2 & 0x3 = 2, so the views are filled even
        // before any topic is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // When no topic is set, each value stays null; the text views get null, the icon is
            // topic_follow and the name color is primary_text.
            if (Topic != null) {
                Topicvip = Topic.getVip();
                TopiccreateTime = Topic.getCreate_time();
                Topicurl = Topic.getUrl();
                Topicusername = Topic.getUsername();
                TopiccommentCount = Topic.getComment_count();
                Topictext = Topic.getContent();
                TopicheadIcon = Topic.getHeadIcon();
                Topicimg = Topic.getUrlImg();
                Topicis_follow = Topic.getIs_follow();
                Topicformatcreate = Topic.getUrlTitle();
                Topicfollow_count = Topic.getFollow_count();
            }


            // The strings are compared to "1" exactly, so "1" gives the topic_vip color and
            // topic_follow_on, while null, "0" or "true" give primary_text and topic_follow.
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
            // actionButton shows the follow count with the chosen icon on its left. The link image
            // uses share_link_icon as its placeholder, footerLayout visibility follows the url,
            // and timeView shows the content text with visibility decided by that same value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, Topicfollow_count);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.actionButton, actionButtonAndroidDrawableTopicFollow);
            ViewBindings.loadHeadImage(this.thumbnailView, TopicheadIcon);
            this.username.setTextColor(usernameAndroidColorTopicVipUsernameAndroidColorPrimary_text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, Topicusername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, TopiccreateTime);
            ViewBindings.loadImageWithPlaceholder(this.linkImage, Topicimg, R.drawable.share_link_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, Topicformatcreate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, TopiccommentCount);
            ViewBindings.setVisibleByValue(this.footerLayout, Topicurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, Topictext);
            ViewBindings.setVisibleByValue(this.timeView, Topictext);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled, by routing to setTopic; other ids return false, and a value with
        // id 57 that is not a TopicVO fails at the cast.
        if (57 == variableId) {
            setTopic((TopicVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
