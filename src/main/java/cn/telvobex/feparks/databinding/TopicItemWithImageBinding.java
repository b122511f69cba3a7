/*
 * Binds one topic list row to a TopicVO. It fills the avatar, a user name whose colour follows the
 * vip flag, time, type and content, a praise button whose text, colour and background follow
 * is_follow, the comment-count label, and the link title, image and layout. Construction splits in
 * two: the public constructor builds the mapBindings array, and the private one casts slots, hands
 * seven of them to TopicItemBinding3 and keeps eight. setTopic and invalidateAll only set bits in
 * dirtyFlags and request a rebind. executeBindings turns those bits into one full refresh of every
 * bound view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.gird.ImageGridByRecyclerView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;

public class TopicItemWithImageBinding extends TopicItemBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for slots 11 to 14; slots 0 to 10 are tagged in the layout, and the
     * constructor clears each of their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView commentCountText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView urlTitleText;
    @NonNull
    private final TextView usernameText;
    @NonNull
    private final ImageView shareLinkImage;
    /**
     * 0x1 is raised by setTopic and 0x2 by invalidateAll; -1L keeps hasPendingBindings true until
     * the constructor stores 2.
     */
    private long dirtyFlags = -1L;

    static {
        // The four id-matched views are all handed to the base class; none of them is written by
        // executeBindings.
        sViewsWithIds.put(R.id.image_grid_view, 11);
        sViewsWithIds.put(R.id.single_img_container, 12);
        sViewsWithIds.put(R.id.single_img, 13);
        sViewsWithIds.put(R.id.big_pic_tip, 14);
    }

    public TopicItemWithImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the super call, so it is built as an argument to
        // this(...); 15 slots cover the 11 tagged views and the 4 matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TopicItemWithImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow TopicItemBinding3's constructor: 14 bigPicTip, 3
        // praiseButton, 11 imageGridView, 7 linkLayout, 13 singleImageView, 12
        // singleImageContainer, 0 rootLayout; a mismatch fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (ImageGridByRecyclerView) bindings[11]
                , (LinearLayout) bindings[7]
                , (ImageViewWithRatioListener) bindings[13]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[0]
        );
        // praiseButton is a tagged slot kept by the base class, so its tag is cleared here;
        // linkLayout and rootLayout follow below for the same reason.
        this.praiseButton.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.commentCountText = (TextView) bindings[10];
        this.commentCountText.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.typeText = (TextView) bindings[5];
        this.typeText.setTag(null);
        this.urlTitleText = (TextView) bindings[9];
        this.urlTitleText.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        this.shareLinkImage = (ImageView) bindings[8];
        this.shareLinkImage.setTag(null);
        this.linkLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind runs with flag 2 and no topic, so the row starts with the unfollowed
        // button and the 评论(null) label.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTopic(@Nullable TopicVO topic) {
        // The topic is saved first; the flag, property id 57 notification and rebind request
        // follow on every call, with no check against the previous topic.
        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset in one locked block, so a flag raised by another thread during this
        // pass survives in this.dirtyFlags and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vipTopicVoVip = null;
        String topicVoCreate_time = null;
        int buttonColor = 0;
        String buttonText = null;
        String topicVoContent = null;
        boolean followed = false;
        String topicVoHeadIcon = null;
        String stringFormatPraiseTopicVoCommentCount = null;
        Drawable buttonBackground = null;
        String topicVoUrlTitle = null;
        TopicVO topicVo = topic;
        int textColor = 0;
        String topicVoUrlImg = null;
        String topicVoUrl = null;
        String topicVoIs_follow = null;
        String topicVoUsername = null;
        boolean vip = false;
        String topicVoComment_count = null;
        String topicVoType = null;

        // Values are derived only when bit 0x1 or 0x2 was pending; e.g. right after construction
        // the flags are 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no topic, all eleven strings stay null; vip and followed stay false, and
                // the comment label becomes 评论(null).
                if (topicVo != null) {
                    // read topic.vip
                    vipTopicVoVip = topicVo.getVip();
                    // read topic.create_time
                    topicVoCreate_time = topicVo.getCreate_time();
                    // read topic.content
                    topicVoContent = topicVo.getContent();
                    // read topic.headIcon
                    topicVoHeadIcon = topicVo.getHeadIcon();
                    // read topic.urlTitle
                    topicVoUrlTitle = topicVo.getUrlTitle();
                    // read topic.urlImg
                    topicVoUrlImg = topicVo.getUrlImg();
                    // read topic.url
                    topicVoUrl = topicVo.getUrl();
                    // read topic.is_follow
                    topicVoIs_follow = topicVo.getIs_follow();
                    // read topic.username
                    topicVoUsername = topicVo.getUsername();
                    // read topic.comment_count
                    topicVoComment_count = topicVo.getComment_count();
                    // read topic.type
                    topicVoType = topicVo.getType();
                }


                // read "1".equals(topic.vip)
                vip = "1".equals(vipTopicVoVip);
            // read "1".equals(topic.is_follow)
            followed = "1".equals(topicVoIs_follow);
            // read ("\u8bc4\u8bba(" + topic.comment_count)
            stringFormatPraiseTopicVoCommentCount = "评论(" + topicVoComment_count;
        if((dirtyFlags & 0x3L) != 0) {
            // vip is true only for the exact string "1" from getVip, which selects topic_vip for
            // the name colour; anything else, null included, gives primary_text.
            if(vip) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if((dirtyFlags & 0x3L) != 0) {
            // followed is true only for is_follow "1", giving 已点赞 in white on
            // btn_rounded_blue_solid; otherwise the button shows " 点赞 " in prime_blue_color_v4 on
            // btn_rounded_blue.
            if(followed) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

                // read vip ? @color/topic_vip : @color/primary_text
                textColor = vip ? getColorFromResource(usernameText, R.color.topic_vip) : getColorFromResource(usernameText, R.color.primary_text);
                // read followed ? @color/white : @color/prime_blue_color_v4
                buttonColor = followed ? getColorFromResource(praiseButton, R.color.white) : getColorFromResource(praiseButton, R.color.prime_blue_color_v4);
                // read followed ? "已点赞" : " 点赞 "
                buttonText = followed ? "已点赞" : " 点赞 ";
                // read followed ? @drawable/btn_rounded_blue_solid : @drawable/btn_rounded_blue
                buttonBackground = followed ? getDrawableFromResource(praiseButton, R.drawable.btn_rounded_blue_solid) : getDrawableFromResource(praiseButton, R.drawable.btn_rounded_blue);
                // read (("\u8bc4\u8bba(" + topic.comment_count) + ")")
                stringFormatPraiseTopicVoCommentCount = (stringFormatPraiseTopicVoCommentCount) + (")");
        }
        // The fourteen view updates share the 0x3 test with the derivation above, so they never
        // apply the null defaults of a pass that computed nothing; comment_count "12" yields
        // 评论(12).
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.praiseButton, buttonText);
            this.praiseButton.setTextColor(buttonColor);
            ViewBindingAdapter.setBackground(this.praiseButton, buttonBackground);
            // The avatar receives getHeadIcon unchanged, null when the topic is null;
            // ViewBindings.loadHeadImage handles the loading.
            ViewBindings.loadHeadImage(this.avatarImage, topicVoHeadIcon);
            TextViewBindingAdapter.setText(this.commentCountText, stringFormatPraiseTopicVoCommentCount);
            TextViewBindingAdapter.setText(this.usernameText, topicVoUsername);
            this.usernameText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.timeText, topicVoCreate_time);
            TextViewBindingAdapter.setText(this.typeText, topicVoType);
            TextViewBindingAdapter.setText(this.contentText, topicVoContent);
            // Called after setText, with the same content string, on contentText.
            ViewBindings.bindContent(this.contentText, topicVoContent);
            ViewBindings.loadImageWithPlaceholder(this.shareLinkImage, topicVoUrlImg, R.drawable.share_link_icon);
            TextViewBindingAdapter.setText(this.urlTitleText, topicVoUrlTitle);
            // Only the url value decides what ViewBindings.setVisibleByValue receives for
            // linkLayout.
            ViewBindings.setVisibleByValue(this.linkLayout, topicVoUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 matches the property id setTopic notifies; any other id yields false, and a wrong
        // type throws ClassCastException.
        if (57 == variableId) {
            setTopic((TopicVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
