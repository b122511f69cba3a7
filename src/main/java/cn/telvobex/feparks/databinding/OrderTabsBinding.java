/*
 * Exposes the views of a tabbed order screen as final fields and binds no data; the views include
 * a toolbar, tab strip, pager, action button and loading mask. The constructor fills ten slots
 * from one mapBindings walk and then calls markDirty. executeBindings only swaps the dirty mask
 * for zero under the lock, which makes hasPendingBindings return false afterwards.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class OrderTabsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every view except the root is found by id. Slot 0 is the root layout, whose tag the
    // constructor clears.
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.back_arrow, 2);
    sViewsWithIds.put(R.id.toolbar_title_tv, 3);
    sViewsWithIds.put(R.id.order_info, 4);
    sViewsWithIds.put(R.id.loading_mask_view, 5);
    sViewsWithIds.put(R.id.tab_container, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
    sViewsWithIds.put(R.id.fab, 9);
  }

  // views
  @NonNull
  public final ImageView backArrow;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final LoadingMaskView loadingMaskView;
  @NonNull
  public final TextView orderInfo;
  @NonNull
  public final RelativeLayout tabContainer;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final LinearLayout toolbarLayout;
  @NonNull
  public final TextView toolbarTitle;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  private final RelativeLayout rootLayout;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits are set until markDirty lowers the value to 0x1.
   */
  private long dirtyFlags = -1;

  public OrderTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots fit the highest index, 9, used for fab.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.backArrow = (ImageView) bindings[2];
    this.fab = (FloatingActionButton) bindings[9];
    this.loadingMaskView = (LoadingMaskView) bindings[5];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderInfo = (TextView) bindings[4];
    this.tabContainer = (RelativeLayout) bindings[6];
    this.tabs = (TabLayout) bindings[7];
    this.toolbarLayout = (LinearLayout) bindings[1];
    this.toolbarTitle = (TextView) bindings[3];
    this.viewPager = (ViewPager) bindings[8];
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
      // Overwrites instead of ORing, because this binding uses only bit 0x1.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here ever requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every id, since there are no variables to assign.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
