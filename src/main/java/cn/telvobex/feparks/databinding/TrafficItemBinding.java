/*
 * Binds one PayTrafficVO to a selectable row. Its spec goes into one TextView, its price is
 * wrapped with two string resources into another, and its status picks the row background and both
 * text colors. setPayTraffic, or setVariable with id 57, stores the object and sets bit 0x1.
 * executeBindings recomputes every value when 0x1 or the full-refresh bit 0x2 is set, and writes
 * all three views together.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PayTrafficVO;

public class TrafficItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * With a null id table, the root and both text views are found only by their binding tags,
     * which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    private final TextView priceView;

    @NonNull
    public final TextView specView;

    /**
     * Bits: 0x1 is a new object and 0x2 a full refresh, both set by the starting -1. 0x4 to 0x80
     * appear only on the local copy in executeBindings as branch markers.
     */
    private long dirtyFlags = -1;

    @Nullable
    private PayTrafficVO payTraffic;

    public TrafficItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);


        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.specView = (TextView) bindings[1];
        this.specView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    public void setPayTraffic(@Nullable PayTrafficVO payTraffic) {
        this.payTraffic = payTraffic;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when payTraffic is null: status 0, with price and spec null.
        int payTrafficStatus = 0;
        java.lang.String payTrafficPrice = null;
        java.lang.String priceViewAndroidStringPrice = null;
        Drawable payTrafficStatusLayoutDrawableTrafficStatusChooseIntItemLayoutAndroidDrawableTrafficStatusDefaultItemLayoutDrawableTrafficStatusDefaultJavaLangObjectNullItemLayoutDrawableTrafficStatusDefault = null;
        java.lang.String priceViewAndroidStringYuanPriceViewAndroidStringPrice = null;
        java.lang.String payTrafficSpec = null;
        int payTrafficStatusColorAccentSpecViewAndroid = 0;
        int payTrafficStatusColorAccentPriceViewAndroid = 0;
        boolean payTrafficStatusColorAccentPayTrafficStatus0 = false;
        boolean payTrafficStatusColorAccentPayTrafficStatus1 = false;
        PayTrafficVO payTraffic = this.payTraffic;
        if ((dirtyFlags & 0x3L
                            ) != 0) {

            // With a null object, the status-0 colors and the default background apply and spec is
            // set to null. The price text becomes the price resource string, then "null", then the
            // yuan resource string, since Java string concatenation writes null as "null".
            if (payTraffic != null) {
                payTrafficStatus = payTraffic.getStatus();
                payTrafficPrice = payTraffic.getPrice();
                payTrafficSpec = payTraffic.getSpec();
            }

            // Only statuses 1 and 0 are treated specially. Any other value, for example 2, gets
            // the default background and white text in both views.
            payTrafficStatusColorAccentPayTrafficStatus1 = (payTrafficStatus) == (1);
            payTrafficStatusColorAccentPayTrafficStatus0 = (payTrafficStatus) == (0);
            // The price text is built as the price string resource, then the price, then the yuan
            // string resource. With a price of "10", for example, the number sits between those
            // two resource texts.
            priceViewAndroidStringPrice = (priceView.getResources().getString(R.string.price)) + (payTrafficPrice);
            if((dirtyFlags & 0x3L) != 0) {
                // Branch markers: 0x80 for status 1 and 0x40 otherwise; 0x8 and 0x20 for status 0,
                // and 0x4 and 0x10 otherwise.
                if(payTrafficStatusColorAccentPayTrafficStatus1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(payTrafficStatusColorAccentPayTrafficStatus0) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                }
            }

                    // Status 1 selects traffic_status_choose as the background; every other status
                    // uses traffic_status_default.
                    payTrafficStatusLayoutDrawableTrafficStatusChooseIntItemLayoutAndroidDrawableTrafficStatusDefaultItemLayoutDrawableTrafficStatusDefaultJavaLangObjectNullItemLayoutDrawableTrafficStatusDefault = payTrafficStatusColorAccentPayTrafficStatus1 ?
                            getDrawableFromResource(itemLayout, R.drawable.traffic_status_choose) : getDrawableFromResource(itemLayout, R.drawable.traffic_status_default);
            // Status 0 gives primary_text to the spec and secondary_text to the price. Every other
            // status, including 1, makes both white, so a status-1 row shows white text on the
            // choose background.
            payTrafficStatusColorAccentSpecViewAndroid = payTrafficStatusColorAccentPayTrafficStatus0 ?
                            getColorFromResource(specView, R.color.primary_text) : getColorFromResource(specView, R.color.white);
            payTrafficStatusColorAccentPriceViewAndroid = payTrafficStatusColorAccentPayTrafficStatus0 ?
                            getColorFromResource(priceView, R.color.secondary_text) : getColorFromResource(priceView, R.color.white);
            priceViewAndroidStringYuanPriceViewAndroidStringPrice = priceViewAndroidStringPrice + (priceView.getResources().getString(R.string.yuan));
        }
        // All five view writes share the 0x3 mask, so one change to the object refreshes the
        // background, colors and texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, payTrafficStatusLayoutDrawableTrafficStatusChooseIntItemLayoutAndroidDrawableTrafficStatusDefaultItemLayoutDrawableTrafficStatusDefaultJavaLangObjectNullItemLayoutDrawableTrafficStatusDefault);
            this.priceView.setTextColor(payTrafficStatusColorAccentPriceViewAndroid);
            TextViewBindingAdapter.setText(this.priceView, priceViewAndroidStringYuanPriceViewAndroidStringPrice);
            this.specView.setTextColor(payTrafficStatusColorAccentSpecViewAndroid);
            TextViewBindingAdapter.setText(this.specView, payTrafficSpec);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            // Setting 0x2 alone triggers the full update, because the only view mask, 0x3,
            // includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setPayTraffic((PayTrafficVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
