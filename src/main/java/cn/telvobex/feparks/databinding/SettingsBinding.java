/*
 * Holds the eleven views of the settings layout as public final fields, plus the protected user
 * that subclasses read, and declares setUser() for them. SettingsBindingImpl and
 * SettingsAltBindingImpl cast their mapBindings slots and pass them in this constructor's
 * parameter order. The root LinearLayout is kept by each subclass rather than here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView switchParkBackground;

    @NonNull
    public final RelativeLayout userInfoBackground;

    @NonNull
    public final ScrollView scrollWrap;

    @NonNull
    public final NoScrollListView settingList;

    @NonNull
    public final ImageView switchParkIcon;

    @NonNull
    public final LinearLayout switchParkLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitleTv;

    @NonNull
    public final TextView parkNameTv;

    @NonNull
    public final TextView nickNameTv;

    @NonNull
    public final RelativeLayout userInfoLayout;
    /**
     * Starts as null. Subclasses assign it in setUser() and read it in executeBindings().
     */
    protected UserVO user;

    /**
     * Arguments are stored in parameter order. A view passed in the wrong position would end up in
     * the wrong field, since several parameters share a type.
     */
    protected SettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                              ImageView switchParkBackground, RelativeLayout userInfoBackground, ScrollView scrollWrap,
                              NoScrollListView settingList, ImageView switchParkIcon, LinearLayout switchParkLayout,
                              LinearLayout toolbarLayout, TextView toolbarTitleTv, TextView parkNameTv,
                              TextView nickNameTv, RelativeLayout userInfoLayout) {

        // localFieldCount goes straight to ViewDataBinding. Both subclasses pass 0, which fits
        // their onFieldChange() always returning false.
        super(bindingComponent, root, localFieldCount);
        this.switchParkBackground = switchParkBackground;
        this.userInfoBackground = userInfoBackground;
        this.scrollWrap = scrollWrap;
        this.settingList = settingList;
        this.switchParkIcon = switchParkIcon;
        this.switchParkLayout = switchParkLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleTv = toolbarTitleTv;
        this.parkNameTv = parkNameTv;
        this.nickNameTv = nickNameTv;
        this.userInfoLayout = userInfoLayout;
    }

    public abstract void setUser(@Nullable UserVO user);
}
