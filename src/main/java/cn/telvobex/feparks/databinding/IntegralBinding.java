/*
 * Wraps an integral layout that has no bound variables. The constructor maps four slots, hands
 * slots 3, 1 and 2 to IntegralBaseBinding as the mall layout, turn layout and text, and keeps the
 * root. setVariable rejects every id and executeBindings only clears the dirty mask, whose single
 * value 2 is set by initDirtyFlags and invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class IntegralBinding extends IntegralBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Three children are found by id at slots 1 to 3. Their slot order differs from the superclass
	 * parameter order, so the constructor passes them as 3, 1, 2.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.integral_turn, 1);
		sViewsWithIds.put(R.id.integral_tv, 2);
		sViewsWithIds.put(R.id.integral_mall, 3);
	}

	@NonNull
	private final LinearLayout mRoot;
	public IntegralBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private IntegralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[1],
				(TextView) bindings[2]);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	/**
	 * As an instance initializer this runs before the constructor body, so the 2 set by
	 * initDirtyFlags is kept.
	 */
	private long mDirtyFlags = -1L;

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
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}
