/*
 * Gives a payment channel picker its view references: a panel with the total fee text, three
 * channel rows each with an icon, a divider and a buy button. No values are bound. Construction
 * maps eleven slots, registers the binding on the root and marks it dirty with bit 0x2, and
 * executeBindings clears that bit so hasPendingBindings turns false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class PayChannelBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is left out because it holds the root layout, which the constructor takes from the
    // array and whose tag it clears.
    sViewsWithIds.put(R.id.panel, 1);
    sViewsWithIds.put(R.id.total_fee_tv, 2);
    sViewsWithIds.put(R.id.yft_layout, 3);
    sViewsWithIds.put(R.id.yft_icon, 4);
    sViewsWithIds.put(R.id.zhifubao_layout, 5);
    sViewsWithIds.put(R.id.zhifubao_icon, 6);
    sViewsWithIds.put(R.id.wechat_divider, 7);
    sViewsWithIds.put(R.id.wechat_layout, 8);
    sViewsWithIds.put(R.id.we_chat_icon, 9);
    sViewsWithIds.put(R.id.buy_btn, 10);
  }

  // views
  @NonNull
  public final Button buyButton;
  @NonNull
  public final LinearLayout panel;
  /**
   * Public here, unlike the private root fields of the other bindings, so callers can reach the
   * root layout directly.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView totalFeeText;
  @NonNull
  public final ImageView weChatIcon;
  @NonNull
  public final View weChatDivider;
  @NonNull
  public final LinearLayout weChatLayout;
  @NonNull
  public final ImageView yftIcon;
  @NonNull
  public final LinearLayout yftLayout;
  @NonNull
  public final ImageView zhifubaoIcon;
  @NonNull
  public final LinearLayout zhifubaoLayout;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /**
   * Every bit is set until the constructor's markDirty leaves only 0x2.
   */
  private long dirtyFlags = -1;

  public PayChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eleven slots, since buy_btn sits at index 10.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.buyButton = (Button) bindings[10];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.panel = (LinearLayout) bindings[1];
    this.totalFeeText = (TextView) bindings[2];
    this.weChatIcon = (ImageView) bindings[9];
    this.weChatDivider = (View) bindings[7];
    this.weChatLayout = (LinearLayout) bindings[8];
    this.yftIcon = (ImageView) bindings[4];
    this.yftLayout = (LinearLayout) bindings[3];
    this.zhifubaoIcon = (ImageView) bindings[6];
    this.zhifubaoLayout = (LinearLayout) bindings[5];
    setRootTag(root);
    markDirty();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized (this) {
      // Uses 0x2, the same bit invalidateAll writes, and any non-zero value makes
      // hasPendingBindings true.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
