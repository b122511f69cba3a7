/*
 * Wraps a home notice layout that holds a hot-item ViewAnimator, two hot texts, a notice list and
 * two notice texts. The constructor passes these to HomeNoticeBaseBinding and keeps only the root
 * itself. No variables are bound: setVariable rejects every id and executeBindings only clears the
 * dirty mask, so callers drive the views directly. The dirty mask's only value is 4, written by
 * initDirtyFlags and invalidateAll.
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
import android.widget.ViewAnimator;

import cn.telvobex.feparks.R;

public class HomeNoticeAltBinding extends HomeNoticeBaseBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * All six child views are found by id at slots 1 to 6. Only the root at slot 0 is tag-located,
	 * so it is the only view whose tag is cleared.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.hot_flipper, 1);
		sViewsWithIds.put(R.id.hot_tv_1, 2);
		sViewsWithIds.put(R.id.hot_tv_2, 3);
		sViewsWithIds.put(R.id.home_notice_list, 4);
		sViewsWithIds.put(R.id.notice_tv_1, 5);
		sViewsWithIds.put(R.id.notice_tv_2, 6);
	}

	@NonNull
	private final LinearLayout mRoot;
	public HomeNoticeAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private HomeNoticeAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[4],
				(ViewAnimator) bindings[1],
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[5],
				(TextView) bindings[6]);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	/**
	 * Declared after the constructors, but as an instance initializer it still runs before
	 * initDirtyFlags, so the 4 written there stands.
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
			this.mDirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No id is accepted, so this always returns false.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}
}
