/*
 * Holds the six login form views as public final fields, plus the protected user that subclasses
 * bind from, and declares setUser() for them to implement. LoginFormBindingImpl and
 * LoginFormAltBindingImpl cast their mapBindings slots and pass them in this constructor's
 * parameter order.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cleanPasswordButton;

    @NonNull
    public final ImageView cleanUserNameButton;

    @NonNull
    public final TextView forgetPwdTv;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final EditText passwordEdt;

    @NonNull
    public final EditText userNameEdt;

    protected UserVO user;

    protected LoginFormBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                               ImageView cleanPasswordButton, ImageView cleanUserNameButton,
                               TextView forgetPwdTv, TextView loginButton,
                               EditText passwordEdt, EditText userNameEdt) {
        // localFieldCount goes straight to ViewDataBinding. Both subclasses pass 0, which fits
        // their onFieldChange() always returning false.
        super(bindingComponent, root, localFieldCount);
        this.cleanPasswordButton = cleanPasswordButton;
        this.cleanUserNameButton = cleanUserNameButton;
        this.forgetPwdTv = forgetPwdTv;
        this.loginButton = loginButton;
        this.passwordEdt = passwordEdt;
        this.userNameEdt = userNameEdt;
    }

    public abstract void setUser(@Nullable UserVO user);
}
