/*
 * Base for the banner item bindings. It holds the root, image, title and two publish-time views
 * that each variant passes in from its own mapped array, plus the current banner. Callers can bind
 * any variant through setBanner on this type without knowing which layout it wraps.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView publishTimeText;
    @NonNull
    public final TextView publishTimeLabel;
    /**
     * Written by each subclass's setBanner and read at the start of that subclass's
     * executeBindings pass.
     */
    protected BannerVO banner;

    protected BannerItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , LinearLayout rootLayout, ImageView bannerImage, TextView titleText, TextView publishTimeText, TextView publishTimeLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.publishTimeText = publishTimeText;
        this.publishTimeLabel = publishTimeLabel;
    }

    public abstract void setBanner(@Nullable BannerVO banner);
}
