/*
 * Holds the four views shared by the two service-switch layouts: a fragment container, the switch
 * button, and the toolbar with its title. It passes the observed-field count to ViewDataBinding,
 * and subclasses supply the views after mapping them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ServiceBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout serviceFragmentContainer;

    @NonNull
    public final ImageView switchBtn;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitleView;

    /**
     * The arguments are positional. ServiceSwitchBinding and ServiceSwitchAltBinding pass slots 4,
     * 3, 1 and 2 in this order.
     */
    protected ServiceBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , FrameLayout serviceFragmentContainer
        , ImageView switchBtn
        , LinearLayout toolbarLayout
        , TextView toolbarTitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.serviceFragmentContainer = serviceFragmentContainer;
        this.switchBtn = switchBtn;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleView = toolbarTitleView;
    }

}
