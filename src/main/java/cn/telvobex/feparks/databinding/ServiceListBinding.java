/*
 * Binds the service list screen by passing its list view, loading mask and tab layout to
 * AbstractListTabBinding, and keeps the root layout for itself. The public constructor runs
 * mapBindings first, so that the views can be handed to the superclass constructor. No data is
 * bound here: executeBindings only clears mDirtyFlags, and setVariable rejects every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public class ServiceListBinding extends AbstractListTabBinding {
   	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.service_tab, 2);
        // The list, tab and loading mask are found by id at slots 1, 2 and 3; only the root at
        // slot 0 relies on a binding tag.
        sViewsWithIds.put(R.id.loading_mask_view, 3);
	}
	private long mDirtyFlags = -1L;
	@NonNull
	private final RelativeLayout rootLayout;

	public ServiceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Java requires the superclass constructor to run first, so mapBindings is evaluated as an
		// argument to this(...), which lets its result reach super.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds));
	}

	private ServiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order must match sViewsWithIds: 1 is the list view, 3 is the loading mask and 2 is
		// the tab layout, and a mismatch would throw ClassCastException.
		super(bindingComponent, root, 0,
				(SwipeRefreshRecyclerView) bindings[1], (LoadingMaskView) bindings[3], (TabLayout) bindings[2]);
		
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the single flag this binding tracks and requests a pass that only clears it
			// again.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Binds no variables of its own, so it returns false for any id.
		return false;
	}
}
