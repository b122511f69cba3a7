/*
 * Binds each TopicVO into a per_topic_list_item row and wires its taps. The content opens the
 * topic detail, the footer opens the topic link in a web view, the action button reports a follow
 * toggle, and the delete control or an author's long press reports a delete. Delete and follow
 * only go out through the listener; the host later calls removeTopic or updateFollow to change the
 * rows. The picture layout depends on how many thumbnail and image entries the topic carries.
 */
package cn.telvobex.feparks.function.perhomev4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicItemBinding;
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.gird.ImageGridView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * Topic list adapter; in readOnly mode the delete control never shows. Delete and follow taps go
 * to the listener set through setTopicListener, and with none set they do nothing.
 */
public class TopicAdapter extends LoadMoreAdapter<TopicVO> {

    /**
     * Starts every activity that a row opens.
     */
    private Context hostContext;
    private TopicAdapterListener topicListener;
    /**
     * Fetched once in the constructor and reused for every author and admin check.
     */
    private UserVO currentUser;
    private boolean readOnly;

    public TopicAdapter(Context context) {
        // Defaults to the normal, non-readOnly mode.
        this(context, false);
    }

    public TopicAdapter(Context context, boolean readOnly) {
        super(context);
        this.hostContext = context;
        this.readOnly = readOnly;
        currentUser = UserManager.getInstance().getUser();
    }

    private boolean canManageTopic(TopicVO topic) {
        // True only outside readOnly mode, and only when the current user wrote the topic or
        // StringUtils.isOne accepts the user's is_admin value; readOnly with the author still
        // gives false.
        return (!readOnly && (currentUser.getUserID().equals(topic.getUserid()) || StringUtils.isOne(currentUser.getIs_admin())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        TopicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.per_topic_list_item, viewGroup, false);
        TopicItemHolder holder = new TopicItemHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The row handlers look the topic up with getData().get(position) at tap time, using the
        // position captured when the row was bound, rather than keeping the topic object.
        TopicItemHolder holder = (TopicItemHolder) viewHolder;

        // Jump to details
        holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, getData().get(position).getId()));
            }
        });

        // Follow topic
        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicListener != null) {
                    topicListener.onFollowToggle(getData().get(position));
                }
            }
        });

        // Long press on an own topic asks to delete it
        holder.binding.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press offers delete to the author only, even in readOnly mode; admins get
                // the delete control instead. Other long clicks are left unconsumed.
                if (currentUser.getUserID().equals(getData().get(position).getUserid())) {
                    if (topicListener != null) {
                        SystemHelper.vibrate(50);
                        topicListener.onDelete(getData().get(position));
                        return true;
                    }
                }
                return false;
            }
        });


        if (readOnly) {
            holder.binding.avatarView.setVisibility(View.GONE);
        }

        // Delete topic
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete control only reports the tap; the listener decides whether to confirm
                // and remove.
                if (topicListener != null) {
                    SystemHelper.vibrate(50);
                    topicListener.onDelete(getData().get(position));
                }
            }
        });

        // Delete is shown only to the author or an admin
        if (canManageTopic(getData().get(position))) {
            holder.binding.avatarView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.avatarView.setVisibility(View.GONE);
        }

        final List<String> thumbnails = StringUtils.splitToList(getData().get(position).getThumbnail());
        // Thumbnail 0 is what the single layout shows and image 0 is what its gallery opens; the
        // two counts choose the layout.
        final List<String> images = StringUtils.splitToList(getData().get(position).getImgs());

        // Normal text type
        if (thumbnails.size() == 0) {
            // No thumbnails gives a text-only row with both picture areas hidden.
            holder.binding.imageGrid.setVisibility(View.GONE);
            holder.binding.rootLayout.setVisibility(View.GONE);
        }
        // Set only one picture
        else if (thumbnails.size() == 1 && images.size() == 1) {
            // The cover is used only for exactly one thumbnail and one image; one thumbnail with
            // two images falls through to the grid branch.
            holder.binding.rootLayout.setVisibility(View.VISIBLE);
            holder.binding.imageGrid.setVisibility(View.GONE);
            holder.binding.coverImage.setVisibility(View.VISIBLE);
            // The title stays hidden until the large picture for this same thumbnail has loaded.
            holder.binding.titleView.setVisibility(View.INVISIBLE);
            holder.binding.coverImage.setScaleType(ImageView.ScaleType.FIT_START);
            ImageLoader.loadWithPlaceholder(holder.binding.coverImage, thumbnails.get(0), R.color.topic_load_bg);

            // onLargePicLoad shows the title only when the reported path equals this thumbnail, so
            // a load reported for another URL leaves it hidden.
            holder.binding.coverImage.setLoadUrl(thumbnails.get(0));
            holder.binding.coverImage.setLargePicListener(new ImageViewWithRatioListener.LargePicListener() {
                @Override
                public void onLargePicLoad(String path) {
                    if (thumbnails.get(0).equals(path)) {
                        holder.binding.titleView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onImageClick(boolean isLargePic) {
                    if (isLargePic) {
                        // A tap on the large picture opens the full image at gallery index 0; any
                        // other tap opens the detail.
                        hostContext.startActivity(GalleryAnimationActivity.createIntent(hostContext, images.get(0), 0));
                    } else {
                        hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, getData().get(position).getId()));
                    }
                }

            });
        } else {
            // Every other count uses the grid, which receives both lists; its empty cells open the
            // detail.
            holder.binding.imageGrid.bindImages(thumbnails, images, true);
            holder.binding.rootLayout.setVisibility(View.GONE);

            // Jump to the details
            holder.binding.imageGrid.setOnEmptyItemClickListener(new ImageGridView.OnEmptyItemClickListener() {
                @Override
                public void onEmptyItemClick() {
                    hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, getData().get(position).getId()));
                }
            });
        }

        // Open the attached link
        holder.binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostContext.startActivity(WebViewActivity.newIntent(hostContext, getData().get(position).getUrl(),
                        getData().get(position).getUrlTitle()));
            }
        });

        // executePendingBindings applies the topic now rather than on the next frame, so the row
        // is complete before it is drawn.
        holder.binding.setTopic(getData().get(position));
        holder.binding.executePendingBindings();
    }

    public void setTopicListener(TopicAdapterListener listener) {
        this.topicListener = listener;
    }

    /**
     * Passes removeItem a TopicVO that carries only the id, so which row goes depends on how
     * removeItem matches it against the list. An id that StringUtils.isEmpty rejects does nothing.
     */
    public void removeTopic(String tid) {
        if (!StringUtils.isEmpty(tid)) {
            TopicVO topic = new TopicVO();
            topic.setId(tid);
            removeItem(topic);
        }
    }

    /**
     * Changes only the first row with the same id and moves its follow count by one, reading the
     * old count through parseIntOrZero: "12" becomes "13" for is_follow "1" and "11" for any other
     * value. notifyDataSetChanged runs even when no row matched.
     */
    public void updateFollow(String topicId, String is_follow) {
        if (!StringUtils.isEmpty(topicId)) {
            List<TopicVO> list = getData();
            for (TopicVO item : list) {
                if (topicId.equals(item.getId())) {
                    item.setIs_follow(is_follow);
                    if ("1".equals(is_follow)) {
                        item.setFollow_count("" + (StringUtils.parseIntOrZero(item.getFollow_count()) + 1));
                    } else {
                        item.setFollow_count("" + (StringUtils.parseIntOrZero(item.getFollow_count()) - 1));
                    }
                    break;
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * binding is null until onCreateItemViewHolder assigns it right after construction.
     */
    public static class TopicItemHolder extends RecyclerView.ViewHolder {

        public TopicItemBinding binding;

        public TopicItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the topic read at tap time; the adapter itself changes no row.
     */
    public interface TopicAdapterListener {

        void onDelete(TopicVO topic);

        void onFollowToggle(TopicVO topic);

    }

}
