/*
 * Declares the twelve view references shared by the main-page bindings and fills them from
 * constructor arguments, so a subclass must find the views before it calls super(). The fields are
 * final and assigned exactly once, in the constructor. The class itself does no lookup and has no
 * bind logic.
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

public abstract class MainTabsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final LinearLayout bottomLeft;
    @NonNull
    public final LinearLayout bottomRight;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final RelativeLayout mainContainer;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final SwitchDraggableViewPager contentPager;

    /**
     * localFieldCount goes directly to ViewDataBinding. The subclasses in this package pass 0,
     * meaning no observable fields are tracked. Argument order matters, because several parameters
     * share a type, such as the four ImageViews and four LinearLayouts.
     */
    protected MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView topIcon, LinearLayout bottomLeft, LinearLayout bottomRight, ImageView firstIcon, ImageView secondIcon, RelativeLayout mainContainer, ImageView thirdIcon, TextView tabTitle, TabLayout tabLayout, LinearLayout leftPanel, LinearLayout rightPanel, SwitchDraggableViewPager contentPager) {
        super(bindingComponent, root, localFieldCount);
        this.topIcon = topIcon;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.mainContainer = mainContainer;
        this.thirdIcon = thirdIcon;
        this.tabTitle = tabTitle;
        this.tabLayout = tabLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentPager = contentPager;
    }
}
