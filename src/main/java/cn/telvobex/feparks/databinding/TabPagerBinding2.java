/*
 * Is the base for bindings of a screen with a title bar (a left icon, a title text and a right
 * icon), a tab layout and a view pager split across top and bottom layouts. Being abstract, it
 * only stores the eight views that a subclass passes to its protected constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.SwitchDraggableViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SwitchDraggableViewPager viewPager;

    /**
     * The parameter order differs from the field order: leftIcon comes first and viewPager last. A
     * subclass must pass views in this order, or a view lands in the wrong field.
     */
    protected TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
                               int localFieldCount, ImageView leftIcon,
                               LinearLayout topLayout, RelativeLayout titleLayout,
                               ImageView rightIcon, TextView titleText,
                               TabLayout tabLayout, LinearLayout bottomLayout, SwitchDraggableViewPager viewPager) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size the observed
        // fields that a subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.topLayout = topLayout;
        this.titleLayout = titleLayout;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
    }
}
