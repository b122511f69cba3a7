/*
 * Abstract base shared by the floor bindings. It holds final references to a toolbar layout with
 * its title, a refresh layout around a scroll view, the linear layout inside that, and a loading
 * mask. Subclasses locate these views in their own layout and pass them to this constructor, so
 * the fields are set before any subclass code runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ptr.FEParksRefreshLayout;

public abstract class FloorBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout floorWrap;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final FEParksRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollWrap;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitleTv;

    protected FloorBaseBinding(
        @Nullable DataBindingComponent bindingComponent,
        @Nullable View root,
        int localFieldCount,
        LinearLayout floorWrap,
        LoadingMaskView loadingMaskView,
        FEParksRefreshLayout refreshLayout,
        ScrollView scrollWrap,
        LinearLayout toolbarLayout,
        TextView toolbarTitleTv) {
    // localFieldCount is forwarded for observable fields; both floor subclasses pass 0.
    super(bindingComponent, root, localFieldCount
        );
                        this.floorWrap = floorWrap;
                        this.loadingMaskView = loadingMaskView;
                        this.refreshLayout = refreshLayout;
                        this.scrollWrap = scrollWrap;
                        this.toolbarLayout = toolbarLayout;
                        this.toolbarTitleTv = toolbarTitleTv;
            }
}
