package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;

/**
 * Common shape of the news list title row bindings. image and title come from each subclass's
 * mapped slots, and each subclass reads news in its own executeBindings.
 */
public abstract class HomeNewsTitleItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    protected NewsVO news;

    protected HomeNewsTitleItemBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , ImageView image, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
    }

    public abstract void setNews(@Nullable NewsVO news);
}
