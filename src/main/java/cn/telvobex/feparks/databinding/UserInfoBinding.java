/*
 * Abstract binding that holds the avatar, scroll view, list view and content layout of a user info
 * screen, plus a UserVO. A subclass passes the four views into this constructor and implements
 * setUser to store the user and drive its own rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final NoScrollListView noScrollListView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Protected so that a subclass's setUser and binding code can store and read the current user.
     */
    protected UserVO user;

    protected UserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount , ImageView avatarView, ScrollView scrollView, NoScrollListView noScrollListView, LinearLayout contentLayout) {
        // localFieldCount is passed on unchanged, so the subclass decides how many observable
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.scrollView = scrollView;
        this.noScrollListView = noScrollListView;
        this.contentLayout = contentLayout;
    }
    public abstract void setUser(@Nullable UserVO user);

}
