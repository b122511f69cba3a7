/*
 * Fills a banner item layout from a BannerVO: the image URL is loaded into the inherited
 * bannerImage, the title is set on the inherited titleText, and a label is shown only for
 * label_tag "1". The slot array is built before the private constructor runs, so the image, the
 * id-found RelativeLayout and the title can go straight to AbstractBannerItemBinding's
 * constructor. Dirty bit 1 comes from setBanner and bit 2 from initDirtyFlags or invalidateAll.
 * executeBindings clears the mask under the lock and redoes all three updates for either bit.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerItemBinding3 extends AbstractBannerItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps main_gird_layout to slot 4, the only view located by id; every other slot is found by
	 * tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final TextView mLabel;
	@NonNull
	private final RelativeLayout mRoot;
	/**
	 * Field initializers run before the constructor body, so this -1 is in place before
	 * initDirtyFlags stores 2.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_gird_layout, 4);
	}

	public BannerItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private BannerItemBinding3(DataBindingComponent bindingComponent,
	                           View root,
	                           Object[] bindings) {
		// Slots 1, 4 and 3 go to the superclass in that order; slot 0 is the root and slot 2 the
		// label, both kept here.
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(RelativeLayout) bindings[4],
				(TextView) bindings[3]);
		this.bannerImage.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.mLabel = (TextView) bindings[2];
		this.mLabel.setTag(null);
		this.titleText.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	@Override
	public void setBanner(@Nullable BannerVO banner) {
		this.banner = banner;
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

		BannerVO banner = this.banner;
		String imgUrl = null;
		String title = null;
		boolean labelVisible;
		String type = null;
		int labelVisibility = 0;
		if ((dirtyFlags & 3L) != 0L) {
			if (banner != null) {
				imgUrl = banner.getImgurl();
				title = banner.getTitle();
				type = banner.getLabel_tag();
			}

			// A null banner or a null label_tag makes this false, since equals is called on the
			// "1" literal.
			labelVisible = "1".equals(type);
			if ((dirtyFlags & 3L) != 0L) {
				if (labelVisible) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
			// Maps to View.VISIBLE (0) or View.GONE (8); a gone label frees its space.
			labelVisibility = labelVisible ? 0 : 8;
		}

		if ((dirtyFlags & 3L) != 0L) {
			ViewBindings.loadImage(this.bannerImage, imgUrl);
			this.mLabel.setVisibility(labelVisibility);
			TextViewBindingAdapter.setText(this.titleText, title);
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
