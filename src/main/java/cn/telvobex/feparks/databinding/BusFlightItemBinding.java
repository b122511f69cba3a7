/*
 * Fills one bus flight row from a BusFlightVO: name, start and end dates, order tip, discount
 * badge, arrow image, and the name's alignment and right padding. setFlight, or setVariable with
 * id 57, stores the object, sets flag bit 0x4 and requests a rebind; invalidateAll sets bit 0x8
 * instead. executeBindings swaps the flags out under the lock, reads the object once, and writes
 * all eight child views together whenever either bit is present. The string fields act as codes
 * and are compared against the fixed literals "1" and "2".
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusFlightItemBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds = null;
// views
    @NonNull
        public final LinearLayout rootLayout;
@NonNull
        public final TextView discountText;
@NonNull
        private final TextView startDateView;
@NonNull
        private final ResizeTextView nameView;
@NonNull
        private final ImageView arrowView;
@NonNull
        private final TextView endDateView;
@NonNull
        private final RelativeLayout noOrderLayout;
@NonNull
        public final ImageView noOrderIcon;
@NonNull
        public final ResizeTextView orderTipView;
// variables
    @Nullable
        private BusFlightVO flight;

    public BusFlightItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots: slot 0 is the root and slots 1 to 8 are child views found by
        // their binding tags, since sViewsWithIds is null; each tag is cleared once its view is
        // held.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.discountText = (TextView) bindings[7];
        this.discountText.setTag(null);
        this.startDateView = (TextView) bindings[1];
        this.startDateView.setTag(null);
        this.nameView = (ResizeTextView) bindings[2];
        this.nameView.setTag(null);
        this.arrowView = (ImageView) bindings[3];
        this.arrowView.setTag(null);
        this.endDateView = (TextView) bindings[4];
        this.endDateView.setTag(null);
        this.noOrderLayout = (RelativeLayout) bindings[5];
        this.noOrderLayout.setTag(null);
        this.noOrderIcon = (ImageView) bindings[8];
        this.noOrderIcon.setTag(null);
        this.orderTipView = (ResizeTextView) bindings[6];
        this.orderTipView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts null. executeBindings() then clears every text, hides the discount, shows the
     * no-order layout and picks the non-free arrow, gravity and padding.
     */
    public void setFlight(@Nullable BusFlightVO Flight) {
        this.flight = Flight;
        // The bit is set under the instance lock so it cannot be lost while executeBindings() swaps
        // the flags out.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding learn that variable id 57 changed; the views themselves change
        // only later, when the requested rebind runs executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        float nameViewPaddingRight = 0.0F;
        Drawable arrowDrawable = null;
        // These defaults hold when neither bit is set, but the final block is skipped in that
        // case, so they never reach a view.
        boolean flightIsNoOrderLine = false;
        String flightOrderTip = null;
        int nameViewGravity = 0;
        final BusFlightVO flight = this.flight;
        boolean flightIsOrderLine = false;
        String flightEndDate = null;
        boolean javaLangStringEqualsFlightDiscountType1 = false;
        String flightStartDate;
        String flightBcName;
        if ((flushFlag & 0xcL) != 0) {
            String flightIsFree;
            String flightDiscountType;
            if (flight != null) {
                // With a null flight, flightIsNoOrderLine keeps its false default, so
                // flightIsOrderLine below becomes true.
                flightIsNoOrderLine = flight.getIsNoOrderLine();
                flightOrderTip = flight.getOrderTip();
                flightDiscountType = flight.getDiscount_type();
                flightIsFree = flight.getIs_free();
                // flightEndDate and flightOrderTip already start as null, so the else branch does
                // not need to reset them.
                flightEndDate = flight.getEnd_date();
                flightStartDate = flight.getStart_date();
                flightBcName = flight.getBc_name();
            } else {
                flightBcName = null;
                flightStartDate = null;
                flightIsFree = null;
                flightDiscountType = null;
            }
            flightIsOrderLine = !flightIsNoOrderLine;
            // Calling equals on the literal means a null discount type yields false rather than
            // throwing.
            javaLangStringEqualsFlightDiscountType1 = "1".equals(flightDiscountType);
            boolean javaLangStringEqualsFlightIsFree2 = "2".equals(flightIsFree);
            if ((flushFlag & 0xcL) != 0) {
                if (javaLangStringEqualsFlightIsFree2) {
                    flushFlag |= 0x20L | 0x80L | 0x200L;
                } else {
                    flushFlag |= 0x10L | 0x40L | 0x100L;
                }
            }
            // All three choices hang on the same test: is_free "2" gives
            // R.dimen.bus_padding_right_0, bus_flight_arrow2 and gravity 17, while "0", null or
            // any other value gives bus_padding_right_12, bus_flight_arrow and gravity 5.
            nameViewPaddingRight = javaLangStringEqualsFlightIsFree2
                    ? nameView.getResources().getDimension(R.dimen.bus_padding_right_0)
                    : nameView.getResources().getDimension(R.dimen.bus_padding_right_12);
            arrowDrawable = javaLangStringEqualsFlightIsFree2
                    ? getDrawableFromResource(arrowView, R.drawable.bus_flight_arrow2)
                    : getDrawableFromResource(arrowView, R.drawable.bus_flight_arrow);
            // Gravity.CENTER : Gravity.RIGHT
            nameViewGravity = javaLangStringEqualsFlightIsFree2 ? 17 : 5;
        } else {
            flightBcName = null;
            flightStartDate = null;
        }

        // This is the same mask as above, so views are written only on passes that computed the
        // values; a pass with neither bit leaves them as they were.
        if ((flushFlag & 0xcL) != 0) {
            ViewBindings.setVisibleByValue(this.discountText, Boolean.valueOf(javaLangStringEqualsFlightDiscountType1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateView, flightStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, flightBcName);
            this.nameView.setGravity(nameViewGravity);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.nameView, nameViewPaddingRight);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateView, flightEndDate);
            // noOrderLayout and noOrderIcon receive opposite booleans, so the two always get
            // different visibility values.
            ViewBindings.setVisibleByValue(this.noOrderLayout, Boolean.valueOf(flightIsOrderLine));
            ViewBindings.setVisibleByValue(this.noOrderIcon, Boolean.valueOf(flightIsNoOrderLine));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTipView, flightOrderTip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside the 0xc mask, so a full invalidation recomputes every view just
            // as a new flight does, with null values if no flight was set.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted. A value of another type throws ClassCastException, while null
        // passes through to setFlight.
        if (57 == variableId) {
            setFlight((BusFlightVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
