/*
 * Abstract base for a bill line-item card binding. It holds the four views callers reach directly,
 * and it keeps the three bound variables (title, growthDirection, billDetailInfo) as protected
 * fields while leaving the setters abstract. BillDetailItemBindingImpl and
 * BillDetailItemAltBindingImpl extend it; their setters write these fields, and their
 * executeBindings read them back.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.function.bill.view.ContainerWithTrapezoidBgColor;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public abstract class BillDetailItemBinding extends ViewDataBinding {
    public final CardView container;
    public final TextView arrow;
    public final ResizeTextView titleText;
    public final ContainerWithTrapezoidBgColor trapView;

    protected String title;
    /**
     * The subclasses treat 1 as up and 0 as flat, and any other value takes the down styling.
     */
    protected int growthDirection;
    protected BillDetailInfoVO billDetailInfo;

    protected BillDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, CardView container, TextView arrow, ResizeTextView titleText, ContainerWithTrapezoidBgColor trapView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.arrow = arrow;
        this.titleText = titleText;
        this.trapView = trapView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setGrowthDirection(int growthDirection);

    public abstract void setBillDetailInfo(@Nullable BillDetailInfoVO billDetailInfo);

}
