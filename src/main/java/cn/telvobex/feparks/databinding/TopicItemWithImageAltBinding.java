/*
 * Renders one topic row from a TopicVO: avatar, user name coloured by VIP status, time, type,
 * content, a praise button styled by follow state, a comment-count label, and a link title, image
 * and layout. The public constructor runs mapBindings and hands the array to a private
 * constructor, which passes seven views up to TopicItemBinding3 and keeps eight privately.
 * setTopic stores the topic, sets bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears dirtyFlags under the lock, derives every display value from the topic and writes all the
 * views together.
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

public class TopicItemWithImageAltBinding extends TopicItemBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 14 are matched by view id; slots 0 to 10 come from layout binding tags, and each
     * of those has its tag cleared in the constructor.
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
     * Bit 0x1 marks a new topic and 0x2 a full rebind; the start value -1L has every bit set until
     * invalidateAll stores 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_grid_view, 11);
        sViewsWithIds.put(R.id.single_img_container, 12);
        sViewsWithIds.put(R.id.single_img, 13);
        sViewsWithIds.put(R.id.big_pic_tip, 14);
    }

    public TopicItemWithImageAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the super call, so it is evaluated as an argument of
        // this(...) and the private constructor reads the resulting array; its 15 slots are 11
        // tagged plus 4 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TopicItemWithImageAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match TopicItemBinding3's parameters: slot 14 bigPicTip, 3
        // praiseButton, 11 imageGridView, 7 linkLayout, 13 singleImageView, 12
        // singleImageContainer, 0 rootLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (ImageGridByRecyclerView) bindings[11]
                , (LinearLayout) bindings[7]
                , (ImageViewWithRatioListener) bindings[13]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[0]
        );
        // praiseButton, linkLayout and rootLayout are tagged slots stored by the base class, so
        // their tags are cleared here along with this class's own views.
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
        // Starts the first bind, so a row shows default values before any topic is set.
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
        // The topic is stored before the flag is raised. Each call, even with the same topic,
        // notifies property id 57 and requests a rebind, and the views change only in
        // executeBindings.
        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step lets a setTopic that arrives mid-pass
        // trigger a fresh rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String topicVoVip = null;
        int buttonColor = 0;
        String buttonText = null;
        String topicVoUrl = null;
        String topicVoUrlTitle = null;
        int textColor = 0;
        String topicVoHeadIcon = null;
        String topicVoCreate_time = null;
        boolean followed = false;
        String topicVoContent = null;
        String topicVoUrlImg = null;
        String stringFormatPraiseTopicVoCommentCount = null;
        Drawable buttonBackground = null;
        String topicVoUsername = null;
        TopicVO topicVo = topic;
        String topicVoIs_follow = null;
        String topicVoType = null;
        boolean topicVoVipBoolean = false;
        String topicVoComment_count = null;

        // Every display value, including the colour and drawable lookups, is computed only inside
        // this branch, which is entered when bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null topic leaves every string null and both booleans false, so the row shows
                // a non-VIP name colour, the unfollowed button and the comment text 评论(null),
                // since Java turns a null operand into null.
                if (topicVo != null) {
                    // read topic.vip
                    topicVoVip = topicVo.getVip();
                    // read topic.url
                    topicVoUrl = topicVo.getUrl();
                    // read topic.urlTitle
                    topicVoUrlTitle = topicVo.getUrlTitle();
                    // read topic.headIcon
                    topicVoHeadIcon = topicVo.getHeadIcon();
                    // read topic.create_time
                    topicVoCreate_time = topicVo.getCreate_time();
                    // read topic.content
                    topicVoContent = topicVo.getContent();
                    // read topic.urlImg
                    topicVoUrlImg = topicVo.getUrlImg();
                    // read topic.is_follow
                    topicVoIs_follow = topicVo.getIs_follow();
                    // read topic.comment_count
                    topicVoComment_count = topicVo.getComment_count();
                    // read topic.username
                    topicVoUsername = topicVo.getUsername();
                    // read topic.type
                    topicVoType = topicVo.getType();
                }


                // read "1".equals(topic.vip)
                topicVoVipBoolean = "1".equals(topicVoVip);
            // read "1".equals(topic.is_follow)
            followed = "1".equals(topicVoIs_follow);
            // read ("\u8bc4\u8bba(" + topic.comment_count)
            stringFormatPraiseTopicVoCommentCount = "评论(" + topicVoComment_count;
        if((dirtyFlags & 0x3L) != 0) {
            // Only the exact string "1" from getVip counts as VIP; null, "0" or "true" all get the
            // primary_text colour below.
            if(topicVoVipBoolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if((dirtyFlags & 0x3L) != 0) {
            // Likewise, only is_follow equal to "1" selects the followed styling: 已点赞 in white on
            // btn_rounded_blue_solid. Any other value gives " 点赞 " in prime_blue_color_v4 on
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
                textColor = topicVoVipBoolean ? getColorFromResource(usernameText, R.color.topic_vip) : getColorFromResource(usernameText, R.color.primary_text);
                // read followed ? @color/white : @color/prime_blue_color_v4
                buttonColor = followed ? getColorFromResource(praiseButton, R.color.white) : getColorFromResource(praiseButton, R.color.prime_blue_color_v4);
                // read followed ? "已点赞" : " 点赞 "
                buttonText = followed ? "已点赞" : " 点赞 ";
                // read followed ? @drawable/btn_rounded_blue_solid : @drawable/btn_rounded_blue
                buttonBackground = followed ? getDrawableFromResource(praiseButton, R.drawable.btn_rounded_blue_solid) : getDrawableFromResource(praiseButton, R.drawable.btn_rounded_blue);
                // read (("\u8bc4\u8bba(" + topic.comment_count) + ")")
                stringFormatPraiseTopicVoCommentCount = (stringFormatPraiseTopicVoCommentCount) + (")");
        }
        // All fourteen writes happen together under the same 0x3 test; for comment_count "5" the
        // label reads 评论(5).
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.praiseButton, buttonText);
            this.praiseButton.setTextColor(buttonColor);
            ViewBindingAdapter.setBackground(this.praiseButton, buttonBackground);
            // The head icon, possibly null, goes straight to ViewBindings.loadHeadImage, which
            // decides how to load it.
            ViewBindings.loadHeadImage(this.avatarImage, topicVoHeadIcon);
            TextViewBindingAdapter.setText(this.commentCountText, stringFormatPraiseTopicVoCommentCount);
            TextViewBindingAdapter.setText(this.usernameText, topicVoUsername);
            this.usernameText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.timeText, topicVoCreate_time);
            TextViewBindingAdapter.setText(this.typeText, topicVoType);
            TextViewBindingAdapter.setText(this.contentText, topicVoContent);
            // Runs after the plain setText on the same view, with the same content value.
            ViewBindings.bindContent(this.contentText, topicVoContent);
            ViewBindings.loadImageWithPlaceholder(this.shareLinkImage, topicVoUrlImg, R.drawable.share_link_icon);
            TextViewBindingAdapter.setText(this.urlTitleText, topicVoUrlTitle);
            // linkLayout is passed the url value alone, not urlTitle or urlImg, to
            // ViewBindings.setVisibleByValue.
            ViewBindings.setVisibleByValue(this.linkLayout, topicVoUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the id setTopic also reports; other ids return false, and a value that is not a
        // TopicVO throws ClassCastException.
        if (57 == variableId) {
            setTopic((TopicVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
