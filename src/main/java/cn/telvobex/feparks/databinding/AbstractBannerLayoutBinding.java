/*
 * Base type for layouts that pair a BannerView with a toolbar. It exposes the banner, the root
 * RelativeLayout, the toolbar container and its title text, so callers can reach them directly. It
 * carries no data variable; subclasses only locate the views and hand them to this constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerView;

public abstract class AbstractBannerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Takes views already found by the subclass; rootLayout comes second here although the
     * subclasses map it to slot 0, so positions must be matched with care.
     */
    protected AbstractBannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, BannerView bannerView, RelativeLayout rootLayout, LinearLayout toolbarLayout, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
