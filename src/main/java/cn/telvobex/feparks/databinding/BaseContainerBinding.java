/*
 * Holds the three views shared by layouts built from a root RelativeLayout, a LinearLayout top
 * container and a FrameLayout content container; FragmentHostBinding and FragmentPagerBinding
 * extend it and hand over views already taken from their mapped bindings arrays.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class BaseContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frgContainer;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores the views exactly as passed; callers supply rootLayout, then frgContainer, then
     * topContainer, after the usual binding arguments.
     */
    protected BaseContainerBinding(@Nullable DataBindingComponent bindingComponent
            , @Nullable View root, int localFieldCount, RelativeLayout rootLayout,
                                   FrameLayout frgContainer, LinearLayout topContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frgContainer = frgContainer;
        this.topContainer = topContainer;
    }
}
