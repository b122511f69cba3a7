/*
 * Base class for the square-type item bindings. It stores the container and icon views that
 * subclasses pass in, along with the squareType value they bind. setSquareType is left abstract,
 * so each subclass sets its own dirty bit and schedules its own rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;

public abstract class SquareTypeBinding extends ViewDataBinding {
    /**
     * Protected so that subclass executeBindings methods read it directly. When it is null, those
     * subclasses clear the icon image and name text.
     */
    @Nullable
    protected SquareTypeVO squareType;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;

    protected SquareTypeBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, RelativeLayout container, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
    }

    /**
     * Implementations store the value and then request a rebind.
     */
    public abstract void setSquareType(@Nullable SquareTypeVO squareType);
}
