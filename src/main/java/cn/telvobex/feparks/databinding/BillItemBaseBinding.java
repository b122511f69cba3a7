/*
 * Abstract base shared by the bill status item bindings. It holds the four views that subclasses
 * pass in: root, title, icon and amount. It also holds the two bound values, billDetailInfo and
 * stateType. Subclass setters store these fields and subclass executeBindings reads them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.BillDetailInfoVO;

public abstract class BillItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    /**
     * Written by subclass setStateType and read by subclass executeBindings. It defaults to 0.
     */
    protected int stateType;
    @NonNull
    public final TextView amountText;
    protected BillDetailInfoVO billDetailInfo;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores the views exactly as given, with no null check. Subclasses must pass views in the
     * parameter order.
     */
    protected BillItemBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                                  RelativeLayout rootLayout, TextView titleText, ImageView iconView, TextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.amountText = amountText;
    }

    public abstract void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo);

    public abstract void setStateType(int stateType);
}
