/*
 * Loads a BannerVO's image path into a single ImageView through ViewBindings.loadRoundedImage.
 * setBanner, or setVariable with id 57, stores the banner and sets dirty bit 1; initDirtyFlags and
 * invalidateAll set bit 2. executeBindings snapshots and clears the mask under the instance lock
 * and performs the load when either bit is present.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerImageBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	public final ImageView mImage;
	@Nullable
	private BannerVO mBanner;
	/**
	 * Starts at -1 so a binding counts as pending until the constructor replaces it with 2.
	 */
	private long mDirtyFlags = -1L;

	public BannerImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// There is only one slot: the ImageView itself is the root at slot 0, so there is no
		// separate root field.
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.mImage = (ImageView) bindings[0];
		this.mImage.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	public void setBanner(@Nullable BannerVO banner) {
		this.mBanner = banner;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(57);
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

		BannerVO banner = this.mBanner;
		String imgPath = null;
		// A null banner leaves imgPath null, and the load below still runs with that null path.
		if ((dirtyFlags & 3L) != 0L && banner != null) {
			imgPath = banner.getImgPath();
		}

		if ((dirtyFlags & 3L) != 0L) {
			ViewBindings.loadRoundedImage(this.mImage, imgPath);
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
		if (57 == variableId) {
			setBanner((BannerVO) variable);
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
