/*
 * Base for a service-hall item binding with a name label, a count tip and a non-scrolling grid,
 * plus the ServiceHallVO the item shows. Subclasses supply the three views and implement
 * setServiceHall to store the value and schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.view.NoScrollRecyclerView;

public abstract class AbstractServiceHallItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemNameView;
    @NonNull
    public final TextView countTipView;
    @NonNull
    public final NoScrollRecyclerView serviceGridView;
    /**
     * Written by the subclasses' setServiceHall and read in their executeBindings to fill the name
     * label.
     */
    protected ServiceHallVO serviceHall;

    protected AbstractServiceHallItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView itemNameView
            , TextView countTipView
            , NoScrollRecyclerView serviceGridView) {
        super(bindingComponent, root, localFieldCount);
        this.itemNameView = itemNameView;
        this.countTipView = countTipView;
        this.serviceGridView = serviceGridView;
    }

    public abstract void setServiceHall(@Nullable ServiceHallVO serviceHall);
}
