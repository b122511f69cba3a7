/*
 * Builds a six-digit pay-password dialog in code and reports exactly one outcome per show.
 * afterTextChanged reports the password and dismisses once six digits are typed; the dismiss
 * listener reports a cancel when nothing was reported yet, which covers the cancel button and
 * back. The reported flag, shared by both paths, keeps them apart. Both listener kinds may be set;
 * each gets the same outcome.
 */
package cn.telvobex.support.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

/**
 * Pay-password entry: the dialog closes and reports the password as soon as six digits are typed;
 * the cancel button (or back) reports a cancel. showFee adds the amount (in cents) being paid.
 */
public class PasswordDialog {
    private static final int PASSWORD_LENGTH = 6;

    private Activity activity;
    private PasswordListener passwordListener;
    private PasswordDialogListener dialogListener;
    private TextView feeView;
    /**
     * True once this showing has reported a password or a cancel; reset by each show.
     */
    private boolean reported;

    public interface PasswordListener {
        void onPasswordInput(String password);

        void onCancel();
    }

    /**
     * Setting this or a PasswordListener fills the same field, so the later setter wins.
     */
    public interface OnPasswordListener extends PasswordListener {
    }

    public interface PasswordDialogListener {
        void onPasswordEntered(String password);

        void onCancel();
    }

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public void setPasswordListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.passwordListener = listener;
    }

    public void setListener(PasswordDialogListener listener) {
        this.dialogListener = listener;
    }

    public void show() {
        reported = false;
        // 20dp of side padding and half that on top; the fee text stays hidden until showFee.
        int padding = ScreenUtils.dpToPxRounded(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);

        feeView = new TextView(activity);
        feeView.setGravity(Gravity.CENTER);
        feeView.setTextSize(20);
        feeView.setVisibility(View.GONE);
        content.addView(feeView);

        final EditText passwordEdit = new EditText(activity);
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six characters, so the six-digit check below fires at
        // most once per text.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        passwordEdit.setGravity(Gravity.CENTER);
        content.addView(passwordEdit);

        // The cancel button has no click listener; it just dismisses, and onDismiss reports the
        // cancel.
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                .setTitle("请输入支付密码")
                .setView(content)
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // After a password was reported this dismiss is silent, so no cancel follows it.
                if (!reported) {
                    reported = true;
                    if (passwordListener != null) {
                        passwordListener.onCancel();
                    }
                    if (dialogListener != null) {
                        dialogListener.onCancel();
                    }
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && !reported) {
                    String password = s.toString();
                    // The flag is set before dismiss so the dismiss listener sees it and doesn't
                    // report a cancel too; the password listener is called before the dialog
                    // listener.
                    reported = true;
                    dialog.dismiss();
                    if (passwordListener != null) {
                        passwordListener.onPasswordInput(password);
                    }
                    if (dialogListener != null) {
                        dialogListener.onPasswordEntered(password);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the amount to pay, given in cents, above the password field.
     */
    public void showFee(String fee) {
        // Before the first show there is no fee view and the call does nothing; after that it
        // updates the latest dialog's field.
        if (feeView != null) {
            feeView.setText(StringUtils.formatYuan(fee));
            feeView.setVisibility(View.VISIBLE);
        }
    }
}
