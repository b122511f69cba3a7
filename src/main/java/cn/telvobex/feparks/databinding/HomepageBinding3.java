/*
 * Holds the views and the three variables shared by the homepage layouts. Each subclass maps its
 * own layout and passes the views in one fixed argument order. A view that a layout lacks arrives
 * as null, which is why seven fields are @Nullable. ParkHomeBinding leaves out the quick buttons,
 * quickLayout and the toolbar views, and HomeQuickBinding leaves out parkNameLayout.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment;
import cn.telvobex.feparks.model.protocol.homepage.HomepageV4Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public abstract class HomepageBinding3 extends ViewDataBinding {

    /**
     * These three variables are written by the subclass setters. In the shown subclasses homepage
     * and parkItem are only stored, and status triggers a rebind only in HomeQuickBinding.
     */
    protected HomepageV4Response homepage;

    protected HomepageV4Fragment parkItem;

    protected String status;

    @NonNull
    public final LinearLayout floorWrap;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final NoScrollRecyclerView newTopicList;

    /**
     * Null when bound through HomeQuickBinding, so check it before use.
     */
    @Nullable
    public final LinearLayout parkNameLayout;

    @NonNull
    public final TextView parkNameTv;

    @Nullable
    public final ImageView payQuickBtn;

    @NonNull
    public final FEParksRefreshLayout ptr;

    /**
     * Null under ParkHomeBinding. HomeQuickBinding supplies slot 1 here and toggles its visibility
     * from status.
     */
    @Nullable
    public final LinearLayout quickLayout;

    @Nullable
    public final ImageView rechargeQuickBtn;

    @Nullable
    public final ImageView scanQuickBtn;

    @NonNull
    public final ScrollView scrollWrap;

    @Nullable
    public final LinearLayout toolbarLayout;

    @Nullable
    public final TextView toolbarTitleTv;

    @NonNull
    public final TextView topicMore;

    @NonNull
    public final RelativeLayout topicTipLayout;

    /**
     * localFieldCount is the number of observed fields, and both shown subclasses pass 0. The
     * parameter order is the contract with subclasses: swapping two same-typed views such as
     * floorWrap and mainContainer would compile but bind the wrong view.
     */
    protected HomepageBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , LinearLayout floorWrap
        , LoadingMaskView loadingMaskView
        , LinearLayout mainContainer
        , NoScrollRecyclerView newTopicList
        , LinearLayout parkNameLayout
        , TextView parkNameTv
        , ImageView payQuickBtn
        , FEParksRefreshLayout ptr
        , LinearLayout quickLayout
        , ImageView rechargeQuickBtn
        , ImageView scanQuickBtn
        , ScrollView scrollWrap
        , LinearLayout toolbarLayout
        , TextView toolbarTitleTv
        , TextView topicMore
        , RelativeLayout topicTipLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.floorWrap = floorWrap;
        this.loadingMaskView = loadingMaskView;
        this.mainContainer = mainContainer;
        this.newTopicList = newTopicList;
        this.parkNameLayout = parkNameLayout;
        this.parkNameTv = parkNameTv;
        this.payQuickBtn = payQuickBtn;
        this.ptr = ptr;
        this.quickLayout = quickLayout;
        this.rechargeQuickBtn = rechargeQuickBtn;
        this.scanQuickBtn = scanQuickBtn;
        this.scrollWrap = scrollWrap;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleTv = toolbarTitleTv;
        this.topicMore = topicMore;
        this.topicTipLayout = topicTipLayout;
    }

    /**
     * Each implementation decides whether a new value schedules a rebind. Of the shown ones, only
     * HomeQuickBinding's setStatus does.
     */
    public abstract void setParkItem(@Nullable HomepageV4Fragment parkItem);
    public abstract void setHomepage(@Nullable HomepageV4Response homepage);
    public abstract void setStatus(@Nullable String status);

}
