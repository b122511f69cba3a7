/*
 * Gives typed access to the point-list screen's views without binding any data. The constructor
 * finds the toolbar, main layout, swipe-refresh list, floating action button and loading mask by
 * id in slots 1–5, with the root in slot 0. executeBindings only clears the dirty bits that
 * invalidateAll sets, so rebinding has no effect on the views.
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

public class PointListBinding extends ViewDataBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable private static final SparseIntArray viewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final SwipeRefreshRecyclerView listView;
  @NonNull public final LoadingMaskView loadingMaskView;
  @NonNull public final RelativeLayout mainLayout;
  @NonNull private final RelativeLayout rootLayout;
  /**
   * Nullable because mapBindings leaves a slot null when the inflated layout has no view with that
   * id.
   */
  @Nullable public final View toolbarLayout;

  public PointListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
    this.fab = (FloatingActionButton) bindings[4];
    this.listView = (SwipeRefreshRecyclerView) bindings[3];
    this.loadingMaskView = (LoadingMaskView) bindings[5];
    this.mainLayout = (RelativeLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is found by its binding tag, which is cleared here after lookup.
    this.rootLayout.setTag(null);
    this.toolbarLayout = (View) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar_layout, 1);
    viewsWithIds.put(R.id.main_layout, 2);
    viewsWithIds.put(R.id.listview, 3);
    viewsWithIds.put(R.id.fab, 4);
    viewsWithIds.put(R.id.loading_mask_view, 5);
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
      dirtyFlags = mDirtyFlags;
      // Nothing is bound, so the pass only resets the bits that hasPendingBindings checks.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is rejected with false.
    return false;
  }
}
