/*
 * Abstract data-binding base for a goods card layout. It holds the view references shared by the
 * grid and list item bindings as final fields, plus a protected goods value. Subclasses take these
 * views from their mapped bindings array and pass them to the constructor. Each subclass
 * implements setGoods to store the value and request a rebind, then reads it in its own
 * executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class OneYuanGoodsBaseBinding extends ViewDataBinding {

    /**
     * Written by each subclass's setGoods and read during its bind pass; null is allowed and
     * leaves the bound text fields null.
     */
    protected OneYuanGoodsVO goods;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout stateLayout;

    @NonNull
    public final TextView titleView;

    protected OneYuanGoodsBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, RelativeLayout rootLayout, ImageView goodsImage, ProgressBar progressBar, RelativeLayout stateLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // container and rootLayout are assigned the same RelativeLayout, so both names refer to
        // one view.
        this.container = rootLayout;
        this.goodsImage = goodsImage;
        this.progressBar = progressBar;
        this.stateLayout = stateLayout;
        this.titleView = titleView;
    }

    /**
     * Implementations store the value, set dirty bit 1 and request a rebind; the views change only
     * on the next executeBindings.
     */
    public abstract void setGoods(@Nullable OneYuanGoodsVO goods);
}
