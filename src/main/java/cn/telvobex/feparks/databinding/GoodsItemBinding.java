/*
 * Binds one PointGoodsVO to a goods list item. setGoods marks bit 0x1 and invalidateAll marks bit
 * 0x4. The later executeBindings clears those bits under lock, reads feeInfo2, title, id, imgs and
 * sumPrice, and writes text, image, visibility and clickability to the item's views. An id of "-1"
 * turns the item into a placeholder: its image, tag layout and title are hidden but keep their
 * space, and the container stops being clickable. The two shadow views are only located and
 * exposed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.ViewBindings;

public class GoodsItemBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Only the two shadow views are found by id, in slots 7 and 8; slots 0–6 are the root and bound
   * views, found through binding tags.
   */
  @Nullable private static final SparseIntArray viewsWithIds;
  /**
   * 0x1 marks a new goods value and 0x4 a full rebind; the constructor's invalidateAll replaces
   * this all-ones start with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull public final RelativeLayout container;
  @Nullable private PointGoodsVO goods;
  @NonNull public final ImageView goodsImage;
  @NonNull public final View leftShadow;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final RelativeLayout tagLayout;
  @NonNull public final View rightShadow;
  @NonNull public final TextView feeInfoView;
  @NonNull public final TextView priceView;
  @NonNull public final TextView titleView;

  public GoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
    this.container = (RelativeLayout) bindings[1];
    this.container.setTag(null);
    this.goodsImage = (ImageView) bindings[2];
    this.goodsImage.setTag(null);
    this.leftShadow = (View) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tagLayout = (RelativeLayout) bindings[4];
    this.tagLayout.setTag(null);
    this.rightShadow = (View) bindings[8];
    this.feeInfoView = (TextView) bindings[5];
    this.feeInfoView.setTag(null);
    this.priceView = (TextView) bindings[6];
    this.priceView.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every bound view, even before setGoods is called.
    invalidateAll();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.left_shadow, 7);
    viewsWithIds.put(R.id.right_shadow, 8);
  }

  public void setGoods(@Nullable PointGoodsVO goods) {
    this.goods = goods;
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
    synchronized (this) {
      // Taking and zeroing the bits together lets a concurrent setGoods schedule another pass
      // rather than be dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String shareListItemVOFeeInfo2 = null;
    int shareListItemVOIdVisibility = 0;
    boolean shareListItemVOClickable = false;
    java.lang.String shareListItemVOTitle = null;
    java.lang.String shareListItemVOId = null;
    cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO shareListItemVO = goods;
    java.lang.String shareListItemVOSumPrice = null;
    java.lang.String shareListItemVOImgs = null;
    java.lang.String shareListItemVOPriceText = null;

    // Runs when goods was replaced (0x1) or after invalidateAll (0x4); otherwise no view is
    // touched.
    if ((dirtyFlags & 0x5L) != 0) {

      // A null goods leaves id null, which does not equal "-1", so the item stays visible and
      // clickable, with price text "原价null".
      if (shareListItemVO != null) {
        // read shareListItemVO.feeInfo2
        shareListItemVOFeeInfo2 = shareListItemVO.getFeeInfo2();
        // read shareListItemVO.title
        shareListItemVOTitle = shareListItemVO.getTitle();
        // read shareListItemVO.id
        shareListItemVOId = shareListItemVO.getId();
        // read shareListItemVO.imgs
        shareListItemVOImgs = shareListItemVO.getImgs();
        // read shareListItemVO.sumPrice
        shareListItemVOSumPrice = shareListItemVO.getSumPrice();
      }
      // read "-1".equals(shareListItemVO.id)
      boolean shareListItemVOIdPlaceholder = "-1".equals(shareListItemVOId);
      // read "原价" + shareListItemVO.sumPrice
      shareListItemVOPriceText = "原价" + shareListItemVOSumPrice;

      if ((dirtyFlags & 0x5L) != 0) {
        if (shareListItemVOIdPlaceholder) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Placeholder example: id "-1" gives clickable false and INVISIBLE; any other id, such as
      // "12", gives clickable true and VISIBLE.
      shareListItemVOClickable = !shareListItemVOIdPlaceholder;
      // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the placeholder
      // occupies the same room as a real item.
      shareListItemVOIdVisibility = shareListItemVOIdPlaceholder ? View.INVISIBLE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.container.setClickable(shareListItemVOClickable);
      this.goodsImage.setVisibility(shareListItemVOIdVisibility);
      // loadImage is called for placeholders too; the image is hidden only by the visibility set
      // on the line above.
      ViewBindings.loadImage(this.goodsImage, shareListItemVOImgs);
      this.tagLayout.setVisibility(shareListItemVOIdVisibility);
      TextViewBindingAdapter.setText(this.feeInfoView, shareListItemVOFeeInfo2);
      TextViewBindingAdapter.setText(this.priceView, shareListItemVOPriceText);
      TextViewBindingAdapter.setText(this.titleView, shareListItemVOTitle);
      this.titleView.setVisibility(shareListItemVOIdVisibility);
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
    return false;
  }
}
