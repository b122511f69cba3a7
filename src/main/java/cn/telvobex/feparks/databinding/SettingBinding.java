/*
 * An abstract base that keeps three view references and a protected SettingVO slot. Subclasses
 * supply the views through the constructor and must implement setSetting to accept the VO.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.SettingVO;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    /**
     * Protected and non-final so that a subclass's setSetting can assign it; it is null until
     * then.
     */
    protected SettingVO setting;

    protected SettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                             @Nullable View root_,
                             int localFieldCount,
                             View dividerView,
                             TextView nameText,
                             TextView valueText) {
        super(bindingComponent, root_, localFieldCount);
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public abstract void setSetting(@Nullable SettingVO setting);
}
