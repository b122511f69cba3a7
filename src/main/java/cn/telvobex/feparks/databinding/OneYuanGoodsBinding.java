/*
 * Abstract base shared by the card and item layouts for one goods entry. It holds the root
 * RelativeLayout, the goods image and the sold-out layout, and the goods object that subclasses
 * bind through setGoods. container and rootLayout are assigned the same view, so either name
 * reaches the root.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;

public abstract class OneYuanGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView goodsImageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout soldOutLayout;
    /**
     * Written by each subclass's setGoods and read in its executeBindings.
     */
    protected OneYuanGoodsVO goods;

    protected OneYuanGoodsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View view, int localFieldCount,
                                  RelativeLayout rootLayout, ImageView goodsImageView, LinearLayout soldOutLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = rootLayout;
        this.goodsImageView = goodsImageView;
        this.soldOutLayout = soldOutLayout;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind instead of touching the
     * views at once.
     */
    public abstract void setGoods(@Nullable OneYuanGoodsVO goods);
}
