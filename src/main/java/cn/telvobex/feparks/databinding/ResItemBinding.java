/*
 * Binds one ResVO to a card: a price line, the venue's business-time text, a heading that joins
 * the venue name and the resource name, and an order list that is hidden when the resource has no
 * officetime entries. setRes, or setVariable with id 57, stores the record, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags,
 * then reads the record and its nested venue once. It writes the three texts and the list
 * visibility; only the RecyclerView's visibility is bound here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResOwnerVO;
import cn.telvobex.feparks.model.vo.ResVO;

import java.util.List;

public class ResItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only container is mapped by id, into slot 5 of the 6-slot array, and it keeps its tag.
        sViewsWithIds.put(R.id.container, 5);
    }

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView resNameView;

    @NonNull
    public final TextView businessTimeView;

    @NonNull
    public final TextView venuesNameView;

    @NonNull
    public final RecyclerView orderList;

    /**
     * Bit 0x1 marks a new record and 0x2 a full refresh; -1 becomes 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ResVO mRes;

    public ResItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the card, 1 the venue heading, 2 the business time, 3 the price text, 4 the
        // order list and 5 the container.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[5];
        this.resNameView = (TextView) bindings[3];
        this.resNameView.setTag(null);
        this.businessTimeView = (TextView) bindings[2];
        this.businessTimeView.setTag(null);
        this.venuesNameView = (TextView) bindings[1];
        this.venuesNameView.setTag(null);
        this.orderList = (RecyclerView) bindings[4];
        this.orderList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setRes(@Nullable ResVO res) {
        // The reference is written outside the lock; only the dirty bit is guarded.
        this.mRes = res;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone still passes the 0x3 test.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setRes call during this pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        String resName = null;
        ResOwnerVO venues = null;
        ResVO res = mRes;
        int orderListVisibility = 0;
        String businessTimeStr = null;
        String resVenuesGetVenuesNameAndroidStringTwoBlank = null;
        // The size used when officetime is null, so a null list is treated like an empty one and
        // hides orderList.
        int resOfficetimeSizeFallback = 0;
        String resPrice;

        if ((dirtyFlags & 0x3L) != 0) {
            List<ResOrderVO> resOfficetime;
            String priceWithUnit;

            if (res != null) {
                // read res.res_name
                resName = res.getRes_name();
                // read res.venues
                venues = res.getVenues();
                // read res.officetime
                resOfficetime = res.getOfficetime();
                // read res.priceWithUnit
                priceWithUnit = res.getPriceWithUnit();
            } else {
                // With a null record, venues also stays null. Business time is then null, the
                // heading joins null, the two_blank string and null, and the list is hidden.
                priceWithUnit = null;
                resOfficetime = null;
            }

            String venuesName;
            // Venue fields are read only when the record has a venue; otherwise business time
            // stays null and venuesName is null.
            if (venues != null) {
                // read res.venues.businessTimeDesc
                businessTimeStr = venues.getBusinessTimeDesc();
                // read res.venues.venues_name
                venuesName = venues.getVenues_name();
            } else {
                venuesName = null;
            }

            // read res.officetime.size()
            int resOfficetimeGetSizeInt0 = resOfficetime != null ? resOfficetime.size() : resOfficetimeSizeFallback;
            // read @string/rmb_unit + res.priceWithUnit
            resPrice = resNameView.getResources().getString(R.string.rmb_unit) + priceWithUnit;
            // read res.venues.venues_name + @string/two_blank
            String venuesNameNameAndroidStringTwoBlank = venuesName + venuesNameView.getResources().getString(R.string.two_blank);
            // read res.officetime.size() == 0
            boolean resOfficetimeGetSizeInt00 = resOfficetimeGetSizeInt0 == 0;
            // Branch bits 0x8 and 0x4 exist only in the local copy and record the outcome of the
            // empty-list test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (resOfficetimeGetSizeInt00) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The heading is venues_name, then the two_blank string, then res_name. For example,
            // venue "A" and resource "B" give A, two_blank, B.
            resVenuesGetVenuesNameAndroidStringTwoBlank = venuesNameNameAndroidStringTwoBlank + resName;
            // Example: officetime with 3 entries gives size 3, the test is false, and the list is
            // VISIBLE. Null or 0 entries give GONE.
            orderListVisibility = resOfficetimeGetSizeInt00 ? View.GONE : View.VISIBLE;
        } else {
            // With neither input bit set, the views are not written, so this assignment only
            // satisfies definite assignment.
            resPrice = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // resNameView receives the price text, which is the rmb_unit string followed by
            // priceWithUnit, not res_name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resNameView, resPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessTimeView, businessTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.venuesNameView, resVenuesGetVenuesNameAndroidStringTwoBlank);
            this.orderList.setVisibility(orderListVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled and other ids return false. A value that is not a ResVO under 57
        // fails the cast.
        if (57 == variableId) {
            setRes((ResVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
