/*
 * Shared base for the banner row bindings. It holds the BannerVO that subclasses read in
 * executeBindings and the four views every banner row layout has, which the subclasses pass in
 * from their mapped view arrays. Dirty tracking and view updates are left to each subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BannerItemBinding2 extends ViewDataBinding {

    /**
     * Protected and not final; the subclasses read it once per executeBindings pass, and a null
     * value leaves the row's texts null.
     */
    protected BannerVO banner;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleTv;

    protected BannerItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                                       @Nullable View root, int localFieldCount,
                                                       LinearLayout contentLayout, View dividerLine,
                                                       ImageView coverImage, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.coverImage = coverImage;
        this.titleTv = titleTv;
    }

}
