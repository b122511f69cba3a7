/*
 * Abstract Android data binding type for the goods detail screen. It holds the views that callers
 * reach directly, as public final fields, and the goodsDetail variable. A subclass supplies the
 * views and implements setGoodsDetail. The subclass constructor finds every view in the inflated
 * layout and passes them to this constructor in its fixed parameter order, so adding a view means
 * changing both signatures together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

public abstract class OneYuanGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView goodsTip;

  @NonNull
  public final LoadingMaskView loadingMask;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final LoadingMaskView webViewLoadingMask;

  @NonNull
  public final RelativeLayout webViewWarp;

  @NonNull
  public final RelativeLayout winnerLayout;

  /**
   * Holds the last value passed to setGoodsDetail and may be null; it is protected so the
   * subclass's executeBindings can read it.
   */
  protected OneYuanGoodsDetailResponse goodsDetail;

  protected OneYuanGoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
      int localFieldCount, BannerView banner, ImageView crownImage, TextView goodsTip,
      LoadingMaskView loadingMask, TextView okBtn, ProgressBar progress,
      VpSwipeRefreshLayout refreshLayout, TextView periodTitle, LoadingMaskView webViewLoadingMask,
      RelativeLayout webViewWarp, RelativeLayout winnerLayout) {
    // localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.crownImage = crownImage;
    this.goodsTip = goodsTip;
    this.loadingMask = loadingMask;
    this.okBtn = okBtn;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.periodTitle = periodTitle;
    this.webViewLoadingMask = webViewLoadingMask;
    this.webViewWarp = webViewWarp;
    this.winnerLayout = winnerLayout;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind, and a null
   * argument is accepted.
   */
  public abstract void setGoodsDetail(@Nullable OneYuanGoodsDetailResponse goodsDetail);
}
