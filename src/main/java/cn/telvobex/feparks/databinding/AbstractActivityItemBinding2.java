/*
 * Base for an activity list-item binding: a subclass constructor finds two image views and six
 * text views and passes them up, and this class keeps them in final public fields next to a
 * protected ActivityVO slot. Nothing here writes data into the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ActivityVO;

public abstract class AbstractActivityItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView placeView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView countView;
    /**
     * Protected so a subclass can read or set it while binding; this class itself never assigns
     * it.
     */
    protected ActivityVO activity;

    protected AbstractActivityItemBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , ImageView iconView
            , TextView titleView
            , TextView timeView
            , TextView placeView
            , TextView priceView
            , TextView statusView
            , ImageView thumbView
            , TextView countView) {
        // Java requires the ViewDataBinding constructor to run before the final view fields can be
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.placeView = placeView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.thumbView = thumbView;
        this.countView = countView;
    }
}
