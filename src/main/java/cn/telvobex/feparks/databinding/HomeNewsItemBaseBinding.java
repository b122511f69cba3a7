/*
 * Abstract binding for one news item: the constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps three child views in public final fields, while setNews
 * is left to subclasses, which can hold the NewsVO in the protected news field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NewsVO;

public abstract class HomeNewsItemBaseBinding extends ViewDataBinding {
    protected HomeNewsItemBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, View customView, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        // dividerLine holds customView, while root goes to the superclass.
        this.dividerLine = customView;
        this.titleText = textView;
        this.posterImage = textView2;
    }

    public abstract void setNews(@Nullable cn.telvobex.feparks.model.vo.NewsVO news);

    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView posterImage;
    protected NewsVO news;
}
