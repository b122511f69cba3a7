/*
 * Backs the square list with a header holding the banner and square-type list, a tab row built for
 * view type 3, and topic rows. bindHeader fills the header from a HomeSquareResponse. The tab
 * row's clicks go to the listener passed at construction, and its binding is kept so the host can
 * restyle it. Topic rows open details, images and links, and report delete or follow through
 * SquareAdapterListener; removeTopic and updateFollow let the host apply the results. Unlike
 * TopicAdapter, each row's handlers hold the TopicVO bound at that moment.
 */
package cn.telvobex.feparks.function.perhomev4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicItemBinding;
import cn.telvobex.feparks.databinding.TopicTabsBinding;
import cn.telvobex.feparks.databinding.TopicTypeBinding;
import cn.telvobex.feparks.function.find.adapter.TopicTypeAdapter;
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity;
import cn.telvobex.feparks.function.topicv4.TopicTypeActivity;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.support.view.gird.ImageGridView;
import cn.telvobex.support.view.imageview.ImageViewWithRatioListener;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicSquareAdapter extends LoadMoreAdapter<TopicVO> {

    /**
     * Set only in createHeaderView. bindHeader and bindSquareTypes dereference it, so the header
     * must be created before bindHeader is called.
     */
    TopicTypeBinding headerBinding;

    /**
     * Replaced each time a view-type-3 holder is created, so it points at the latest tab row; it
     * is null until the first one exists.
     */
    private TopicTabsBinding tabBinding;

    private Context hostContext;
    private UserVO currentUser;

    /**
     * Shared by both tabs of every tab row; the host tells them apart by view id.
     */
    private View.OnClickListener tabClickListener; //点击Tab事件

    /**
     * Last response given to bindHeader.
     */
    HomeSquareResponse response;

    int gridSpan = 4;

    public TopicSquareAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.hostContext = context;
        // Fetched once and reused for every author and admin check.
        currentUser = UserManager.getInstance().getUser();
        this.tabClickListener = clickListener;
    }

    private void bindSquareTypes(final ArrayList<SquareTypeVO> types) {
        // With no types the list is hidden and nothing else is bound, so the all-topics button
        // keeps any listener from an earlier call.
        if (types == null || types.size() == 0) {
            headerBinding.topicTypeList.setVisibility(View.GONE);
            return;
        }

        headerBinding.allTopicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TopicTypeActivity with the whole type list from this response.
                context.startActivity(TopicTypeActivity.createIntent(context, types));
            }
        });
        headerBinding.topicTypeList.setVisibility(View.VISIBLE);

        updateTypes(types);
        setupTypeAdapter(types);
    }

    private void updateTypes(ArrayList<SquareTypeVO> types) {
    }

    private void setupTypeAdapter(ArrayList<SquareTypeVO> types) {
        // Creates a new TopicTypeAdapter on each bind, replacing the previous one on the list.
        TopicTypeAdapter adapter = new TopicTypeAdapter(hostContext);
        headerBinding.topicTypeList.setAdapter(adapter);
        adapter.resetItems(types);
    }

    private void bindTabClicks() {
        tabBinding.tabNew.setOnClickListener(tabClickListener);
        tabBinding.tabHot.setOnClickListener(tabClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // View type 3 is the pinned tab row
        if (viewType != 3) {
            // Every view type other than 3 is inflated as a topic row.
            TopicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_list_item, parent, false);
            SquareItemHolder squareItemHolder = new SquareItemHolder(binding.getRoot());
            squareItemHolder.binding = binding;
            holder = squareItemHolder;

        } else {
            tabBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.per_topic_tab_item, parent, false);
            TabViewHolder tabViewHolder = new TabViewHolder(tabBinding.getRoot());
            tabViewHolder.setBinding(tabBinding);
            holder = tabViewHolder;

            // Clicks are bound here because onBindItemViewHolder skips tab rows.
            bindTabClicks();
        }
        return holder;
    }


    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.per_topic_header, parent, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The cast requires the banner's parent in per_topic_header to be a LinearLayout; any
        // other parent throws ClassCastException. The height comes from
        // ScreenUtils.scaleToScreenWidth(1000, 400), and the width fills the parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerBinding.banner.getLayoutParams();
        params.height = ScreenUtils.scaleToScreenWidth(1000, 400);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerBinding.banner.setLayoutParams(params);
        return headerBinding.getRoot();
    }

    /**
     * Null until the adapter has created a tab row, so callers must expect null.
     */
    public TopicTabsBinding getTabBinding() {
        return tabBinding;
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Tab rows get nothing here; their clicks were set when they were created.
        if (!(viewHolder instanceof TabViewHolder)) {
            // The topic is read once and captured, so every handler below acts on this object even
            // if the list shifts before the tap.
            final TopicVO topic = getData().get(position);
            final SquareItemHolder holder = (SquareItemHolder) viewHolder;

            // Jump to details
            holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, topic.getId()));
                }
            });

            // Long press on an own topic asks to delete it
            holder.binding.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press offers delete to the author only; admins use the visible delete
                    // control. Long clicks by other users are left unconsumed.
                    if (currentUser.getUserID().equals(topic.getUserid())) {
                        if (actionListener != null) {
                            SystemHelper.vibrate(50);
                            actionListener.onDelete(topic);
                        }
                        // The author's long press is consumed even when no listener is set.
                        return true;
                    }
                    return false;
                }
            });

            // Del topic
            holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        SystemHelper.vibrate(50);
                        actionListener.onDelete(topic);
                    }
                }
            });

            // Follow topic
            holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onFollowToggle(topic);
                    }
                }
            });

            // Display or not the del
            if (currentUser.getUserID().equals(topic.getUserid()) || StringUtils.isOne(currentUser.getIs_admin())) {
                // The delete control shows to the author or an admin; this adapter has no readOnly
                // mode.
                holder.binding.avatarView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.avatarView.setVisibility(View.GONE);
            }

            // Thumbnail 0 is what the single layout shows and image 0 is what its gallery opens;
            // the counts choose the layout.
            final List<String> thumbnails = StringUtils.splitToList(topic.getThumbnail());
            final List<String> images = StringUtils.splitToList(topic.getImgs());

            // Normal text type
            if (thumbnails.size() == 0) {
                // No thumbnails means a text-only row.
                holder.binding.imageGrid.setVisibility(View.GONE);
                holder.binding.rootLayout.setVisibility(View.GONE);
            }

            // Set only one picture
            else if (thumbnails.size() == 1 && images.size() == 1) {
                // Exactly one thumbnail and one image; one thumbnail with three images uses the
                // grid instead.
                holder.binding.rootLayout.setVisibility(View.VISIBLE);
                holder.binding.imageGrid.setVisibility(View.GONE);
                holder.binding.coverImage.setVisibility(View.VISIBLE);
                holder.binding.titleView.setVisibility(View.INVISIBLE);
                holder.binding.coverImage.setScaleType(ImageView.ScaleType.FIT_START);
                ImageLoader.loadWithPlaceholder(holder.binding.coverImage, thumbnails.get(0), R.color.topic_load_bg);

                // onLargePicLoad shows the title only when the reported path equals this
                // thumbnail, so a load reported for any other URL leaves it hidden.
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
                            hostContext.startActivity(GalleryAnimationActivity.createIntent(hostContext, images.get(0), 0));
                        } else {
                            hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, topic.getId()));
                        }
                    }

                });
            } else {
                // All other counts use the grid, which receives both lists.
                holder.binding.rootLayout.setVisibility(View.GONE);
                holder.binding.imageGrid.bindImages(thumbnails, images, true);

                // Jump to the details
                holder.binding.imageGrid.setOnEmptyItemClickListener(new ImageGridView.OnEmptyItemClickListener() {
                    @Override
                    public void onEmptyItemClick() {
                        hostContext.startActivity(TopicDetailActivity.createIntent(hostContext, topic.getId()));
                    }
                });
            }

            // Open the attached link
            holder.binding.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostContext.startActivity(WebViewActivity.newIntent(hostContext, topic.getUrl(),
                            topic.getUrlTitle()));
                }
            });

            // Bindings run now rather than on the next frame, so the row is complete when drawn.
            holder.binding.setTopic(topic);
            holder.binding.executePendingBindings();
        }
    }


    /**
     * Receives delete and follow taps; with none set, taps on the delete control and the follow
     * button do nothing.
     */
    private SquareAdapterListener actionListener;

    public void setActionListener(SquareAdapterListener actionListener) {
        this.actionListener = actionListener;
    }


    public void bindHeader(HomeSquareResponse response) {
        this.response = response;
        // The header must already exist, because this call and the banner code below both use
        // headerBinding.
        bindSquareTypes(response.getSquareTypeList());

        // A null or empty banner list hides the banner; otherwise the banner gets the list, and
        // each item tap goes to IntentRouter.startBanner.
        if (response.getBannerList() == null || response.getBannerList().size() == 0) {
            headerBinding.banner.setVisibility(View.GONE);
        } else {
            headerBinding.banner.setVisibility(View.VISIBLE);

            headerBinding.banner.setDataList(response.getBannerList());
            headerBinding.banner.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO vo, View view) {
                    IntentRouter.startBanner(hostContext, vo);
                }
            });
        }

    }

    // Del topic only
    public void removeTopic(String tid) {
        // Builds a TopicVO holding only the id for removeItem, so which row goes depends on how
        // removeItem matches it. An id that StringUtils.isEmpty rejects is ignored.
        if (!StringUtils.isEmpty(tid)) {
            TopicVO topic = new TopicVO();
            topic.setId(tid);
            removeItem(topic);
        }
    }

    /**
     * Changes only the first row with this id, reading the old count through parseIntOrZero: for
     * is_follow "1" a count of "7" becomes "8", and for any other value it becomes "6".
     * notifyDataSetChanged runs whether or not a row matched.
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

    public static class SquareItemHolder extends RecyclerView.ViewHolder {

        public TopicItemBinding binding;

        public SquareItemHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds this row's binding; the host reads the tab row through the adapter's tabBinding
         * field, not through this holder.
         */
        private TopicTabsBinding binding;

        public TabViewHolder(View itemView) {
            super(itemView);

        }

        public void setBinding(TopicTabsBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Implemented by the host; each callback gets the topic captured when its row was bound.
     */
    public interface SquareAdapterListener {

        void onDelete(TopicVO topic);

        void onFollowToggle(TopicVO topic);
    }
}
