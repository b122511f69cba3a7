/*
 * Declares the common shape of a bill floor item binding: a total text view, a summary text view
 * and a FloorModelMapVO variable. Each subclass implements setFloorModel to store the model and
 * schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;

public abstract class FloorBillBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textTotal;
    @NonNull
    public final TextView textSummary;
    // variables
    protected FloorModelMapVO floorModel;

    protected FloorBillBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView textTotal
            , TextView textSummary
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textTotal = textTotal;
        this.textSummary = textSummary;
    }
    public abstract void setFloorModel(@Nullable FloorModelMapVO floorModel);

}
