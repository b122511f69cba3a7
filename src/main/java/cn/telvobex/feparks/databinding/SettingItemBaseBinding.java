/*
 * Shares the two title text views and the SettingVO field between the setting row bindings. Each
 * subclass picks the views from its own bindings array, passes them to this constructor, and
 * implements setSetting to store the VO and schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.SettingVO;

public abstract class SettingItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that subclasses can write it in setSetting and read it in executeBindings.
     */
    protected SettingVO setting;

    protected SettingItemBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , TextView titleText
        , TextView secondTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Stored exactly as passed; the subclass decides which slots become the main and second
        // titles.
        this.secondTitleText = secondTitleText;
        this.titleText = titleText;
    }
    public abstract void setSetting(@Nullable SettingVO setting);

}
