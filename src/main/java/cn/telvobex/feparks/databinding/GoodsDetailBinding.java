/*
 * Binds one PointGoodsVO to the goods-detail screen. setGoods stores the goods and marks bit 0x1,
 * invalidateAll marks bit 0x4, and each then asks the data-binding runtime to rebind. When the
 * rebind runs, executeBindings takes and clears the dirty bits under the object's lock. It derives
 * the title, consumption-type label, stock text and price text from the goods and writes them into
 * four TextViews. The banner, refresh layout, masks, button and other views are only looked up
 * once in the constructor and exposed as fields for other code to drive.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

public class GoodsDetailBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps layout view ids to slots 5–13 of the array that mapBindings returns; slots 0–4 hold the
   * root and the four bound TextViews, which are found through their binding tags instead.
   */
  @Nullable private static final SparseIntArray viewsWithIds;
  /**
   * Pending-change bits: 0x1 means goods was replaced and 0x4 means a full rebind; the
   * constructor's invalidateAll overwrites this all-ones starting value with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull public final BannerView banner;
  @NonNull public final LinearLayout goodsDetailsLayout;
  @Nullable private PointGoodsVO goods;
  @NonNull public final LoadingMaskView loadingMaskView;
  @NonNull public final TextView okBtn;
  @NonNull public final VpSwipeRefreshLayout refreshLayout;
  @NonNull public final TextView sellInfoView;
  @NonNull private final RelativeLayout rootLayout;
  @NonNull private final TextView titleView;
  @NonNull private final TextView consumTypeView;
  @NonNull private final TextView stockView;
  @Nullable public final View toolbarLayout;
  @NonNull public final LoadingMaskView webViewLoadingMask;
  @NonNull public final RelativeLayout webViewWarpLayout;
  @NonNull public final TextView priceView;

  public GoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fourteen slots, one past the highest index read below (13).
    final Object[] bindings =
        mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
    this.banner = (BannerView) bindings[8];
    this.goodsDetailsLayout = (LinearLayout) bindings[7];
    this.loadingMaskView = (LoadingMaskView) bindings[13];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate this view, so the tag is not left on
    // the inflated view.
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.consumTypeView = (TextView) bindings[3];
    this.consumTypeView.setTag(null);
    this.stockView = (TextView) bindings[4];
    this.stockView.setTag(null);
    this.okBtn = (TextView) bindings[12];
    this.refreshLayout = (VpSwipeRefreshLayout) bindings[6];
    this.sellInfoView = (TextView) bindings[9];
    this.priceView = (TextView) bindings[2];
    this.priceView.setTag(null);
    this.toolbarLayout = (View) bindings[5];
    this.webViewLoadingMask = (LoadingMaskView) bindings[10];
    this.webViewWarpLayout = (RelativeLayout) bindings[11];
    setRootTag(root);
    // Ending the constructor with a full invalidation makes the first executeBindings write every
    // bound TextView, even if setGoods is never called.
    invalidateAll();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar_layout, 5);
    viewsWithIds.put(R.id.refresh_layout, 6);
    viewsWithIds.put(R.id.goods_details_layout, 7);
    viewsWithIds.put(R.id.banner, 8);
    viewsWithIds.put(R.id.sell_info, 9);
    viewsWithIds.put(R.id.web_view_loading_mask, 10);
    viewsWithIds.put(R.id.web_view_warp, 11);
    viewsWithIds.put(R.id.ok_btn, 12);
    viewsWithIds.put(R.id.loading_mask_view, 13);
  }

  public void setGoods(@Nullable PointGoodsVO goods) {
    this.goods = goods;
    // The lock keeps this update from interleaving with executeBindings, which reads and zeroes
    // the same field.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset in one locked step, so a setGoods arriving while the body runs sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsStockNumBtn = null;
    java.lang.String stockNum = null;
    java.lang.String consum_type = null;
    java.lang.String goodsTitle = null;
    boolean booleanConsumTypeOnline = false;
    cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO goodsGoods = goods;
    java.lang.String goodsSumPrice = null;
    java.lang.String goodsPriceText = null;

    // 0x5 covers both goods changed (0x1) and full invalidation (0x4); with neither bit set no
    // text is recomputed or written.
    if ((dirtyFlags & 0x5L) != 0) {

      // With goods null every read stays null, and Java string concatenation then yields "剩余null份"
      // for stock and "原价¥null" for price.
      if (goodsGoods != null) {
        // read goods.stock_num
        stockNum = goodsGoods.getStock_num();
        // read goods.title
        goodsTitle = goodsGoods.getTitle();
        // read goods.consum_type
        consum_type = goodsGoods.getConsum_type();
        // read goods.sumPrice
        goodsSumPrice = goodsGoods.getSumPrice();
      }
      // read "剩余" + goods.stock_num
      java.lang.String goodsStockNum = "剩余" + stockNum;
      // read "0".equals(goods.consum_type)
      booleanConsumTypeOnline = "0".equals(consum_type);
      // read "原价¥" + goods.sumPrice
      goodsPriceText = "原价¥" + goodsSumPrice;
      // A consum_type of "0" sets 0x40 and skips the second check; any other value, including
      // null, sets 0x20 so the next block picks the label.
      if ((dirtyFlags & 0x5L) != 0) {
        if (booleanConsumTypeOnline) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // read "剩余" + goods.stock_num + "份"
      goodsStockNumBtn = goodsStockNum + "份";
    }
    java.lang.String goodsConsumType = null;

    if ((dirtyFlags & 0x20L) != 0) {

      // read "1".equals(goods.consum_type)
      boolean booleanConsumTypeOffline = "1".equals(consum_type);
      if ((dirtyFlags & 0x20L) != 0) {
        if (booleanConsumTypeOffline) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // For example, consum_type "1" gives 线下消费, while "2" or null gives 邮寄.
      goodsConsumType = booleanConsumTypeOffline ? "线下消费" : "邮寄";
    }
    // The online label is filled in here because the 0x20 block did not run for "0", leaving
    // goodsConsumType null until this point.
    if ((dirtyFlags & 0x5L) != 0) {
      if (booleanConsumTypeOnline) {
        goodsConsumType = "线上消费";
      }
    } else {
      goodsConsumType = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, goodsTitle);
      TextViewBindingAdapter.setText(this.consumTypeView, goodsConsumType);
      TextViewBindingAdapter.setText(this.stockView, goodsStockNumBtn);
      TextViewBindingAdapter.setText(this.priceView, goodsPriceText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // BR id of the bound variable
    if (variableId == 57) {
      setGoods((PointGoodsVO) variable);
      return true;
    }
    return false;
  }
}
