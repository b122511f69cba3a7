/*
 * Abstract base that stores a module list item's container, icon and title views, which a subclass
 * finds and passes to the constructor. It also holds the moduleInfo field, which subclasses set
 * and read when binding.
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

/**
 * DataBinding 类，对应 ModuleItem
 */
public abstract class ModuleItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerLayout;
    // 图标 + 标题
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    // 对应的 Moudule model
    protected ModuleVO moduleInfo;

    /**
     * The views are stored exactly as passed, without null checks, and localFieldCount is
     * forwarded to ViewDataBinding.
     */
    protected ModuleItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , RelativeLayout containerLayout, ImageView imgvIcon
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconView = imgvIcon;
        this.titleView = tvTitle;
    }

    public abstract void setModule(@Nullable ModuleVO module);

}
