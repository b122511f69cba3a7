/*
 * Binds an apartment detail screen. The constructor captures the layout's views, setUser and
 * setDetail store a value and mark a dirty bit, and executeBindings later copies the stored values
 * into the views. Bits in mDirtyFlags decide which group of views each pass touches: 0x1 for the
 * user, 0x2 for the detail and 0x4 for a full refresh. The setters and the binding pass touch that
 * flag word only under the instance lock. Views that carry no bound value are exposed as fields
 * and get nothing from this class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.ApartmentDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

public class ApartmentDetailBinding extends ViewDataBinding {

	/**
	 * There are no included sub-layouts, so mapBindings receives null here.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps view ids to binding-array slots for views that have an id but no bound expression.
	 * Slots 11 to 15 are reached this way, while slots 0 to 10 are found by their layout tags.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 11);
		sViewsWithIds.put(R.id.content_container, 12);
		sViewsWithIds.put(R.id.book_btn_lyr, 13);
		sViewsWithIds.put(R.id.book_btn, 14);
		sViewsWithIds.put(R.id.loading_mask_view, 15);
	}

	@NonNull
	public final BannerView banner;
	@NonNull
	public final Button bookButton;
	@NonNull
	public final LinearLayout bookButtonLayout;
	@NonNull
	public final EditText nickNameInput;
	@NonNull
	public final EditText phoneInput;
	@NonNull
	public final ScrollView contentContainer;
	@NonNull
	public final TextView usageText;
	@NonNull
	public final LoadingMaskView loadingMaskView;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final TextView priceText;
	@NonNull
	private final TextView lessDescText;
	@NonNull
	private final TextView addressText;
	@NonNull
	private final TextView homeTypeText;
	@NonNull
	public final TextView areaText;
	@Nullable
	public final View toolbarLayout;
	@Nullable
	private UserVO user;
	@Nullable
	private ApartmentDetailResponse detail;
	/**
	 * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4 before any
	 * binding pass runs.
	 */
	private long mDirtyFlags = -1;

	/**
	 * Fills the view fields from a 16-slot array and ends with invalidateAll. The first pass
	 * therefore writes the user, detail, usage and area views, using nulls for variables not yet
	 * set.
	 */
	public ApartmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.banner = (BannerView) bindings[1];
		// Views found by layout tag have that tag cleared once they are captured, so the tag no
		// longer holds the binding marker.
		this.banner.setTag(null);
		// The button and its layout come from the id map and get no bound value in this class.
		this.bookButton = (Button) bindings[14];
		this.bookButtonLayout = (LinearLayout) bindings[13];
		this.nickNameInput = (EditText) bindings[9];
		this.nickNameInput.setTag(null);
		this.phoneInput = (EditText) bindings[10];
		this.phoneInput.setTag(null);
		this.contentContainer = (ScrollView) bindings[12];
		this.usageText = (TextView) bindings[7];
		this.usageText.setTag(null);
		this.loadingMaskView = (LoadingMaskView) bindings[15];
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[2];
		this.titleText.setTag(null);
		this.priceText = (TextView) bindings[3];
		this.priceText.setTag(null);
		this.lessDescText = (TextView) bindings[4];
		this.lessDescText.setTag(null);
		this.addressText = (TextView) bindings[5];
		this.addressText.setTag(null);
		this.homeTypeText = (TextView) bindings[6];
		this.homeTypeText.setTag(null);
		this.areaText = (TextView) bindings[8];
		this.areaText.setTag(null);
		this.toolbarLayout = (View) bindings[11];
		// Ties this binding to the root view so it can later be looked up from that view.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Marks bit 0x2 and asks for a rebind. The views change only when executeBindings runs, not
	 * during this call.
	 */
	public void setDetail(@Nullable ApartmentDetailResponse detail) {
		this.detail = detail;
		// The lock guards mDirtyFlags against a binding pass that is reading and clearing it at
		// the same moment.
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Id 57 is the same id that setVariable routes to this setter.
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	/**
	 * Marks bit 0x1, so the next pass refreshes only the nickname and phone inputs unless other
	 * bits are also set.
	 */
	public void setUser(@Nullable UserVO user) {
		this.user = user;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 55 matches the branch in setVariable that calls this setter.
		notifyPropertyChanged(55);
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
		String uNickName = null;
		String aPDetailHomeType = null;
		String aPDetailTitle = null;
		int aPDetailLessDescIsEmptyGONEVISIBLE = 0;
		String aPDetailHomeImg = null;
		String aPDetailAddress = null;
		String uPhone = null;
		String aPDetailUnitPrice = null;
		int aPDetailHomeImgIsEmptyGONEVISIBLE = 0;
		String aPDetailUnitPriceAndRMBUnit = null;
		String aPDetailLessDesc = null;

		UserVO user = this.user;
		ApartmentDetailResponse detail = this.detail;

		// Mask 0x5 covers the user bit and the full-refresh bit. Example: after setUser alone the
		// flags are 0x1; 0x1 & 0x5 is 1 while 0x1 & 0x6 is 0, so the detail views are left as they
		// are.
		if ((dirtyFlags & 0x5L) != 0) {

			// A null user leaves nickname and phone null, which empties both inputs.
			if (user != null) {
				uNickName = user.getNickName();
				uPhone = user.getPhone();
			}
		}
		// Mask 0x6 covers the detail bit and the full-refresh bit.
		if ((dirtyFlags & 0x6L) != 0) {

			if (detail != null) {
				aPDetailHomeType = detail.getHome_type();
				aPDetailTitle = detail.getTitle();
				aPDetailHomeImg = detail.getHome_img();
				aPDetailAddress = detail.getAddress();
				aPDetailUnitPrice = detail.getUnit_price();
				aPDetailLessDesc = detail.getLess_desc();
			}

			boolean isEmptyApartmentDetailHomeImg = StringUtils.isEmpty(aPDetailHomeImg);
			// The price text is the rmb_unit string followed by the unit price, read through
			// priceText's resources.
			aPDetailUnitPriceAndRMBUnit = priceText.getResources().getString(R.string.rmb_unit) + aPDetailUnitPrice;
			boolean isEmptyApartmentDetailLessDesc = StringUtils.isEmpty(aPDetailLessDesc);
			if ((dirtyFlags & 0x6L) != 0) {
				if (isEmptyApartmentDetailHomeImg) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (isEmptyApartmentDetailLessDesc) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}

			// the banner and the short description are hidden when empty
			aPDetailHomeImgIsEmptyGONEVISIBLE = isEmptyApartmentDetailHomeImg ? View.GONE : View.VISIBLE;
			// An empty short description gives GONE, the same rule as the banner.
			aPDetailLessDescIsEmptyGONEVISIBLE = isEmptyApartmentDetailLessDesc ? View.GONE : View.VISIBLE;
		}
		// The detail views are written under the same 0x6 mask that gated the computation above.
		if ((dirtyFlags & 0x6L) != 0) {
			this.banner.setVisibility(aPDetailHomeImgIsEmptyGONEVISIBLE);
			TextViewBindingAdapter.setText(this.titleText, aPDetailTitle);
			TextViewBindingAdapter.setText(this.priceText, aPDetailUnitPriceAndRMBUnit);
			TextViewBindingAdapter.setText(this.lessDescText, aPDetailLessDesc);
			this.lessDescText.setVisibility(aPDetailLessDescIsEmptyGONEVISIBLE);
			TextViewBindingAdapter.setText(this.addressText, aPDetailAddress);
			TextViewBindingAdapter.setText(this.homeTypeText, aPDetailHomeType);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.nickNameInput, uNickName);
			TextViewBindingAdapter.setText(this.phoneInput, uPhone);
		}
		// Usage and area texts depend on no variable. Only the 0x4 bit set by invalidateAll
		// refreshes them, so setUser and setDetail never touch them.
		if ((dirtyFlags & 0x4L) != 0) {
			TextViewBindingAdapter.setText(this.usageText, DateUtils.getUsageText());
			TextViewBindingAdapter.setText(this.areaText, DateUtils.getAreaText());
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	/**
	 * Replaces all bits with 0x4 rather than OR-ing into them. Every block in executeBindings
	 * still runs, since each mask includes 0x4.
	 */
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (57 == variableId) {
			setDetail((ApartmentDetailResponse) variable);
		} else if (55 == variableId) {
			setUser((UserVO) variable);
		} else {
			return false;
		}
		return true;
	}
}
