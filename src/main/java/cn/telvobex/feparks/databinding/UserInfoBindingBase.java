/*
 * Holds the ten views shared by the toolbar-and-profile bindings as public final fields, plus a
 * protected user that subclasses read in executeBindings. Each view is assigned once from the
 * constructor arguments, in the order listed, so a subclass must pass its mapped views in exactly
 * that order.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.support.view.NoScrollListView;

public abstract class UserInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View dotView;
    @NonNull
    public final ImageView msgIcon;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final RelativeLayout nameLayout;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final NoScrollListView settingList;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final RelativeLayout userInfoLayout;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; both subclasses pass 0.
     */
    protected UserInfoBindingBase(@Nullable DataBindingComponent bindingComponent, @Nullable View root_, int localFieldCount
        , ImageView arrowIcon
        , View dotView
        , ImageView msgIcon
        , ImageView bannerImage
        , RelativeLayout nameLayout
        , ScrollView scrollWrap
        , NoScrollListView settingList
        , LinearLayout toolbarLayout
        , TextView toolbarTitle
        , RelativeLayout userInfoLayout
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.dotView = dotView;
        this.msgIcon = msgIcon;
        this.bannerImage = bannerImage;
        this.nameLayout = nameLayout;
        this.scrollWrap = scrollWrap;
        this.settingList = settingList;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.userInfoLayout = userInfoLayout;
    }
    /**
     * ToolbarUserInfoBinding and ToolbarUserInfoAltBinding read this in executeBindings; when it
     * is null they pass null to the head image and both text views.
     */
    protected cn.telvobex.feparks.model.vo.UserVO user;
}
