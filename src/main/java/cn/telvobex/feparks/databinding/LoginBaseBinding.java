/*
 * Is the base for bindings of a login form made of username, password and code inputs, two clear
 * icons, a code button and a login button. Subclasses locate the views and hand them to the
 * protected constructor, which stores them in final fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cleanPassword;
    @NonNull
    public final ImageView cleanUserName;
    @NonNull
    public final TextView identifyingCodeButton;
    @NonNull
    public final EditText identifyingCodeEdit;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText usernameEdit;
    /**
     * The names the register screen uses: the submit button, the get-code button, the phone and
     * the code inputs.
     */
    @NonNull
    public final TextView passwordEdt;
    @NonNull
    public final TextView countdownButton;
    @NonNull
    public final EditText phoneEdt;
    @NonNull
    public final EditText codeEdt;

    /**
     * Takes views that the subclass has already found, because final fields can only be set in a
     * constructor; localFieldCount is passed straight to ViewDataBinding.
     */
    protected LoginBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root,
                               int localFieldCount, ImageView cleanPassword,
                               ImageView cleanUserName, TextView identifyingCodeButton,
                               EditText identifyingCodeEdit, TextView loginButton, EditText passwordEdit, EditText usernameEdit) {
        super(bindingComponent, root, localFieldCount);
        this.cleanPassword = cleanPassword;
        this.cleanUserName = cleanUserName;
        this.identifyingCodeButton = identifyingCodeButton;
        this.identifyingCodeEdit = identifyingCodeEdit;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        // These four fields point at the same views as loginButton, identifyingCodeButton,
        // usernameEdit and identifyingCodeEdit in turn. A listener or text set through either name
        // acts on one view.
        this.passwordEdt = loginButton;
        this.countdownButton = identifyingCodeButton;
        this.phoneEdt = usernameEdit;
        this.codeEdt = identifyingCodeEdit;
    }
}
