/*
 * Binds one FlowRechargeVO onto a row of six views. The date and time come from the VO's date
 * array, and mobile, desc and price are copied as text. Whether the price contains a minus sign
 * picks its color, and the operator code picks an icon. setFlowRecharge (or setVariable with id
 * 57) stores the VO and sets bit 0x1, while invalidateAll and markDirtyAndRebind set bit 0x2; each
 * then requests a rebind. executeBindings later snapshots the flags and writes values into the
 * views. The dirty flags are the only state shared between a setter's thread and the binding pass,
 * so every access to them holds the object's lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FlowRechargeVO;

public class FlowRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView descText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final ImageView operatorIcon;
    @NonNull
    public final TextView dateText;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true until the constructor's
     * markDirtyAndRebind replaces it with 0x2. Bit 0x1 means the VO changed and 0x2 means rebind
     * everything; higher bits only record which branch a binding pass took.
     */
    private long dirtyFlags = -1;
    @Nullable
    private FlowRechargeVO flowRecharge;

    public FlowRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots: index 0 is the root and 1 to 6 are the bound views. viewsWithIds is null,
        // so no slot is found by id, and each view's tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.mobileText = (TextView) bindings[5];
        this.mobileText.setTag(null);
        this.operatorIcon = (ImageView) bindings[3];
        this.operatorIcon.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        setRootTag(view);
        markDirtyAndRebind();
    }

    /**
     * Stores the VO without reading it; the views change only when executeBindings runs. Null is
     * accepted and leads to null being passed to every text setter. Listeners for property 57 are
     * notified before the rebind is requested.
     */
    public void setFlowRecharge(@Nullable FlowRechargeVO flowRecharge) {
        this.flowRecharge = flowRecharge;
        synchronized (this) {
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String flowRechargeMobile = null;
        java.lang.String flowRechargeDesc = null;
        java.lang.String flowRechargePrice = null;
        java.lang.String flowRechargeOperator = null;
        FlowRechargeVO flowRechargeVo = this.flowRecharge;
        java.lang.String flowRechargeTime = null;
        java.lang.String flowRechargeDate = null;
        boolean flowRechargeOperatorEquals1 = false;
        boolean flowRechargePriceContainsMinus = false;
        int flowRechargePriceColor = 0;

        // Mask 0x3 fires when the VO changed or on a full rebind. With a null VO every field stays
        // null: the dates are skipped, the price color falls to red and the operator falls through
        // to the dx icon.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String[] flowRechargeDates = null;

            if (flowRechargeVo != null) {
                // read flowRecharge.mobile
                flowRechargeMobile = flowRechargeVo.getMobile();
                // read flowRecharge.desc
                flowRechargeDesc = flowRechargeVo.getDesc();
                // read flowRecharge.price
                flowRechargePrice = flowRechargeVo.getPrice();
                // read flowRecharge.operator
                flowRechargeOperator = flowRechargeVo.getOperator();
                // read flowRecharge.date
                flowRechargeDates = flowRechargeVo.getDate();
            }


            // read flowRecharge.price.contains("-")
            flowRechargePriceContainsMinus = flowRechargePrice != null ? flowRechargePrice.contains("-") : false;
            // Example: a price of "-5.00" contains "-" and is shown in green, while "12.00" or a
            // null price is shown in red. Bits 0x20 and 0x10 only record the branch, and nothing
            // later in this method reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (flowRechargePriceContainsMinus) {
                    dirtyFlags |= (0x20L);
                } else {
                    dirtyFlags |= (0x10L);
                }
            }


            // read flowRecharge.price.contains("-") ? color.text_green_color : color.text_red_color
            flowRechargePriceColor = flowRechargePriceContainsMinus ?
                    getColorFromResource(priceText, R.color.text_green_color) : getColorFromResource(priceText, R.color.text_red_color);
            // read "1".equals(flowRecharge.operator)
            flowRechargeOperatorEquals1 = "1".equals(flowRechargeOperator);
            // Bit 0x40 is set only when the operator is not "1". It gates the "2" check below, so
            // the lt or dx drawable is fetched only when the "1" branch will not replace it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (flowRechargeOperatorEquals1) {
                    dirtyFlags |= (0x80L);
                } else {
                    dirtyFlags |= (0x40L);
                }
            }


            // getFromArray returns null for an index past the end, so a one-element date array
            // yields a date and a null time rather than an exception.
            if (flowRechargeDates != null) {
                // read flowRecharge.date[0]
                flowRechargeDate = getFromArray(flowRechargeDates, 0);
                // read flowRecharge.date[1]
                flowRechargeTime = getFromArray(flowRechargeDates, 1);
            }
        }

        boolean flowRechargeOperatorEquals2 = false;
        android.graphics.drawable.Drawable operatorLtOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorLt = null;
        android.graphics.drawable.Drawable operatorYdOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorYd = null;
        // Example: operator "2" sets 0x40, the "2" check is true and lt is chosen; operator "3" or
        // null gives dx. Bits 8 and 4 record that branch and are not read again.
        if ((dirtyFlags & 0x40L) != 0) {


            // read "2".equals(flowRecharge.operator)
            flowRechargeOperatorEquals2 = "2".equals(flowRechargeOperator);
            if ((dirtyFlags & 0x40L) != 0) {
                if (flowRechargeOperatorEquals2) {
                    dirtyFlags |= (8L);
                } else {
                    dirtyFlags |= (4L);
                }
            }


            // read "2".equals(flowRecharge.operator) ? @drawable/operator_lt : @drawable/operator_dx
            operatorLtOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorLt = flowRechargeOperatorEquals2 ?
                    getDrawableFromResource(operatorIcon, R.drawable.operator_lt) : getDrawableFromResource(operatorIcon, R.drawable.operator_dx);
        }
        // The final icon is yd for operator "1", otherwise the drawable chosen above. For "1" that
        // drawable is still null, but it is not used.
        if ((dirtyFlags & 0x3L) != 0) {

            // read "1".equals(flowRecharge.operator) ? @drawable/operator_yd : "2".equals(flowRecharge.operator) ? @drawable/operator_lt : @drawable/operator_dx
            operatorYdOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorYd = flowRechargeOperatorEquals1 ?
                    getDrawableFromResource(operatorIcon, R.drawable.operator_yd) : operatorLtOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorLt;
        }
        // All texts, the price color and the icon are written together under the same mask, so a
        // full rebind rewrites every view even when the VO is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, flowRechargeTime);
            TextViewBindingAdapter.setText(this.descText, flowRechargeDesc);
            TextViewBindingAdapter.setText(this.priceText, flowRechargePrice);
            this.priceText.setTextColor(flowRechargePriceColor);
            TextViewBindingAdapter.setText(this.mobileText, flowRechargeMobile);
            ImageViewBindingAdapter.setImageDrawable(this.operatorIcon, operatorYdOperatorIconAndroidDrawableDrawableOperatorIconGetContextGetResourcesGetDrawableIdOperatorYd);
            TextViewBindingAdapter.setText(this.dateText, flowRechargeDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the -1 start value.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags instead of OR-ing into them, dropping any branch bits. It sets 0x2, which
     * satisfies the 0x3 mask in executeBindings.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted; any other id returns false and stores nothing. A value of
        // another type throws ClassCastException at the cast.
        if (57 == variableId) {
            setFlowRecharge((FlowRechargeVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
