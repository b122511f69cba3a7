/*
 * Drives the topic detail list: a data-bound header filled from a TopicDetailResponse, then
 * comment and reply rows. createHeaderView makes the header binding; bindTopicDetail fills it with
 * images, a praise avatar grid padded to six slots, counts and the praise button state. Row types
 * come from getItemViewType and rows are bound in onBindItemViewHolder. Praise and row taps share
 * one listener, other taps get their own, and every outward call goes to an optional listener.
 * Grid insertions and removals animate through a LayoutTransition built in setupLayoutAnimations.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyItemBinding;
import cn.telvobex.feparks.databinding.TopicCommentBaseBinding;
import cn.telvobex.feparks.databinding.TopicDetailBinding2;
import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;
import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ResizableImageView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Topic detail list: a header (topic images, praise avatars, counts) followed by rows of type
 * CommentAndReplyVO.COMMENT and CommentAndReplyVO.REPLY.
 */
public class TopicCommentAdapter extends LoadMoreAdapter<CommentAndReplyVO> {

  private TopicDetailResponse topicDetail;
  private OnPraiseClickListener praiseListener;
  private OnHeaderClickListener headerClickListener;
  private OnCommentClickListener commentClickListener;
  private OnPraiseUserClickListener praiseUserListener;
  private OnCommentItemClickListener commentItemListener;


  public interface OnPraiseClickListener {
    void onPraiseClick();
  }

  public interface OnHeaderClickListener {
    void onHeaderClick();
  }

  public interface OnCommentClickListener {
    void onCommentClick(TopicCommentVO comment);
  }

  public interface OnCommentItemClickListener {
    void onCommentItemClick(CommentAndReplyVO commentTypeVO);
  }

  public interface OnPraiseUserClickListener {
    void onPraiseUserClick(TopicPraiseVO praiseVO);
  }

  /**
   * Null until createHeaderView runs; bindTopicDetail and the praise tap both write through it, so
   * they depend on the header having been created first.
   */
  private TopicDetailBinding2 headerBinding;


  /**
   * One listener is shared by the header and all rows and dispatches on view id. Row containers
   * carry their CommentAndReplyVO in the view tag.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.praise_btn:
          // The whole praise branch runs only when a praise listener is set; without one the tap
          // changes nothing on screen.
          if (praiseListener != null) {
            // The displayed count is parsed, raised by one and written back, so "12" becomes "13";
            // text that is not a plain integer makes parseInt throw NumberFormatException.
            int count = Integer.parseInt(headerBinding.praiseCount.getText().toString());
            headerBinding.praiseCount.setText((count + 1) + "");
            headerBinding.praiseButton.setImageResource(R.drawable.like_check);
            // The button is locked before the listener is called, so a second tap cannot raise the
            // count again.
            headerBinding.praiseButton.setEnabled(false);
            praiseListener.onPraiseClick();

            String avatar = UserManager.getInstance().getUser().getHeaderIcon();
            ImageView imageView = new ImageView(hostContext);
            ImageLoader.loadWithPlaceholder(imageView, avatar, R.drawable.default_head);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPxRounded(40), ScreenUtils.dpToPxRounded(40)));
            imageView.setLayoutParams(lp);
            // Removes the child at index 5 and inserts the user's avatar at index 0, keeping the
            // child count the same. After binding with two praises the grid holds 2 avatars and 4
            // empty slots; the tap drops the last empty slot, leaving 3 avatars and 3 empty slots.
            // This needs at least six children, which bindTopicDetail's padding provides once it
            // has run.
            headerBinding.praiseImage.removeViewAt(5);
            headerBinding.praiseImage.addView(imageView, 0);

            imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (praiseUserListener != null) {
                  // This TopicPraiseVO is built locally and carries only the user id, unlike the
                  // ones from the praise list bound in bindTopicDetail.
                  TopicPraiseVO praiseVO = new TopicPraiseVO();
                  praiseVO.setUserid(UserManager.getInstance().getUser().getUserID());
                  praiseUserListener.onPraiseUserClick(praiseVO);
                }
              }
            });
          }
          break;

        // Both container ids lead to the same call; the item comes from the tag set on the row
        // root in onBindItemViewHolder.
        case R.id.container:
          CommentAndReplyVO commentTypeVO = (CommentAndReplyVO) v.getTag();
          if (commentItemListener != null) {
            commentItemListener.onCommentItemClick(commentTypeVO);
          }
          break;

        case R.id.container2:
          CommentAndReplyVO commentTypeVO2 = (CommentAndReplyVO) v.getTag();
          if (commentItemListener != null) {
            commentItemListener.onCommentItemClick(commentTypeVO2);
          }
          break;

        case R.id.topic_post_header:
          if (headerClickListener != null) {
            headerClickListener.onHeaderClick();
          }
          break;
      }
    }
  };

  private Context hostContext;

  public TopicCommentAdapter(Context context) {
    super(context);
    // hostContext creates the header's image views and starts the gallery; the shared click
    // listener above reads it only at tap time, after the constructor has set it.
    this.hostContext = context;

  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    // Only COMMENT and REPLY produce a holder; any other view type falls through and null is
    // returned.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      // comment
      case CommentAndReplyVO.COMMENT:
        TopicCommentBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reply_comment_item, parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(binding.getRoot());
        commentViewHolder.binding = binding;
        holder = commentViewHolder;
        break;

      // reply
      case CommentAndReplyVO.REPLY:
        ReplyItemBinding replyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reply_comment_second_item, parent, false);
        ReplyViewHolder replyViewHolder = new ReplyViewHolder(replyBinding.getRoot());
        replyViewHolder.binding = replyBinding;
        holder = replyViewHolder;
        break;
    }

    return holder;
  }

  @Override
  protected View createHeaderView(Context context, ViewGroup parent) {
    // Inflated with attachToRoot false and kept in headerBinding for the later writes from
    // bindTopicDetail and the praise tap.
    headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_detail_header, parent, false);
    return headerBinding.getRoot();
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    if (viewHolder instanceof CommentViewHolder) {
      CommentViewHolder holder = (CommentViewHolder) viewHolder;
      // The tag is reset on every bind because holders are recycled; the shared click listener
      // reads it to know which item was tapped.
      holder.binding.root.setTag(getItem(position));
      holder.binding.root.setOnClickListener(clickListener);

      // The avatar passes only the comment part, getCom(), to the comment listener, while a tap on
      // the row passes the whole CommentAndReplyVO to the item listener.
      holder.binding.userImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (commentClickListener != null) {
            commentClickListener.onCommentClick(getItem(position).getCom());
          }
        }
      });
      holder.binding.setTopicComment(getData().get(position).getCom());
      holder.binding.executePendingBindings();
    } else if (viewHolder instanceof ReplyViewHolder) {
      ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
      holder.binding.root.setTag(getItem(position));
      holder.binding.root.setOnClickListener(clickListener);
      // Reply rows get the row click but no avatar listener, and bind only the reply part of the
      // item.
      holder.binding.setReply(items.get(position).getRep());
      holder.binding.executePendingBindings();
    }
  }

  public void setCommentItemListener(OnCommentItemClickListener commentItemListener) {
    this.commentItemListener = commentItemListener;
  }

  public void setListener(OnCommentClickListener commentClickListener) {
    this.commentClickListener = commentClickListener;
  }

  public void setHeaderClickListener(OnHeaderClickListener headerClickListener) {
    this.headerClickListener = headerClickListener;
  }

  public void setPraiseUserListener(OnPraiseUserClickListener praiseUserListener) {
    this.praiseUserListener = praiseUserListener;
  }

  public void setPraiseListener(OnPraiseClickListener praiseListener) {
    this.praiseListener = praiseListener;
  }

  public void bindTopicDetail(TopicDetailResponse topicDetail) {
    this.topicDetail = topicDetail;
    // The number of urls decides how many images are added; with none, imageWrap stays empty after
    // the removeAllViews below.
    final String[] urls = StringUtils.splitNonEmpty(topicDetail.getImgurl());

    // Cleared first, so calling bindTopicDetail again replaces the images instead of appending to
    // them.
    headerBinding.imageWrap.removeAllViews();
    for (int i = 0; i < urls.length; i++) {
      final int imageIndex = i;
      final ResizableImageView imageView = new ResizableImageView(hostContext);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
      // These margins are raw pixels, since LayoutParams margins take pixels, unlike the 40 dp
      // avatar size converted below.
      params.bottomMargin = 8;
      params.leftMargin = 8;
      params.rightMargin = 8;
      params.gravity = Gravity.CENTER;
      imageView.setLayoutParams(params);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      ImageLoader.load(imageView, urls[i]);

      headerBinding.imageWrap.addView(imageView);

      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Each image opens the gallery at its own index over the full url list; tapping the
          // second image starts it at 1.
          Intent intent = GalleryAnimationActivity.newIntent(hostContext, urls, "", imageIndex);
          hostContext.startActivity(intent);
        }
      });
    }

    // The transition is removed while the grid is rebuilt so that clearing and refilling it are
    // not animated; a new one is attached once the grid is complete.
    headerBinding.praiseImage.setLayoutTransition(null);
    headerBinding.praiseImage.removeAllViews();
    for (final TopicPraiseVO vo : topicDetail.getTopicPraiseList()) {
      final ImageView imageView = new ImageView(hostContext);
      ImageLoader.loadWithPlaceholder(imageView, vo.getUserimg(), R.drawable.default_head);
      GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPxRounded(40), ScreenUtils.dpToPxRounded(40)));
      imageView.setLayoutParams(lp);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (praiseUserListener != null) {
            praiseUserListener.onPraiseUserClick(vo);
          }
        }
      });
      headerBinding.praiseImage.addView(imageView);
    }

    // Pad the praise grid with empty slots up to six
    if (topicDetail.getTopicPraiseList().size() - 6 < 0) {
      for (int i = 0; i < 6 - topicDetail.getTopicPraiseList().size(); i++) {
        ImageView imageView = new ImageView(hostContext);
        imageView.setImageResource(R.drawable.head_empty_bg);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPxRounded(40), ScreenUtils.dpToPxRounded(40)));
        imageView.setLayoutParams(lp);
        headerBinding.praiseImage.addView(imageView);
      }
    }

    LayoutTransition layoutTransition = new LayoutTransition();
    headerBinding.praiseImage.setLayoutTransition(layoutTransition);
    // Each child that shifts when an avatar appears or disappears starts 30 ms after the previous
    // one.
    layoutTransition.setStagger(LayoutTransition.CHANGE_APPEARING, 30);
    layoutTransition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 30);
    // The duration is set before setupLayoutAnimations, which reads getDuration for its animators,
    // so they all use 300 ms.
    layoutTransition.setDuration(300);
    setupLayoutAnimations(layoutTransition);

    // Counts come from the response when non-empty, otherwise from the host activity's intent
    // extras; that fallback casts the context to TopicDetailActivity and throws ClassCastException
    // for any other context.
    if (StringUtils.isNotEmpty(topicDetail.getPraiseCount())) {
      headerBinding.praiseCount.setText(topicDetail.getPraiseCount());
    } else {
      headerBinding.praiseCount.setText(((TopicDetailActivity) context).getIntent().getStringExtra("praiseCount"));
    }
    if (StringUtils.isNotEmpty(topicDetail.getCommentCount())) {
      // The suffix is appended straight after the number, so "5" is shown as "5回复".
      headerBinding.commentCount.setText(topicDetail.getCommentCount() + "回复");
    } else {
      headerBinding.commentCount.setText(((TopicDetailActivity) context).getIntent().getStringExtra("commentCount") + "回复");
    }
    // An isPraise of "1" leaves the button in the same state a praise tap does: checked icon,
    // disabled, and with no listener.
    if ("1".equals(topicDetail.getIsPraise())) {
      headerBinding.praiseButton.setImageResource(R.drawable.like_check);
      headerBinding.praiseButton.setEnabled(false);
      headerBinding.praiseButton.setOnClickListener(null);
    } else {
      headerBinding.praiseButton.setOnClickListener(clickListener);
    }

    headerBinding.userImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (headerClickListener != null) {
          headerClickListener.onHeaderClick();
        }
      }
    });
    // Unlike the rows, executePendingBindings is not called here, so the binding's own expressions
    // apply on the next frame.
    headerBinding.setTopicDetail(topicDetail);
  }

  private void setupLayoutAnimations(LayoutTransition mTransitioner) {
    ObjectAnimator appearAnim;
    // LayoutTransition clones each animator and sets the child being added or removed as its
    // target, so the adapter passed here is not what animates; the end listeners read the real
    // view through getTarget(). Scale dips 1 to 0 to 1 while alpha rises from 0.
    appearAnim = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f),
        PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
        .setDuration(mTransitioner.getDuration(LayoutTransition.APPEARING));

    mTransitioner.setAnimator(LayoutTransition.APPEARING, appearAnim);
    appearAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        View view = (View) ((ObjectAnimator) anim).getTarget();
        view.setRotationY(0);
      }
    });

    ObjectAnimator changeAnim;
    // For change animations LayoutTransition replaces the 0-to-1 left, top, right and bottom
    // values with each child's old and new bounds. The end listener sets scale back to 1 so a
    // child never stays shrunk if the animation is cut short.
    changeAnim = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofInt("left", 0, 1),
        PropertyValuesHolder.ofInt("top", 0, 1),
        PropertyValuesHolder.ofInt("right", 0, 1),
        PropertyValuesHolder.ofInt("bottom", 0, 1),
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f))
        .setDuration(mTransitioner.getDuration(LayoutTransition.CHANGE_APPEARING));
    mTransitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, changeAnim);
    changeAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        View view = (View) ((ObjectAnimator) anim).getTarget();
        view.setScaleX(1f);
        view.setScaleY(1f);
      }
    });

    ObjectAnimator disappearingAnim;
    // Shrinks and fades out a removed child; its duration is read from APPEARING, which is also
    // 300 ms here because setDuration covered every transition type.
    disappearingAnim = ObjectAnimator.ofPropertyValuesHolder(this,
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
        PropertyValuesHolder.ofFloat("alpha", 1f, 0f))
        .setDuration(mTransitioner.getDuration(LayoutTransition.APPEARING));
    mTransitioner.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnim);
    appearAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        View view = (View) ((ObjectAnimator) anim).getTarget();
        view.setRotationY(0);
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    // Only when the base type is TYPE_ITEM_CONTENT is the row's own type (COMMENT or REPLY) used.
    // With empty data the base type is kept.
    if (super.getItemViewType(position) == TYPE_ITEM_CONTENT) {
      // position 0 is the header, so items are offset by one
      return getData().size() != 0 ? getData().get(position - 1).getType() : super.getItemViewType(position);
    } else {
      return super.getItemViewType(position);
    }
  }

  public static class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by onCreateItemViewHolder right after construction; null before that.
     */
    private TopicCommentBaseBinding binding;

    public CommentViewHolder(View itemView) {
      super(itemView);

    }
  }

  public static class ReplyViewHolder extends RecyclerView.ViewHolder {

    private ReplyItemBinding binding;

    public ReplyViewHolder(View itemView) {
      super(itemView);
    }
  }

}
