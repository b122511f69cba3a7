/*
 * Fills the point-mall home header from a HomePageBean. setHomePage marks bit 0x1, invalidateAll
 * marks bit 0x2, and each asks the data-binding runtime to rebind. executeBindings then clears the
 * bits under lock and writes sign_desc and integral into three TextViews, with the same integral
 * string going to both pointsView and pointsTextView. Every other view, such as the flipper,
 * check-in image, point list button and empty tip, is only located in the constructor and left to
 * callers.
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
import android.widget.ViewAnimator;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

public class HomePageBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slots 4–11; slots 0–3 are the root and the three bound TextViews, found
   * through binding tags.
   */
  @Nullable private static final SparseIntArray viewsWithIds;
  /**
   * 0x1 marks a new bean and 0x2 a full rebind; the constructor's invalidateAll replaces this
   * all-ones start with 0x2.
   */
  private long mDirtyFlags = -1L;
  @Nullable private HomePageBean homePage;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final ImageView checkInImg;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final TextView emptyTip;
  @NonNull public final RelativeLayout headerLayout;
  @NonNull public final TextView signDescView;
  @NonNull public final TextView pointListBtn;
  @NonNull public final TextView pointTip;
  @NonNull public final TextView pointTip2;
  @NonNull public final TextView pointsView;
  @NonNull public final TextView pointsTextView;
  @NonNull public final ViewAnimator pointFlipper;

  public HomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
    this.checkInImg = (ImageView) bindings[8];
    this.contentLayout = (LinearLayout) bindings[10];
    this.emptyTip = (TextView) bindings[11];
    this.headerLayout = (RelativeLayout) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.signDescView = (TextView) bindings[3];
    this.signDescView.setTag(null);
    this.pointListBtn = (TextView) bindings[9];
    this.pointTip = (TextView) bindings[5];
    this.pointTip2 = (TextView) bindings[7];
    this.pointsView = (TextView) bindings[1];
    this.pointsView.setTag(null);
    this.pointsTextView = (TextView) bindings[2];
    this.pointsTextView.setTag(null);
    this.pointFlipper = (ViewAnimator) bindings[6];
    setRootTag(root);
    // Full invalidation here lets the first pass write all three TextViews before any bean is set.
    invalidateAll();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.header_layout, 4);
    viewsWithIds.put(R.id.point_tip, 5);
    viewsWithIds.put(R.id.point_tv_flipper, 6);
    viewsWithIds.put(R.id.point_tip_2, 7);
    viewsWithIds.put(R.id.check_in_img, 8);
    viewsWithIds.put(R.id.point_list_btn, 9);
    viewsWithIds.put(R.id.content_layout, 10);
    viewsWithIds.put(R.id.empty_tip, 11);
  }

  public void setHomePage(@Nullable HomePageBean homePage) {
    this.homePage = homePage;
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
      // Reading and clearing under one lock lets a setHomePage that lands during the pass schedule
      // a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String homePageSignDesc = null;
    cn.telvobex.feparks.model.vo.pointmall.HomePageBean homePage = this.homePage;
    java.lang.String homePageIntegral = null;

    // 0x3 is either bit; with a null bean both strings stay null and all three TextViews receive
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (homePage != null) {
        // read homePage.sign_desc
        homePageSignDesc = homePage.getSign_desc();
        // read homePage.integral
        homePageIntegral = homePage.getIntegral();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.signDescView, homePageSignDesc);
      TextViewBindingAdapter.setText(this.pointsView, homePageIntegral);
      // Both point TextViews show the same integral value, so a change to the bean updates them
      // together.
      TextViewBindingAdapter.setText(this.pointsTextView, homePageIntegral);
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
      // One variable occupies bit 0x1, so full invalidation uses the next bit, 0x2, and
      // executeBindings tests 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
