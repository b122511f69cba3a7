/*
 * Holds typed references to the order list screen's views and binds no data, so each pass only
 * clears the dirty mask. The constructor resolves four slots through mapBindings, clears the
 * root's tag, registers on the root and calls markDirty. markDirty's single bit 0x1 keeps
 * hasPendingBindings true until the framework runs executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class OrderListBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is not listed, and the constructor fills it with the root layout.
    sViewsWithIds.put(R.id.listview, 1);
    sViewsWithIds.put(R.id.fab, 2);
    sViewsWithIds.put(R.id.loading_mask_view, 3);
  }

  // views
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final SwipeRefreshRecyclerView listView;
  @NonNull
  public final LoadingMaskView loadingMaskView;
  @NonNull
  private final RelativeLayout rootLayout;

  public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots cover indices 0 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.fab = (FloatingActionButton) bindings[2];
    this.listView = (SwipeRefreshRecyclerView) bindings[1];
    this.loadingMaskView = (LoadingMaskView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set and is reset to 0x1 by markDirty during construction.
   */
  private long dirtyFlags = -1;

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
      // Overwrites the mask, because 0x1 is the only bit this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist here, so every id is rejected with false.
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
