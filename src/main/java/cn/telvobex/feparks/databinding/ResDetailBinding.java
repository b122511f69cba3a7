/*
 * Binds a resource detail screen from two variables: a ResVO marked by bit 0x1 and a title string
 * marked by 0x2, with 0x4 used for a full refresh. executeBindings reads the venue nested in the
 * resource to fill the address, proportion, price and a combined venue-and-resource name. It also
 * turns the title into a dated caption. Mask 0x5 gates the resource views and 0x6 gates the
 * caption, so each setter rewrites only its own views. The banner, buttons, list and mask view are
 * exposed as fields and get no bound value here.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ResOwnerVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class ResDetailBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 7 to 13 come from ids. Slots 0 to 6 are found by layout tag and have their tags
		// cleared in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 7);
		sViewsWithIds.put(R.id.content_container, 8);
		sViewsWithIds.put(R.id.banner, 9);
		sViewsWithIds.put(R.id.book_btn_lyr, 10);
		sViewsWithIds.put(R.id.order_info_list, 11);
		sViewsWithIds.put(R.id.book_btn, 12);
		sViewsWithIds.put(R.id.loading_mask_view, 13);
	}

	@NonNull
	public final BannerView banner;
	@NonNull
	public final Button bookButton;
	@NonNull
	public final LinearLayout bookButtonLayout;
	@NonNull
	public final ScrollView contentContainer;
	@NonNull
	public final LoadingMaskView loadingMaskView;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView addressText;
	@NonNull
	private final TextView proportionText;
	@NonNull
	private final TextView priceText;
	@NonNull
	private final TextView countText;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final RecyclerView orderInfoList;
	@NonNull
	public final TextView summaryLayout;
	@Nullable
	public final View toolbarLayout;
	/**
	 * Both variables are read only as locals inside executeBindings.
	 */
	@Nullable
	private ResVO res;
	@Nullable
	private String title;
	private long mDirtyFlags = -1;

	/**
	 * Captures 14 slots and ends with invalidateAll, so the first pass runs both blocks even
	 * before setRes or setTitle is called.
	 */
	public ResDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.banner = (BannerView) bindings[9];
		this.bookButton = (Button) bindings[12];
		this.bookButtonLayout = (LinearLayout) bindings[10];
		this.contentContainer = (ScrollView) bindings[8];
		this.loadingMaskView = (LoadingMaskView) bindings[13];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.addressText = (TextView) bindings[3];
		this.addressText.setTag(null);
		this.proportionText = (TextView) bindings[4];
		this.proportionText.setTag(null);
		this.priceText = (TextView) bindings[5];
		this.priceText.setTag(null);
		this.countText = (TextView) bindings[6];
		this.countText.setTag(null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag(null);
		this.orderInfoList = (RecyclerView) bindings[11];
		this.summaryLayout = (TextView) bindings[2];
		this.summaryLayout.setTag(null);
		this.toolbarLayout = (View) bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Marks bit 0x1 and notifies id 57. The views change on the next pass.
	 */
	public void setRes(@Nullable ResVO res) {
		this.res = res;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	/**
	 * Marks bit 0x2 and notifies id 14, the id that setVariable routes to this setter.
	 */
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String vCName = null;
		String vCNameAndRCRName = null;
		String payinfoPriceAndRMBUnit = null;
		String titleAndTitleDate = null;
		String vCAddress = null;
		String vCSummary = null;
		String vCDesc = null;
		int vCSummaryIsEmptyViewGONEViewVISIBLE = 0;

		ResVO res = this.res;
		String title = this.title;

		// Mask 0x5 covers the resource bit and the full-refresh bit.
		if ((dirtyFlags & 0x5L) != 0) {
			String rCRName = null;
			ResOwnerVO vC = null;
			String payinfoPrice = null;

			// Venue fields are read only when the resource holds a venue. A null resource or a
			// null venue leaves them null.
			if (res != null) {
				rCRName = res.getRes_name();
				vC = res.getVenues();
				payinfoPrice = res.getPriceWithUnit();
			}
			if (vC != null) {
				vCSummary = vC.getSummary();
				vCDesc = vC.getProportion();
				vCName = vC.getVenues_name();
				vCAddress = vC.getAddress();
			}

			// The price text is the rmb_unit string followed by the resource's price with its
			// unit.
			payinfoPriceAndRMBUnit = priceText.getResources().getString(R.string.rmb_unit) + payinfoPrice;

			boolean isEmptyResCenterResponseVenuesSummary1 = StringUtils.isEmpty(vCSummary);
			// The name text is built as venue name, then the two_blank string, then the resource
			// name. For venue V and resource R it reads V, then two_blank, then R.
			String vCNameAndBlank = vCName + nameText.getResources().getString(R.string.two_blank);
			if ((dirtyFlags & 0x5L) != 0) {
				if (isEmptyResCenterResponseVenuesSummary1) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}

			// the summary is hidden when the venue has none
			vCSummaryIsEmptyViewGONEViewVISIBLE = isEmptyResCenterResponseVenuesSummary1 ? View.GONE
					: View.VISIBLE;
			vCNameAndRCRName = vCNameAndBlank + rCRName;
		}
		// Mask 0x6 covers the title bit and the full-refresh bit. Example: setTitle alone gives
		// 0x2, which passes this test but fails the 0x5 test, so only the caption changes.
		if ((dirtyFlags & 0x6L) != 0) {
			String title2 = DateUtils.format(title);

			// title followed by its formatted date in full-width parentheses
			titleAndTitleDate = title + "（" + title2 + "）";
		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.addressText, vCAddress);
			TextViewBindingAdapter.setText(this.proportionText, vCDesc);
			TextViewBindingAdapter.setText(this.priceText, payinfoPriceAndRMBUnit);
			TextViewBindingAdapter.setText(this.nameText, vCNameAndRCRName);
			// Only the summary's visibility is bound. Its text is not set here.
			this.summaryLayout.setVisibility(vCSummaryIsEmptyViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.countText, titleAndTitleDate);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets only the full-refresh bit, which both masks include.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts ids 57 and 14 only. A value of the wrong type throws ClassCastException at the
		// cast.
		if (57 == variableId) {
			setRes((ResVO) variable);
		} else if (14 == variableId) {
			setTitle((String) variable);
		} else {
			return false;
		}
		return true;
	}
}
