/*
 * Holds a list screen's views: a ListView, a top view and a button, resolved once by id and
 * exposed along with the root RelativeLayout. No variables are bound; setVariable refuses every id
 * and executeBindings only clears the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class TopListBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 3; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.list, 1);
		sViewsWithIds.put(R.id.top_view, 2);
		sViewsWithIds.put(R.id.button, 3);
	}
	@NonNull
	public final Button button;
	@NonNull
	public final ListView list;
	@NonNull
	public final LinearLayout topView;
	@NonNull
	public final RelativeLayout rootLayout;
	/**
	 * -1 keeps hasPendingBindings true until the first pass.
	 */
	private long mDirtyFlags = -1;

	public TopListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.button = (Button) bindings[3];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.list = (ListView) bindings[1];
		this.topView = (LinearLayout) bindings[2];
		setRootTag(root);
		markDirty();
	}

	@Override public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
	public void markDirty() {
		synchronized(this) {
			// Uses 2 where the other unbound layouts use 1; either nonzero value just marks the
			// binding pending, since executeBindings tests no bits.
			mDirtyFlags = 2;
		}
		requestRebind();
	}
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is refused.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}
}
