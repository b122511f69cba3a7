/*
 * Fills a bill status row from a BillDetailInfoVO and an int stateType. The row shows fee name,
 * icon, room name, month, a prefixed amount, and a red or green icon background chosen by
 * stateType. Each setter ORs in its own bit (0x1 for the object, 0x2 for the state) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings copies and clears the bits, then rewrites
 * the texts for mask 0x5 and the background for mask 0x6. A pass therefore touches only the views
 * whose inputs changed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.component.ViewBindings;

public class BillStatusItemBinding extends BillItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container id fills slot 6, which becomes the RelativeLayout rootLayout in the base
        // class. The container field is instead the tagged LinearLayout in slot 0.
        sViewsWithIds.put(R.id.container, 6);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark billDetailInfo, stateType and full invalidation. Bits 0x8 and
     * 0x10 live only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView roomNameText;
    @NonNull
    private final TextView monthText;

    public BillStatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-slot array feeds the base constructor before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BillStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed positionally as rootLayout, titleText, iconView and amountText. The
        // order must match BillItemBaseBinding's parameters.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[6], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.roomNameText = (TextView) bindings[3];
        this.roomNameText.setTag(null);
        this.monthText = (TextView) bindings[5];
        this.monthText.setTag(null);
        // rootLayout was found by id, so it has no tag to clear.
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String billDetailInfoIcon = null;
        String amountTextValue = null;
        BillDetailInfoVO billDetailInfo = this.billDetailInfo;
        String billDetailInfoMoney = null;
        int stateType = this.stateType;
        String billDetailInfoFymonth = null;
        String billDetailInfoFyname = null;
        String billDetailInfoRoomname = null;

        // Example: setBillDetailInfo gives 0x1, and 0x1 & 0x5 = 1, so the texts refresh. 0x1 & 0x6
        // = 0, so the background is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // When billDetailInfo is null, every text is set from null and the amount shows
                // the prefix followed by "null".
                if (billDetailInfo != null) {
                    // read billDetailInfo.icon
                    billDetailInfoIcon = billDetailInfo.getIcon();
                    // read billDetailInfo.money
                    billDetailInfoMoney = billDetailInfo.getMoney();
                    // read billDetailInfo.fymonth
                    billDetailInfoFymonth = billDetailInfo.getFymonth();
                    // read billDetailInfo.fyname
                    billDetailInfoFyname = billDetailInfo.getFyname();
                    // read billDetailInfo.roomname
                    billDetailInfoRoomname = billDetailInfo.getRoomname();
                }
                // A money value of "8.5" becomes the fixed prefix followed by "8.5".
                amountTextValue = "\u00a5" + billDetailInfoMoney;
        } else {
                billDetailInfoRoomname = null;
                billDetailInfoFymonth = null;
        }

        Drawable drawableIconViewChangeRedOrGreen;
        // Entered for setStateType (0x2) or invalidateAll (0x4). The getDrawableFromResource
        // lookups happen only then.
        if ((dirtyFlags & 0x6L) != 0) {

                boolean stateTypeEqualsOne = stateType == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(stateTypeEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // stateType 1 shows the red background, any other the green one
                drawableIconViewChangeRedOrGreen = stateTypeEqualsOne ? (getDrawableFromResource(iconView, R.drawable.rounded_red_solid)) : (getDrawableFromResource(iconView, R.drawable.rounded_green_solid));
        } else {
                drawableIconViewChangeRedOrGreen = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, billDetailInfoFyname);
            ViewBindings.loadImageWithPlaceholder(this.iconView, billDetailInfoIcon, R.drawable.bill_type_default_icon);
            TextViewBindingAdapter.setText(this.roomNameText, billDetailInfoRoomname);
            TextViewBindingAdapter.setText(this.monthText, billDetailInfoFymonth);
            TextViewBindingAdapter.setText(this.amountText, amountTextValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only 0x6 passes reach this line, so a text-only update keeps the existing
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, drawableIconViewChangeRedOrGreen);
        }
    }

    @Override
    public void setStateType(int stateType) {
        // Stored in the base-class field that executeBindings copies into a local.
        this.stateType = stateType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The id 21 matches the one setVariable dispatches.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo) {
        this.billDetailInfo = billDetailInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit passes both masks, so the first pass fills every view. The default
            // stateType of 0 picks green.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (21 == variableId) {
            // The cast unboxes an Integer. A null value throws NullPointerException.
            setStateType((int) variable);
        } else if (57 == variableId) {
            setBillDetailInfo((BillDetailInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }
}
