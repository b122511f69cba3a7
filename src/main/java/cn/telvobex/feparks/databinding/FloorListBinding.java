/*
 * Keeps references to a list section's title, description and RecyclerView but binds no data.
 * setVariable rejects every id and executeBindings only clears the dirty mask, so callers fill the
 * exposed views directly. The dirty mask has 1 as its only value, set by initDirtyFlags and
 * invalidateAll, and it just tracks whether a rebind is pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class FloorListBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The three child views are found by layout id at slots 1 to 3, so unlike the root their
		// tags are never cleared.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.floor_title, 1);
		sViewsWithIds.put(R.id.floor_title_desc, 2);
		sViewsWithIds.put(R.id.list_view, 3);
	}

	@NonNull
	public final RelativeLayout mRoot;
	@NonNull
	public final TextView mFloorTitle;
	@NonNull
	public final TextView mFloorTitleDesc;
	@NonNull
	public final RecyclerView mListView;
	private long mDirtyFlags = -1L;

	public FloorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.mFloorTitle = (TextView) bindings[1];
		this.mFloorTitleDesc = (TextView) bindings[2];
		this.mListView = (RecyclerView) bindings[3];
		this.setRootTag(root);
		this.initDirtyFlags();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	public void initDirtyFlags() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id; no variable is ever stored.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}
}
