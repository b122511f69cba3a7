/*
 * Abstract base that holds a module grid cell's container, icon and title views, which a subclass
 * locates and passes to the constructor. It also holds the moduleInfo field, which subclasses set
 * and read.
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

import cn.telvobex.feparks.model.vo.ModuleVO;

public abstract class ModuleGridItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    // 图标 + 标题
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    // 对应的 Moudule model
    protected ModuleVO moduleInfo;

    /**
     * The three views are stored as passed, with no null check, and localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ModuleGridItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , RelativeLayout containerLayout, ImageView imgvIcon,
                                    TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = imgvIcon;
        this.titleView = tvTitle;
    }

    public abstract void setModule(@Nullable ModuleVO module);

}
