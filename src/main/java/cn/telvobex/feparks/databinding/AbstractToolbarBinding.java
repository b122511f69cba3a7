/*
 * Holds the three views that ToolbarFragmentBinding and ToolbarFragmentPageBinding share, so
 * callers can reach the fragment container, the toolbar row and its title through one base type.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Subclasses pass views that mapBindings has already found; this class only stores them and
     * hands localFieldCount straight to ViewDataBinding.
     */
    protected AbstractToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, FrameLayout fragmentContainer, LinearLayout toolbarLayout, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
