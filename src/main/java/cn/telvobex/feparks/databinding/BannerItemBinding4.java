/*
 * Declares the common shape of a banner list item binding: five views that a subclass constructor
 * hands in, plus one BannerVO variable. Each subclass implements setBanner to store the value and
 * schedule a rebind; BannerPublishTimeBinding and BannerViewCountBinding differ only in what text
 * they build for the info line.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BannerItemBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final RelativeLayout layoutTitle;
    // variables
    protected BannerVO banner;

    /**
     * localFieldCount is passed through to ViewDataBinding; both subclasses shown pass 0 because
     * they observe no fields.
     */
    protected BannerItemBinding4(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TextView textInfo
            , View dividerLine
            , ImageView imageView
            , TextView textTitle
            , RelativeLayout layoutTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textInfo = textInfo;
        this.dividerLine = dividerLine;
        this.imageView = imageView;
        this.textTitle = textTitle;
        this.layoutTitle = layoutTitle;
    }
    public abstract void setBanner(@Nullable BannerVO banner);

}
