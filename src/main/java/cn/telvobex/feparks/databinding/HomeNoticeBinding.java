/*
 * Binds the home notice layout's views without any data. The public constructor maps seven slots
 * and gives slots 4, 1, 2, 3, 5 and 6 to HomeNoticeBaseBinding as notice list, flipper, two hot
 * texts and two notice texts, keeping slot 0 as the root. setVariable accepts no id and
 * executeBindings only resets the dirty mask. The mask's single value 4 comes from initDirtyFlags
 * and invalidateAll, and makes hasPendingBindings true until a pass runs.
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

public class HomeNoticeBinding extends HomeNoticeBaseBinding {


	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the flipper, the hot texts, the notice list and the notice texts to slots 1 to 6; these
	 * views are never tag-cleared.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final LinearLayout mRoot;
	/**
	 * Holds -1 until the constructor's initDirtyFlags call sets 4.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.hot_flipper, 1);
		sViewsWithIds.put(R.id.hot_tv_1, 2);
		sViewsWithIds.put(R.id.hot_tv_2, 3);
		sViewsWithIds.put(R.id.home_notice_list, 4);
		sViewsWithIds.put(R.id.notice_tv_1, 5);
		sViewsWithIds.put(R.id.notice_tv_2, 6);
	}

	public HomeNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private HomeNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// The only effect of a pass is clearing the mask, after which hasPendingBindings
			// reports false.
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
