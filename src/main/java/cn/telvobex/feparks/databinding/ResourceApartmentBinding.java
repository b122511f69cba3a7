/*
 * Binds an apartment detail screen to a ResourceV5ApartmentInfoResponse. setApartmentInfo stores
 * the response and sets a dirty bit. The next executeBindings reads name, score, summary, address,
 * address_tip, remark_num and transformImages, derives two strings and writes all seven TextViews
 * in one step. The other views (lists, banner, star, refresh layout, toolbar parts) are resolved
 * once and exposed or held, but not written here. The dirty bits live in one long guarded by the
 * instance lock and shared by the setter, markDirty, invalidateAll and executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

public class ResourceApartmentBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Ids without binding expressions; they start at slot 8, after the root and the seven
		// bound TextViews.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.refreshLayout, 8);
		sViewsWithIds.put(R.id.scroll_wrap, 9);
		sViewsWithIds.put(R.id.main_container, 10);
		sViewsWithIds.put(R.id.banner, 11);
		sViewsWithIds.put(R.id.star, 12);
		sViewsWithIds.put(R.id.site_wrap, 13);
		sViewsWithIds.put(R.id.site_child, 14);
		sViewsWithIds.put(R.id.show_date_tip, 15);
		sViewsWithIds.put(R.id.show_date_tip2, 16);
		sViewsWithIds.put(R.id.apartment_list, 17);
		sViewsWithIds.put(R.id.info_list, 18);
		sViewsWithIds.put(R.id.service_list, 19);
		sViewsWithIds.put(R.id.btn_wrap, 20);
		sViewsWithIds.put(R.id.site_select_list, 21);
		sViewsWithIds.put(R.id.toolbar_layout_custom, 22);
		sViewsWithIds.put(R.id.toolbar_title_tv, 23);
		sViewsWithIds.put(R.id.share_icon, 24);
		sViewsWithIds.put(R.id.ll_fixedView, 25);
		sViewsWithIds.put(R.id.loading_mask_view, 26);
	}
	@NonNull
	public final NoScrollRecyclerView apartmentList;
	@NonNull
	public final BannerView banner;
	@NonNull
	public final LinearLayout btnWrap;
	@NonNull
	public final NoScrollRecyclerView infoList;
	@NonNull
	public final LinearLayout llFixedView;
	@NonNull
	public final LoadingMaskView loadingMaskView;
	@NonNull
	public final LinearLayout mainContainer;
	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final TextView imageCount;
	@NonNull
	private final TextView name;
	@NonNull
	private final TextView score;
	@NonNull
	private final TextView remarkNum;
	@NonNull
	private final TextView summary;
	@NonNull
	private final TextView address;
	@NonNull
	private final TextView addressTip;
	@NonNull
	public final VpSwipeRefreshLayout refreshLayout;
	@NonNull
	public final ObservableScrollView scrollWrap;
	@NonNull
	public final NoScrollRecyclerView serviceList;
	@NonNull
	public final ImageView shareIcon;
	@NonNull
	public final TextView showDateTip;
	@NonNull
	public final TextView showDateTip2;
	@NonNull
	public final LinearLayout siteChild;
	@NonNull
	public final RecyclerView siteSelectList;
	@NonNull
	public final LinearLayout siteWrap;
	@NonNull
	public final StarView star;
	@NonNull
	public final LinearLayout toolbarLayoutCustom;
	@NonNull
	public final TextView toolbarTitleTv;
	@Nullable
	private ResourceV5ApartmentInfoResponse apartmentInfo;

	/**
	 * All bits are set at start, so the first pass fills every TextView; 0x1 marks a new
	 * apartmentInfo and 0x2 a full redraw.
	 */
	private long mDirtyFlags = -1;

	public ResourceApartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 27 slots: 0 is the root FrameLayout, 1 to 7 are the bound TextViews and 8 to 26 are the
		// ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
		this.apartmentList = (NoScrollRecyclerView) bindings[17];
		this.banner = (BannerView) bindings[11];
		this.btnWrap = (LinearLayout) bindings[20];
		this.infoList = (NoScrollRecyclerView) bindings[18];
		this.llFixedView = (LinearLayout) bindings[25];
		this.loadingMaskView = (LoadingMaskView) bindings[26];
		this.mainContainer = (LinearLayout) bindings[10];
		this.rootLayout = (FrameLayout) bindings[0];
		// Only the root and the views written by executeBindings have their lookup tags cleared.
		this.rootLayout.setTag(null);
		this.imageCount = (TextView) bindings[1];
		this.imageCount.setTag(null);
		this.name = (TextView) bindings[2];
		this.name.setTag(null);
		this.score = (TextView) bindings[3];
		this.score.setTag(null);
		this.remarkNum = (TextView) bindings[4];
		this.remarkNum.setTag(null);
		this.summary = (TextView) bindings[5];
		this.summary.setTag(null);
		this.address = (TextView) bindings[6];
		this.address.setTag(null);
		this.addressTip = (TextView) bindings[7];
		this.addressTip.setTag(null);
		this.refreshLayout = (VpSwipeRefreshLayout) bindings[8];
		this.scrollWrap = (ObservableScrollView) bindings[9];
		this.serviceList = (NoScrollRecyclerView) bindings[19];
		this.shareIcon = (ImageView) bindings[24];
		this.showDateTip = (TextView) bindings[15];
		this.showDateTip2 = (TextView) bindings[16];
		this.siteChild = (LinearLayout) bindings[14];
		this.siteSelectList = (RecyclerView) bindings[21];
		this.siteWrap = (LinearLayout) bindings[13];
		this.star = (StarView) bindings[12];
		this.toolbarLayoutCustom = (LinearLayout) bindings[22];
		this.toolbarTitleTv = (TextView) bindings[23];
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
			// Sets only 0x2, which the 0x3 mask in executeBindings still catches.
			mDirtyFlags = 0x2l;
		}
		requestRebind();
	}
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
		public void setApartmentInfo(@Nullable ResourceV5ApartmentInfoResponse ApartmentInfo) {
			this.apartmentInfo = ApartmentInfo;
			synchronized(this) {
				// ORed under the lock so a bit set while executeBindings runs survives for the
				// next pass.
				mDirtyFlags |= 0x1l;
			}
			// Matches the id checked in setVariable.
			notifyPropertyChanged(24);
			super.requestRebind();
		}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		java.lang.String apartmentInfoAddress = null;
		java.lang.String apartmentInfoAddressTip = null;
		java.util.List<java.lang.String> apartmentInfoTransformImages = null;
		// Stays 0 when there is no response or no image list, so the count shown is then the text
		// 0.
		int transformImagesSize = 0;
		java.lang.String apartmentInfoName = null;
		java.lang.String apartmentInfoSummary = null;
		java.lang.String imageCountText = null;
		java.lang.String apartmentInfoRemarkNum = null;
		java.lang.String apartmentInfoScore = null;
		synchronized(this) {
			// Snapshot and reset together, so no flag set in between is lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Held in a local so the whole pass works from one response object even if the setter runs
		// meanwhile.
		cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse apartmentInfo = this.apartmentInfo;

		if ((dirtyFlags & 0x3l) != 0) {

					// With a null apartmentInfo every getter result stays null and the plain
					// TextViews receive null.
					if (apartmentInfo != null) {
						// read apartmentInfo.summary
						apartmentInfoSummary = apartmentInfo.getSummary();
						// read apartmentInfo.name
						apartmentInfoName = apartmentInfo.getName();
						// read apartmentInfo.address
						apartmentInfoAddress = apartmentInfo.getAddress();
						// read apartmentInfo.transformImages
						apartmentInfoTransformImages = apartmentInfo.getTransformImages();
						// read apartmentInfo.address_tip
						apartmentInfoAddressTip = apartmentInfo.getAddress_tip();
						// read apartmentInfo.remark_num
						apartmentInfoRemarkNum = apartmentInfo.getRemark_num();
						// read apartmentInfo.score
						apartmentInfoScore = apartmentInfo.getScore();
					}

					// Checked on its own because a response can exist while its image list is
					// null.
					if (apartmentInfoTransformImages != null) {
						// read apartmentInfo.transformImages.size()
						transformImagesSize = apartmentInfoTransformImages.size();
					}

					// apartmentInfo.remark_num followed by the review-count suffix
					apartmentInfoRemarkNum = (apartmentInfoRemarkNum) + ("\u6761\u70b9\u8bc4");
					// read ("" + (apartmentInfo.transformImages.size()))
					imageCountText = ("" + (transformImagesSize));
		}
		// Both derived strings are computed on every pass that reaches here: for example, three
		// transformImages give imageCountText "3", and remarkNum gets the fixed suffix appended to
		// the remark_num value.
		if ((dirtyFlags & 0x3l) != 0) {
			TextViewBindingAdapter.setText(this.imageCount, imageCountText);
			TextViewBindingAdapter.setText(this.name, apartmentInfoName);
			TextViewBindingAdapter.setText(this.score, apartmentInfoScore);
			TextViewBindingAdapter.setText(this.remarkNum, apartmentInfoRemarkNum);
			TextViewBindingAdapter.setText(this.summary, apartmentInfoSummary);
			TextViewBindingAdapter.setText(this.address, apartmentInfoAddress);
			TextViewBindingAdapter.setText(this.addressTip, apartmentInfoAddressTip);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The cast is unchecked, so passing another type under id 24 throws ClassCastException.
		if (24 == variableId) {
			setApartmentInfo((ResourceV5ApartmentInfoResponse) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void invalidateAll() {
		// Overwrites any pending 0x1 bit; 0x2 alone still makes the next pass rebind everything.
		synchronized(this) {
			mDirtyFlags = 0x2l;
		}
		requestRebind();
	}
}
