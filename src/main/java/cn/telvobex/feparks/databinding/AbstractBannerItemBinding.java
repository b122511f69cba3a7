/*
 * Base type for a banner item binding. It keeps the image, root and title views of the item layout
 * and the BannerVO to show, and leaves setBanner abstract for a subclass to implement.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class AbstractBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Banner for this item, filled in by a subclass's setBanner; it is null until then.
     */
    protected BannerVO banner;

    protected AbstractBannerItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView bannerImage, RelativeLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setBanner(@Nullable BannerVO banner);
}
