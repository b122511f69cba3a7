/*
 * Shows a topic's detail screen as a load-more list: a header bound to one TopicVO, followed by
 * rows that are each a comment or a reply. createHeaderView creates the header binding, so it must
 * run before bindTopic or toggleFollow, which both write to it. bindTopic stores the topic that
 * the follow button and toggleFollow later read. Each row's view type comes from its item's
 * getType (5 comment, 6 reply). Clicks and long presses go out through the CommentListener; the
 * only state the adapter changes itself is the follow flag and count, in toggleFollow.
 */
package cn.telvobex.feparks.function.topicv4.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicCommentBinding;
import cn.telvobex.feparks.databinding.TopicItemBinding3;
import cn.telvobex.feparks.databinding.TopicReplyItemBinding;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class TopicDetailAdapter extends LoadMoreAdapter<CommentAndReplyVO> {

    /**
     * May be null; every callback checks it before calling, and a long press then returns false so
     * the press is not consumed.
     */
    private CommentListener listener;
    /**
     * Read once in the constructor and used for every admin and ownership check when rows are
     * bound or clicked.
     */
    private UserVO user;
    /**
     * Null until createHeaderView runs; bindTopic and toggleFollow dereference it.
     */
    TopicItemBinding3 headerBinding;
    private Context context;
    /**
     * Set only by bindTopic; the follow button and toggleFollow dereference it, so both need
     * bindTopic to have run first.
     */
    private TopicVO topic ;

    public TopicDetailAdapter(Context context) {
        super(context);
        this.context = context;
        user = UserManager.getInstance().getCurrentUser();
    }

    /**
     * Type 5 gets the comment layout and type 6 the reply layout. Any other type falls back to the
     * comment layout, so every holder that is not a ReplyViewHolder is a CommentViewHolder, which
     * the else branch of onBindItemViewHolder relies on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 5: // 评论
                TopicCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_comment_item, parent, false);
                CommentViewHolder commentViewHolder = new CommentViewHolder(binding.getRoot());
                commentViewHolder.binding = binding;
                viewHolder = commentViewHolder;
                break;
            case 6: // 回复
                TopicReplyItemBinding replyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_reply_item, parent, false);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(replyBinding.getRoot());
                replyViewHolder.binding = replyBinding;
                viewHolder = replyViewHolder;
                break;
            default:
                TopicCommentBinding defaultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_v4_comment_item, parent, false);
                CommentViewHolder defaultViewHolder = new CommentViewHolder(defaultBinding.getRoot());
                defaultViewHolder.binding = defaultBinding;
                viewHolder = defaultViewHolder;
                break;
        }
        return viewHolder;
    }

    /**
     * The follow button passes the state to switch to: "1" becomes "0", and anything else,
     * including null, becomes "1". The topic and header are not changed here; the flag and count
     * change only when toggleFollow is called.
     */
    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_v4_detail_header, parent, false);
        headerBinding.praiseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onFollowClick("1".equals(topic.getIs_follow())?"0":"1");
                }
            }
        });
        return headerBinding.getRoot();
    }

    /**
     * Flips is_follow and moves follow_count by one, parsing the count with parseIntOrZero. For
     * example, is_follow "1" with count "12" becomes "0" and "11"; any value other than "1" counts
     * as not following and goes to "1" with the count plus one. Rebinding the topic refreshes the
     * header.
     */
    public void toggleFollow() {
        if("1".equals(topic.getIs_follow())) {
            topic.setFollow_count((StringUtils.parseIntOrZero(topic.getFollow_count()) - 1)+"");
            topic.setIs_follow("0");
        }else{
            topic.setIs_follow("1");
            topic.setFollow_count((StringUtils.parseIntOrZero(topic.getFollow_count()) + 1)+"");
        }
        headerBinding.setTopic(topic);
    }

    /**
     * Both branches take the item from getData() at position. Long press is enabled for admins
     * (is_admin checked with isOne) or the item's author. A plain click sends the author's own
     * item to onCommentLongClick and anyone else's to onCommentClick.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ReplyViewHolder){
            TopicReplyVO rep = getData().get(position).getRep();
            ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
            // Builds "replier replied commenter: content" as HTML font tags: the two names in
            // #3CCAF8, the connecting text and content in #323242. fromHtml turns the tags into
            // colored spans.
            replyHolder.binding.contentText.setText(Html.fromHtml("<font color='#3CCAF8'>"+rep.getReplyusername()+"</font><font color='#323242'>回复了</font><font color='#3CCAF8'>"+
                    rep.getCommentusername()+"</font><font color='#323242'>:"+rep.getContent()+"</font>"));
            replyHolder.binding.setTopicReply(rep);
            // Applies the binding now rather than on the next frame, so the recycled row is
            // measured with the new data.
            replyHolder.binding.executePendingBindings();
            if (StringUtils.isOne(user.getIs_admin()) || user.getUserID().equals(getData().get(position).getRep().getReplyuserid())) {
                replyHolder.binding.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onCommentLongClick(getData().get(position));
                            return  true;
                        }
                        return  false;
                    }
                });
            } else {
                // Holders are recycled, so the listener from an earlier row must be cleared or a
                // non-owner could long-press this one.
                replyHolder.binding.contentLayout.setOnLongClickListener(null);
            }

            replyHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if(user.getUserID().equals(getData().get(position).getRep().getReplyuserid())){
                            listener.onCommentLongClick(getData().get(position));
                        }else {
                            listener.onCommentClick(getData().get(position));
                        }
                    }
                }
            });
        }else{
            // Any holder that is not a reply is treated as a comment, matching the fallback in
            // onCreateItemViewHolder.
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            commentHolder.binding.setTopicComment(getData().get(position).getCom());
            commentHolder.binding.executePendingBindings();
            if(StringUtils.isOne(user.getIs_admin()) || user.getUserID().equals(getData().get(position).getCom().getUserid())) {
                commentHolder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onCommentLongClick(getData().get(position));
                            return  true;
                        }
                        return  false;
                    }
                });
            }else {
                // Cleared for the same recycling reason as on reply rows.
                commentHolder.binding.container.setOnLongClickListener(null);
            }
            commentHolder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if(user.getUserID().equals(getData().get(position).getCom().getUserid())){
                            listener.onCommentLongClick(getData().get(position));
                        }else {
                            listener.onCommentClick(getData().get(position));
                        }
                    }
                }
            });
        }
    }

    public void setCommentListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Only when the base class reports type 0 and there is data is the item's own type used, read
     * at position - 1 to skip the header row. For example, position 3 reads getData().get(2), and
     * a type of 6 there gives a reply holder. Otherwise the base type is returned unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        if (super.getItemViewType(position) == 0) {
            if (getData().size() != 0) {
                return getData().get(position - 1).getType();
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        private TopicReplyItemBinding binding;

        public ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public TopicCommentBinding binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the topic for the follow logic, binds the header and points the link row at a web
     * view showing the topic's URL and title. The imgs string is split into a list: no entries
     * hides both image areas, one entry uses the single image view, and two or more use the grid.
     */
    public void bindTopic(final TopicVO topic) {
        this.topic = topic;
        headerBinding.setTopic(topic);
        headerBinding.linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebViewActivity.newIntent(context,topic.getUrl(),topic.getUrlTitle()));
            }
        });

        final List<String> list = StringUtils.splitToList(topic.getImgs());
        if(list.size() == 0){
            headerBinding.imageGridView.setVisibility(View.GONE);
            headerBinding.singleImageContainer.setVisibility(View.GONE);
        }else if(list.size() == 1){
            headerBinding.singleImageContainer.setVisibility(View.VISIBLE);
            headerBinding.imageGridView.setVisibility(View.GONE);
            headerBinding.singleImageView.setVisibility(View.VISIBLE);
            headerBinding.bigPicTip.setVisibility(View.INVISIBLE);
            // FIT_START keeps the single image anchored at its top-left corner rather than
            // centered.
            headerBinding.singleImageView.setScaleType(ImageView.ScaleType.FIT_START);
            ImageLoader.loadWithPlaceholder(headerBinding.singleImageView, list.get(0),R.color.topic_load_bg);
            // The load URL is recorded so the large-picture callback below can be matched to this
            // image.
            headerBinding.singleImageView.setLoadUrl(list.get(0));
            headerBinding.singleImageView.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onLargePicLoad(String loadUrl) {
                    // Only a large-picture report for this topic's own image shows the tip;
                    // reports for any other URL are ignored.
                    if(list.get(0).equals(loadUrl)){
                        headerBinding.bigPicTip.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onImageClick(boolean hasError) {
                    if(!hasError) return;
                    context.startActivity(GalleryAnimationActivity.newIntent(context,list.get(0),0));
                }
            });
        }else{
            headerBinding.imageGridView.showImages(StringUtils.splitToList(topic.getImgs()),true);
            headerBinding.singleImageContainer.setVisibility(View.GONE);
        }
    }


    /**
     * onFollowClick receives the target state, "0" or "1", not the current one.
     */
    public interface CommentListener {
        void onCommentClick(CommentAndReplyVO comment);
        void onCommentLongClick(CommentAndReplyVO comment);
        void onFollowClick(String toState);
    }
}
