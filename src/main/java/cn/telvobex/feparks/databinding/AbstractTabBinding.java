/*
 * Base for a binding whose only exposed view is a TabLayout; TabBinding and TabAltBinding pass in
 * their root view, which is itself that tab bar.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

public abstract class AbstractTabBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    protected AbstractTabBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        // Final, so the tab bar cannot be swapped after construction.
        this.tabLayout = tabLayout;
    }
}
