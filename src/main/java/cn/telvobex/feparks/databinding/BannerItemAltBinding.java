/*
 * Binds a BannerVO to a banner item layout. The image URL goes to the inherited bannerImage, the
 * title to the inherited titleText, and a label view is shown only when the banner's label_tag
 * equals "1". The public constructor maps five slots, hands the image, the id-located
 * RelativeLayout and the title view to the superclass, clears binding tags and calls
 * initDirtyFlags. setBanner sets dirty bit 1, initDirtyFlags and invalidateAll set bit 2, and
 * executeBindings applies all three view updates when either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;

public class BannerItemAltBinding extends AbstractBannerItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the view with id main_gird_layout is found by id, at slot 4. It goes to the superclass
	 * and is never tag-cleared.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	private final RelativeLayout mRoot;
	@NonNull
	private final TextView mLabel;

	static {
		sViewsWithIds.put(R.id.main_gird_layout, 4);
	}

	public BannerItemAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the views before delegating, so the superclass receives its final view references
		// in its own constructor call.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private BannerItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(android.widget.ImageView) bindings[1],
				(android.widget.RelativeLayout) bindings[4],
				(android.widget.TextView) bindings[3]);
		this.bannerImage.setTag(null);
		this.mRoot = (android.widget.RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.mLabel = (android.widget.TextView) bindings[2];
		this.mLabel.setTag(null);
		this.titleText.setTag(null);
		this.setRootTag(root);
		this.initDirtyFlags();
	}

	/**
	 * This instance initializer runs before the constructor body even though it is declared below
	 * it, so the 2 written by initDirtyFlags is not overwritten with -1.
	 */
	private long mDirtyFlags = -1L;

	@Override
	public void setBanner(@Nullable cn.telvobex.support.view.banner.BannerVO banner) {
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

		cn.telvobex.support.view.banner.BannerVO banner = this.banner;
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

			// Calling equals on the literal tolerates a null type, so a missing banner or tag
			// hides the label.
			labelVisible = "1".equals(type);
			if ((dirtyFlags & 3L) != 0L) {
				if (labelVisible) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
			// 0 is View.VISIBLE and 8 is View.GONE, so a hidden label also takes no layout space.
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
			setBanner((cn.telvobex.support.view.banner.BannerVO) variable);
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
