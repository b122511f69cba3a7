/*
 * Declares typed references to the homepage views for a binding subclass, plus a protected
 * homepageResponse the subclass can hold. Every reference is final and is set once in the
 * constructor from views the subclass has already resolved. The component, root and local field
 * count go to the superclass unchanged. The one abstract member, setHomepageResponse, is how a
 * subclass receives a response, which may be null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.HomepageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.NoScrollListView;
import cn.telvobex.support.view.banner.BannerView;

public abstract class HomepageBaseBinding extends ViewDataBinding {
    //views
    @NonNull
    public final FrameLayout evaluateLayout;
    @NonNull
    public final FrameLayout scheduleLayout;


    /**
     * The header group (left and right icons, title, subtitle and their container) is assigned
     * only by the constructor, like every other reference here.
     */
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView headerIconRight;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout noticesLayout;
    @NonNull
    public final RelativeLayout newsLayout;

    /**
     * Both a RecyclerView and a NoScrollGridView are held for the function area, and the
     * constructor requires each one.
     */
    @NonNull
    public final RecyclerView functionRecyclerView;
    @NonNull
    public final LinearLayout scheduleContainer;

    /**
     * Two separate LoadingMaskView references are kept, loadingMaskView and secondLoadingMaskView,
     * each passed in its own constructor argument.
     */
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TextView moreNoticesText;
    @NonNull
    public final NoScrollGridView functionGridView;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final NoScrollListView homeNoticeList;
    @NonNull
    public final NoScrollListView homeNewsList;
    @NonNull
    public final LoadingMaskView secondLoadingMaskView;
    @NonNull
    public final TextView moreNewsText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView scheduleTitle;
    @NonNull
    public final BannerView newsBanner;
    @NonNull
    public final RelativeLayout scrollLayout;
    @NonNull
    public final ImageView scheduleIcon;
    @NonNull
    public final TextView scheduleText;
    @NonNull
    public final ImageView evaluateIcon;
    @NonNull
    public final TextView evaluateText;
    @NonNull
    public final ImageView notificationIcon;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final ScrollView scrollWrap;
    // variables
    protected HomepageResponse homepageResponse;

    protected HomepageBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                                  FrameLayout evaluateLayout, FrameLayout scheduleLayout,
                                  ImageView headerIcon, ImageView headerIconRight, TextView headerTitle, TextView headerSubtitle, RelativeLayout headerLayout, RelativeLayout noticesLayout, RelativeLayout newsLayout,
                                  RecyclerView functionRecyclerView, LinearLayout scheduleContainer,
                                  LoadingMaskView loadingMaskView, TextView moreNoticesText, NoScrollGridView functionGridView, LinearLayout messageLayout, ImageView messageIcon, TextView messageText, NoScrollListView homeNoticeList, NoScrollListView homeNewsList, LoadingMaskView secondLoadingMaskView, TextView moreNewsText, TextView contentText, TextView scheduleTitle, BannerView newsBanner, RelativeLayout scrollLayout, ImageView scheduleIcon, TextView scheduleText, ImageView evaluateIcon, TextView evaluateText, ImageView notificationIcon, TextView notificationText, RelativeLayout footerLayout, ScrollView scrollWrap) {
        // bindingComponent and root are @Nullable here, unlike in the concrete bindings.
        // localFieldCount passes straight through and sizes the base class's tracking of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.evaluateLayout = evaluateLayout;
        this.scheduleLayout = scheduleLayout;

        this.headerIcon = headerIcon;
        this.headerIconRight = headerIconRight;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerLayout = headerLayout;
        this.noticesLayout = noticesLayout;
        this.newsLayout = newsLayout;

        this.functionRecyclerView = functionRecyclerView;
        this.scheduleContainer = scheduleContainer;

        this.loadingMaskView = loadingMaskView;
        this.moreNoticesText = moreNoticesText;
        this.functionGridView = functionGridView;
        this.messageLayout = messageLayout;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
        this.homeNoticeList = homeNoticeList;
        this.homeNewsList = homeNewsList;
        this.secondLoadingMaskView = secondLoadingMaskView;
        this.moreNewsText = moreNewsText;
        this.contentText = contentText;
        this.scheduleTitle = scheduleTitle;
        this.newsBanner = newsBanner;
        this.scrollLayout = scrollLayout;
        this.scheduleIcon = scheduleIcon;
        this.scheduleText = scheduleText;
        this.evaluateIcon = evaluateIcon;
        this.evaluateText = evaluateText;
        this.notificationIcon = notificationIcon;
        this.notificationText = notificationText;
        this.footerLayout = footerLayout;
        this.scrollWrap = scrollWrap;
    }

    public abstract void setHomepageResponse(@Nullable HomepageResponse homepageResponse);
}
