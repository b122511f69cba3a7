/*
 * Binds one HotelVO to a card layout: a title, a description, a price built from a string resource
 * plus the unit price, an image, and a price panel that is hidden when the image string is empty.
 * setHotel, or setVariable with id 57, stores the hotel, sets bit 0x1 in mDirtyFlags and asks the
 * base class to rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears
 * those bits under the lock. When either bit was set, it reads each hotel field once and pushes
 * all values to the views together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class HotelItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container is mapped by id into slot 6 of the 7-slot array that mapBindings returns;
        // it is the only child whose tag the constructor leaves in place.
        sViewsWithIds.put(R.id.container, 6);
    }

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView priceView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout priceLayout;

    /**
     * Bit 0x1 means the hotel changed and bit 0x2 means a full refresh was requested. The starting
     * value -1 sets every bit, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private HotelVO mHotel;

    public HotelItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Slot 0 is the card root, slots 1 to 5 are the bound views, and slot 6 is the container
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[6];
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.descView = (TextView) bindings[5];
        this.descView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.priceLayout = (RelativeLayout) bindings[1];
        this.priceLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get their initial values even before setHotel is
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setter or invalidateAll call.
            return mDirtyFlags != 0;
        }
    }

    public void setHotel(@Nullable HotelVO hotel) {
        // The reference is written outside the lock; only the flag update is synchronized.
        this.mHotel = hotel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 is the same variable id that setVariable accepts, so listeners on that id hear about
        // the change.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. Both bits pass the same 0x3
            // test in executeBindings, so the full rebind still happens.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setHotel call made during this pass sets the
            // flags again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelVO hotel = mHotel;
        String title = null;
        String homeImg = null;
        String unitPrice = null;
        String lessDesc = null;
        boolean homeImgEmpty = false;
        String hotelUnitPriceAndroidResResource_id_rmb_unitHotelUnitPriceString = null;
        String hotelHometoString = null;
        int priceLayoutHotelHomeimgGetEmptyAndroidAppDatabindingTrueInt0Android = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null hotel all four strings stay null, and the StringUtils calls below still
            // receive a null home image.
            if (hotel != null) {
                // read hotel.title
                title = hotel.getTitle();
                // read hotel.home_img
                homeImg = hotel.getHome_img();
                // read hotel.unit_price
                unitPrice = hotel.getUnit_price();
                // read hotel.less_desc
                lessDesc = hotel.getLess_desc();
            }

            // read StringUtils.firstItem(hotel.home_img)
            hotelHometoString = StringUtils.firstItem(homeImg);
            // read StringUtils.isEmpty(hotel.home_img)
            homeImgEmpty = StringUtils.isEmpty(homeImg);

            // read @string/rmb_unit + hotel.unit_price
            hotelUnitPriceAndroidResResource_id_rmb_unitHotelUnitPriceString = priceView.getResources().getString(R.string.rmb_unit) + unitPrice;
            // Bits 0x8 and 0x4 record which side of the empty-image test was taken; they exist
            // only in the local copy, because mDirtyFlags was already cleared.
            if ((dirtyFlags & 0x3L) != 0) {
                if (homeImgEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read StringUtils.isEmpty(hotel.home_img) ? View.GONE : View.VISIBLE
            priceLayoutHotelHomeimgGetEmptyAndroidAppDatabindingTrueInt0Android = homeImgEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            // The price text is the rmb_unit string immediately followed by unit_price. For
            // example, a unit_price of "280" gives that string then 280; a null unit_price is
            // appended as the text null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, hotelUnitPriceAndroidResResource_id_rmb_unitHotelUnitPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, lessDesc);
            // The image receives whatever StringUtils.firstItem returns for home_img.
            ViewBindings.loadImage(this.imageView, hotelHometoString);
            // GONE when StringUtils.isEmpty reports home_img empty and VISIBLE otherwise, so the
            // price panel appears only when home_img is non-empty.
            this.priceLayout.setVisibility(priceLayoutHotelHomeimgGetEmptyAndroidAppDatabindingTrueInt0Android);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted; any other id returns false and leaves the binding unchanged. A
        // value that is not a HotelVO passed under 57 makes the cast throw.
        if (57 == variableId) {
            setHotel((HotelVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
