/*
 * Declares the views and the bound response of the home-page binding, so callers reach the views
 * through this type while a subclass performs the binding. The constructor stores each positional
 * argument in a final public field. setHomePage is abstract; OneYuanHomePageBinding implements it
 * by writing homePage, raising its dirty bit and requesting a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

public abstract class OneYuanHomePageBindingBase extends ViewDataBinding {

  @NonNull public final BannerView banner;
  @NonNull public final LinearLayout hotLayout;
  @NonNull public final NoScrollRecyclerView hotList;
  @NonNull public final LinearLayout newWinningLayout;
  @NonNull public final NoScrollRecyclerView latestList;
  @NonNull public final LoadingMaskView loadingMask;
  @NonNull public final TextView moreActivityText;
  @NonNull public final TextView moreNoticesText;
  @NonNull public final RelativeLayout noticesWrap;
  @NonNull public final VpSwipeRefreshLayout refreshLayout;
  @NonNull public final LinearLayout announcedLayout;
  @NonNull public final NoScrollRecyclerView rightAwayList;
  /**
   * This is the one view field marked nullable, and OneYuanHomePageBinding passes a plain View
   * from slot 9 for it.
   */
  @Nullable public final View toolbarLayout;
  /**
   * Written by the subclass's setHomePage and read in its executeBindings. It stays null until a
   * response is set.
   */
  protected OneYuanHomePageResponse homePage;

  /**
   * Parameters of the same type are matched only by position, so callers must keep this order.
   * localFieldCount goes straight to ViewDataBinding, and OneYuanHomePageBinding passes 0.
   */
  protected OneYuanHomePageBindingBase(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
      int localFieldCount, BannerView banner, LinearLayout hotLayout, NoScrollRecyclerView hotList,
      LinearLayout newWinningLayout, NoScrollRecyclerView latestList, LoadingMaskView loadingMask,
      TextView moreActivityText, TextView moreNoticesText, RelativeLayout noticesWrap, VpSwipeRefreshLayout refreshLayout,
      LinearLayout announcedLayout, NoScrollRecyclerView rightAwayList, View toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.hotLayout = hotLayout;
    this.hotList = hotList;
    this.newWinningLayout = newWinningLayout;
    this.latestList = latestList;
    this.loadingMask = loadingMask;
    this.moreActivityText = moreActivityText;
    this.moreNoticesText = moreNoticesText;
    this.noticesWrap = noticesWrap;
    this.refreshLayout = refreshLayout;
    this.announcedLayout = announcedLayout;
    this.rightAwayList = rightAwayList;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The parameter is annotated nullable, so a null response is allowed. In OneYuanHomePageBinding,
   * null makes every list count as empty.
   */
  public abstract void setHomePage(@Nullable OneYuanHomePageResponse homePage);

}
