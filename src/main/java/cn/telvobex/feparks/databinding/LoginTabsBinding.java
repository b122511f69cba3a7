/*
 * Declares the sixteen views of the tabbed login layout as public final fields, plus the protected
 * user that subclasses read, and stores the views it is given. LoginTabsBindingImpl and
 * LoginTabsAltBindingImpl cast each of their sixteen mapBindings slots and pass them in this
 * constructor's parameter order. Unlike the LoginForm and Settings abstract bindings, it declares
 * no setUser(), so the user field is set only by code outside the subclasses.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;

import com.dd.processbutton.iml.ActionProcessButton;

public abstract class LoginTabsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cleanPasswordButton;

    @NonNull
    public final ImageView cleanUserNameButton;

    @NonNull
    public final TextView forgetPwdTv;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ActionProcessButton loginButton;

    @NonNull
    public final View loginDivider;

    @NonNull
    public final LinearLayout loginTab;

    @NonNull
    public final TextView loginTip;

    @NonNull
    public final EditText passwordEdt;

    @NonNull
    public final View registerDivider;

    @NonNull
    public final LinearLayout registerTab;

    @NonNull
    public final TextView registerTip;

    @NonNull
    public final TextView resetPasswordTv;

    @NonNull
    public final EditText userNameEdt;
    /**
     * Read by the subclasses' executeBindings(); neither subclass assigns it.
     */
    protected UserVO user;
    /**
     * The root is kept here as a public final field. The LoginForm and Settings bindings instead
     * keep their root in a private field of the subclass.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout topContainer;

    /**
     * The parameter order is not the field order: rootLayout comes first, and topContainer comes
     * just before userNameEdt. Callers must follow the parameters.
     */
    protected LoginTabsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                               RelativeLayout rootLayout, ImageView cleanPasswordButton, ImageView cleanUserNameButton,
                               TextView forgetPwdTv, FrameLayout frameContainer, ActionProcessButton loginButton,
                               View loginDivider, LinearLayout loginTab, TextView loginTip,
                               EditText passwordEdt, View registerDivider, LinearLayout registerTab,
                               TextView registerTip, TextView resetPasswordTv, LinearLayout topContainer,
                               EditText userNameEdt) {
        // localFieldCount is passed on to ViewDataBinding unchanged. Both subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cleanPasswordButton = cleanPasswordButton;
        this.cleanUserNameButton = cleanUserNameButton;
        this.forgetPwdTv = forgetPwdTv;
        this.frameContainer = frameContainer;
        this.loginButton = loginButton;
        this.loginDivider = loginDivider;
        this.loginTab = loginTab;
        this.loginTip = loginTip;
        this.passwordEdt = passwordEdt;
        this.registerDivider = registerDivider;
        this.registerTab = registerTab;
        this.registerTip = registerTip;
        this.resetPasswordTv = resetPasswordTv;
        this.topContainer = topContainer;
        this.userNameEdt = userNameEdt;
    }
}
