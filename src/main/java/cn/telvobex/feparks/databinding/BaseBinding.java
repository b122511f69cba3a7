/*
 * Abstract binding that keeps final references to the find page's twenty-six views plus one data
 * slot, so callers can use either concrete home binding through this type. The constructor
 * forwards the component, root and local field count to ViewDataBinding, then stores each view
 * argument in its same-named field without looking anything up or checking for null. pageResponse
 * is the only mutable state. The constructor leaves it null and nothing in this class writes or
 * reads it, so setting and binding it is left to subclasses.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Common type for HomeBinding and HomeFragmentBinding: the banner, notice, news, article and
 * activity sections of the find page, passed in by position from the subclass's views array.
 * toolbarDivider is null where the layout has none.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout firstActivityLayout;

    @NonNull
    public final FrameLayout secondActivityLayout;

    @NonNull
    public final ImageView firstPosterImage;

    @NonNull
    public final ImageView secondPosterImage;

    @NonNull
    public final TextView firstActivityNameTv;

    @NonNull
    public final TextView secondActivityNameTv;

    @NonNull
    public final LinearLayout allActivity;

    @NonNull
    public final LinearLayout allArticle;

    @NonNull
    public final LinearLayout allNews;

    @NonNull
    public final LinearLayout allNotice;

    @NonNull
    public final BannerView bannerContainer;

    @NonNull
    public final TextView contentText2;

    @NonNull
    public final TextView contentText3;

    @NonNull
    public final NoScrollListView homeArticleList;

    @NonNull
    public final NoScrollListView homeNewsList;

    @NonNull
    public final NoScrollListView homeNoticeList;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final TextView moreActivityTv;

    @NonNull
    public final TextView moreArticleTv;

    @NonNull
    public final TextView moreNewsTv;

    @NonNull
    public final TextView moreNoticesTv;

    @NonNull
    public final RelativeLayout noticesWrap;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Nullable
    public final View toolbarDivider;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitleTv;

    /**
     * Protected and not final, so a subclass may replace it on each bind. Readers must handle
     * null, which is also its value right after construction.
     */
    @Nullable
    protected FindPageResponse pageResponse;

    /**
     * All twenty-six views are matched by position. Nine TextViews, four LinearLayouts and three
     * NoScrollListViews share types, so two swapped arguments compile and quietly wire, for
     * example, the news list into homeArticleList.
     */
    protected BaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , FrameLayout firstActivityLayout
        , FrameLayout secondActivityLayout
        , ImageView firstPosterImage
        , ImageView secondPosterImage
        , TextView firstActivityNameTv
        , TextView secondActivityNameTv
        , LinearLayout allActivity
        , LinearLayout allArticle
        , LinearLayout allNews
        , LinearLayout allNotice
        , BannerView bannerContainer
        , TextView contentText2
        , TextView contentText3
        , NoScrollListView homeArticleList
        , NoScrollListView homeNewsList
        , NoScrollListView homeNoticeList
        , LoadingMaskView loadingMaskView
        , TextView moreActivityTv
        , TextView moreArticleTv
        , TextView moreNewsTv
        , TextView moreNoticesTv
        , RelativeLayout noticesWrap
        , SwipeRefreshLayout refreshLayout
        , View toolbarDivider
        , RelativeLayout toolbarLayout
        , TextView toolbarTitleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        // The first and second activity views arrive as three pairs (layouts, then posters, then
        // names) rather than grouped by activity, so subclasses must follow that interleaving.
        this.firstActivityLayout = firstActivityLayout;
        this.secondActivityLayout = secondActivityLayout;
        this.firstPosterImage = firstPosterImage;
        this.secondPosterImage = secondPosterImage;
        this.firstActivityNameTv = firstActivityNameTv;
        this.secondActivityNameTv = secondActivityNameTv;
        this.allActivity = allActivity;
        this.allArticle = allArticle;
        this.allNews = allNews;
        this.allNotice = allNotice;
        this.bannerContainer = bannerContainer;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.homeArticleList = homeArticleList;
        this.homeNewsList = homeNewsList;
        this.homeNoticeList = homeNoticeList;
        this.loadingMaskView = loadingMaskView;
        this.moreActivityTv = moreActivityTv;
        this.moreArticleTv = moreArticleTv;
        this.moreNewsTv = moreNewsTv;
        this.moreNoticesTv = moreNoticesTv;
        this.noticesWrap = noticesWrap;
        this.refreshLayout = refreshLayout;
        // This is the only parameter typed as plain View. Any view fits here, so a subclass that
        // passes the wrong slot gets no cast failure to warn it.
        this.toolbarDivider = toolbarDivider;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleTv = toolbarTitleTv;
    }
}
