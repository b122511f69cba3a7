/*
 * Collects a transfer amount and optional remark for a recipient whose details arrive as Intent
 * extras built by newIntent, then sends a signed transfer request. onCreate binds the layout,
 * fills the recipient header from the extras and wires the amount, remark and clear-icon
 * listeners. The amount watcher enables the next button only for a non-empty amount that is not
 * "0" and not above the max_transfer extra. next rejects zero amounts and opens a PasswordDialog
 * whose callback runs transfer, which converts the amount to cents and signs the request with the
 * SHA-1 of the password. A response opens the success screen with the returned transfer number and
 * fee, then closes this screen.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferBinding;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsResponse;
import cn.telvobex.feparks.utils.InputFormatUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.PasswordDialog;

import java.math.BigDecimal;

public class TransferAccountsDetailActivity extends BaseActivity implements PasswordDialog.OnPasswordListener {

    private TransferBinding binding;

    /**
     * These keys are shared by newIntent and every getStringExtra call below, so renaming one
     * without the other makes the lookup return null.
     */
    private static String userIdExtra = "user_id";

    private static String userNameExtra = "user_name";

    private static String nicknameExtra = "nickname";

    private static String cardNoExtra = "card_no";

    private static String userImageExtra = "userimage";

    private static String maxTransferExtra = "max_transfer";

    /**
     * maxTransfer may be null or empty. Either way no limit line is shown, and the amount watcher
     * never disables the button for the limit, because null skips the comparison and an empty
     * value fails to parse and the exception is caught.
     */
    public static Intent newIntent(Context context, String user_id, String user_name, String nickname, String card_no, String userimage, String maxTransfer) {
        Intent intent = new Intent(context, TransferAccountsDetailActivity.class);
        intent.putExtra(userIdExtra, user_id);
        intent.putExtra(userNameExtra, user_name);
        intent.putExtra(cardNoExtra, card_no);
        intent.putExtra(userImageExtra, userimage);
        intent.putExtra(nicknameExtra, nickname);
        intent.putExtra(maxTransferExtra, maxTransfer);
        return intent;
    }

    private void populateDetails() {
        // The limit line keeps its layout default unless the extra is present, and the value is
        // inserted into the format string as given.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra(maxTransferExtra))) {
            binding.maxTransfer.setText(String.format(getString(R.string.pay_max_transfer), getIntent().getStringExtra(maxTransferExtra)));
        }
        binding.setAvatarUrl(getIntent().getStringExtra(userImageExtra));
        // The nickname extra goes to the name label and the account name extra goes to the phone
        // label.
        binding.usernameLabel.setText(getIntent().getStringExtra(nicknameExtra));
        binding.userPhoneLabel.setText(getIntent().getStringExtra(userNameExtra));
    }

    /**
     * Cancelling the password dialog leaves the amount and remark in place for another attempt.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onPasswordInput(String password) {
        transfer(password);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before populateDetails and setupListeners, because both
        // dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.transfer_accounts_detail_activity);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.pay_transfer_detail));

        populateDetails();
        setupListeners();
    }

    private void setupListeners() {
        InputFormatUtils.limitDecimalInput(binding.payCount);

        binding.payCount.addTextChangedListener(new TextWatcher() {
            private boolean firstEvent = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change restyles the button from scratch. A non-empty amount first enables
                // it with the theme colour, and the zero and limit checks below may then disable
                // it again, so they must stay after the enabling block.
                if (s.length() != 0) {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                    binding.payNext.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
                    binding.payNext.setTextColor(0xffffffff);
                    binding.payNext.setEnabled(true);
                    // Only the exact text "0" is caught here; "0.0" and "0.00" keep the button
                    // enabled and are rejected later in next.
                    if ("0".equals(s.toString())) {
                        binding.payNext.setBackgroundResource(R.drawable.pay_next);
                        binding.payNext.setEnabled(false);
                        binding.payNext.setTextColor(Color.parseColor("#cacaca"));
                    }

                    try {
                        // disable the button when the amount exceeds the transfer limit
                        float amount = Float.parseFloat(s.toString());
                        // Example: with max_transfer "500", typing "500.5" parses to 500.5, which
                        // is above 500, so it shows the toast and disables the button, while "500"
                        // stays enabled. Text that does not parse, such as ".", ends in the catch
                        // and leaves the button as set above. The toast repeats on every keystroke
                        // while the amount stays over the limit.
                        if (getIntent().getStringExtra(maxTransferExtra) != null && amount > Float.parseFloat(getIntent().getStringExtra(maxTransferExtra))) {
                            ToastUtils.showToast("超过转账额度");
                            binding.payNext.setBackgroundResource(R.drawable.pay_next);
                            binding.payNext.setTextColor(Color.parseColor("#cacaca"));
                            binding.payNext.setEnabled(false);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Empty field: the clear icon is hidden and the button returns to its disabled
                    // grey state.
                    binding.clearIcon.setVisibility(View.GONE);
                    binding.payNext.setBackgroundResource(R.drawable.pay_next);
                    binding.payNext.setTextColor(Color.parseColor("#cacaca"));
                    binding.payNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.payMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint fires only when the remark reaches exactly 20 characters, not on each
                // keystroke beyond that.
                if (s.length() == 20) {
                    ToastUtils.showToast(getString(R.string.pay_transfer_remarks_hint));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the amount watcher, which hides this icon and disables
                // the button.
                binding.payCount.setText("");
            }
        });
    }

    /**
     * Click handler for the next button. Only these three literal zero spellings are compared.
     * Clearing the field makes the amount watcher disable the button again.
     */
    public void next(View view) {
        String amount = binding.payCount.getText().toString();
        if ("0".equals(amount) || "0.0".equals(amount) || "0.00".equals(amount)) {
            ToastUtils.showToast("金额请不要为0,请重新输入");
            binding.payCount.setText("");
            return;
        }

        // A new dialog is made per click with this activity as its listener, so a completed
        // password reaches onPasswordInput and then transfer.
        PasswordDialog passwordDialog = new PasswordDialog(this);
        passwordDialog.setOnPasswordListener(this);
        passwordDialog.show();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // transfer is the only place this screen sends a request, so the reply is cast to
        // TransferAccountsResponse.
        TransferAccountsResponse transferAccountsResponse = (TransferAccountsResponse) response;
        // The remark shown on the success screen is read from the field when the response arrives.
        // finish then removes this form from the back stack.
        startActivity(TransferAccountsSuccessActivity.createIntent(this, transferAccountsResponse.getTransfer_no(), transferAccountsResponse.getTotal_fee(), getIntent().getStringExtra(nicknameExtra), binding.payMessage.getText().toString()));
        this.finish();
    }

    public void transfer(String password) {
        TransferAccountsRequest transferAccountsRequest = new TransferAccountsRequest();
        transferAccountsRequest.setTo_userid(getIntent().getStringExtra(userIdExtra));
        transferAccountsRequest.setTo_username(getIntent().getStringExtra(userNameExtra));
        transferAccountsRequest.setTo_card_no(getIntent().getStringExtra(cardNoExtra));
        // amount in cents
        int totalFee = new BigDecimal(binding.payCount.getText().toString()).multiply(new BigDecimal(100)).intValue();
        transferAccountsRequest.setTotal_fee(totalFee + "");
        transferAccountsRequest.setMark(binding.payMessage.getText().toString());

        // Signing happens last, after the other fields are set. It takes the SHA-1 of the password
        // as its second argument, and the password itself is not set on the request.
        transferAccountsRequest.setSign(PayUtils.signObject(transferAccountsRequest, HashUtil.sha1(password)));

        request4Https(transferAccountsRequest, TransferAccountsResponse.class);
        showLoadingDialog();
    }
}
