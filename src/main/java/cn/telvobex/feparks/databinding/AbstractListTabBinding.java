/*
 * Base for a screen binding that exposes a pull-to-refresh list, a loading mask and a tab bar; a
 * subclass such as ListTabBinding locates the three views and passes them up, and they stay fixed
 * in final fields afterward.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public abstract class AbstractListTabBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshRecyclerView swipeRefreshView;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TabLayout tabLayout;

    protected AbstractListTabBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , SwipeRefreshRecyclerView swipeRefreshView
            , LoadingMaskView loadingMaskView
            , TabLayout tabLayout) {
        // localFieldCount comes from the subclass; ListTabBinding passes 0 because it observes no
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshView = swipeRefreshView;
        this.loadingMaskView = loadingMaskView;
        this.tabLayout = tabLayout;
    }
}
