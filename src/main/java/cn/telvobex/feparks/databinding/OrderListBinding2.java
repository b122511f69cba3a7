/*
 * Holds references to the order-list screen's views and binds no data. The constructor finds
 * fourteen views by id through viewsWithIds, plus the root: a toolbar, four status tabs each made
 * of a layout, an icon and a text, and the order list container. executeBindings only clears the
 * dirty bits, so invalidateAll and rebinds change nothing on screen. Switching tabs and filling
 * the container are left to the code that holds these fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class OrderListBinding2 extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Each tab's layout, icon and text take consecutive slots, for example waiting-delivery in 2–4
   * and all in 11–13, with the container in 14.
   */
  @Nullable private static final SparseIntArray viewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final FrameLayout orderListContainer;
  /**
   * Nullable because mapBindings fills only slots whose id it finds, and a new array slot starts
   * as null.
   */
  @Nullable public final View toolbarLayout;
  @NonNull public final LinearLayout typeAllLayout;
  @NonNull public final ImageView typeAllIcon;
  @NonNull public final TextView typeAllText;
  @NonNull public final LinearLayout typeFinishLayout;
  @NonNull public final ImageView typeFinishIcon;
  @NonNull public final TextView typeFinishText;
  @NonNull public final LinearLayout typeWaitingDeliveryLayout;
  @NonNull public final ImageView typeWaitingDeliveryIcon;
  @NonNull public final TextView typeWaitingDeliveryText;
  @NonNull public final LinearLayout typeWaitingReceiveLayout;
  @NonNull public final ImageView typeWaitingReceiveIcon;
  @NonNull public final TextView typeWaitingReceiveText;

  public OrderListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderListContainer = (FrameLayout) bindings[14];
    this.toolbarLayout = (View) bindings[1];
    this.typeAllLayout = (LinearLayout) bindings[11];
    this.typeAllIcon = (ImageView) bindings[12];
    this.typeAllText = (TextView) bindings[13];
    this.typeFinishLayout = (LinearLayout) bindings[8];
    this.typeFinishIcon = (ImageView) bindings[9];
    this.typeFinishText = (TextView) bindings[10];
    this.typeWaitingDeliveryLayout = (LinearLayout) bindings[2];
    this.typeWaitingDeliveryIcon = (ImageView) bindings[3];
    this.typeWaitingDeliveryText = (TextView) bindings[4];
    this.typeWaitingReceiveLayout = (LinearLayout) bindings[5];
    this.typeWaitingReceiveIcon = (ImageView) bindings[6];
    this.typeWaitingReceiveText = (TextView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar_layout, 1);
    viewsWithIds.put(R.id.type_waiting_delivery, 2);
    viewsWithIds.put(R.id.type_waiting_delivery_btn, 3);
    viewsWithIds.put(R.id.type_waiting_delivery_tv, 4);
    viewsWithIds.put(R.id.type_waiting_receive, 5);
    viewsWithIds.put(R.id.type_waiting_receive_btn, 6);
    viewsWithIds.put(R.id.type_waiting_receive_tv, 7);
    viewsWithIds.put(R.id.type_finish, 8);
    viewsWithIds.put(R.id.type_finish_btn, 9);
    viewsWithIds.put(R.id.type_finish_tv, 10);
    viewsWithIds.put(R.id.type_all, 11);
    viewsWithIds.put(R.id.type_all_btn, 12);
    viewsWithIds.put(R.id.type_all_tv, 13);
    viewsWithIds.put(R.id.order_list_frg, 14);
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
      // There are no expressions to evaluate; clearing the bits is what makes hasPendingBindings
      // turn false after a pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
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
      // Any nonzero value makes hasPendingBindings report true until the next executeBindings
      // clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }
}
