/*
 * Holds the button, list and optional toolbar view shared by the two logout-setting bindings. Each
 * view is fixed once in the constructor and exposed as a public final field, so subclasses must
 * locate the views before the super call.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public abstract class ButtonListBindingBase extends ViewDataBinding {
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final ListView settingList;
    @Nullable
    public final View toolbarLayoutView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; both subclasses pass 0 because they
     * observe no fields.
     */
    protected ButtonListBindingBase(@Nullable DataBindingComponent bindingComponent, @Nullable View root_, int localFieldCount
        , Button logoutButton
        , ListView settingList
        , View toolbarLayoutView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.logoutButton = logoutButton;
        this.settingList = settingList;
        this.toolbarLayoutView = toolbarLayoutView;
    }
}
