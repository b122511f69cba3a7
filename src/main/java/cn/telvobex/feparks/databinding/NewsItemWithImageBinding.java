/*
 * Holds the four views and the news item shared by NewsImageLeftItemBinding and
 * NewsImageRightItemBinding, so callers can bind either layout through one type. Each subclass
 * passes views from its own slot order into the constructor and implements setNews to store the
 * item and schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;

public abstract class NewsItemWithImageBinding extends ViewDataBinding{

    /**
     * Written by the subclasses' setNews and read in their executeBindings; null is allowed, and
     * the subclasses then pass null strings to the views.
     */
    @Nullable
    protected NewsVO news;


    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;
    
    protected NewsItemWithImageBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
    , ImageView image, TextView titleText, TextView contentText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }
    public abstract void setNews(@Nullable NewsVO news);

}
