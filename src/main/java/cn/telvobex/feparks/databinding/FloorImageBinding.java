/*
 * Loads a FloorVO's overlying background URL into an AspectRatioImageView, with R.color.white
 * passed as the placeholder. setFloor, or setVariable with id 24, stores the floor and sets dirty
 * bit 1, while the constructor (through initDirtyFlags) and invalidateAll set bit 2.
 * executeBindings snapshots and clears the mask under the instance lock and performs the load when
 * either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.imageview.AspectRatioImageView;

public class FloorImageBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	public final AspectRatioImageView mImage;
	@Nullable
	private FloorVO mFloor;
	@NonNull
	private final LinearLayout mRoot;
	private long mDirtyFlags = -1L;

	public FloorImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Uses two slots: 0 is the LinearLayout root and 1 is the image. Both are located by
		// binding tag, which the next lines clear.
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mImage = (AspectRatioImageView) bindings[1];
		this.mImage.setTag(null);
		this.mRoot = (LinearLayout) bindings[0];
		this.mRoot.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	public void setFloor(@Nullable FloorVO floor) {
		this.mFloor = floor;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		// Notifies id 24, the same id setVariable maps to this setter.
		this.notifyPropertyChanged(24);
		super.requestRebind();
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

		FloorVO floor = this.mFloor;
		String imageUrl = null;
		// A null floor still reaches the load below, with a null URL.
		if ((dirtyFlags & 3L) != 0L && floor != null) {
			imageUrl = floor.getOverlying_background();
		}

		if ((dirtyFlags & 3L) != 0L) {
			ViewBindings.loadImageWithPlaceholder(this.mImage, imageUrl, R.color.white);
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
		// Any other id returns false, so the caller learns the variable was not stored.
		if (24 == variableId) {
			setFloor((FloorVO) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}
}
