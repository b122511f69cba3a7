/*
 * First step of a transfer: the user types or picks a phone number, and transfer() sends a
 * CheckUserNameRequest. The reply's recipient details open TransferAccountsDetailActivity. A text
 * watcher keeps inputEmpty in step with the field, which switches the side button between opening
 * the history and clearing the text, and restyles the next button. An IntHolder event closes the
 * screen.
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
import cn.telvobex.feparks.databinding.PhoneNoBinding;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class TransferAccountsActivity extends BaseActivity {

    private PhoneNoBinding binding;
    /**
     * True while the number field is empty. It decides whether the side button opens the history
     * or clears the field.
     */
    private boolean inputEmpty = true;
    /**
     * Passed as the request code for the history list. onActivityResult does not check it.
     */
    private int requestCode = 0;

    public static Intent newIntent(Context context) {
        return new Intent(context, TransferAccountsActivity.class);
    }

    private void setupListeners() {
        binding.phoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty field shows the history icon. Any text shows the clear icon.
                if (s.length() != 0) {
                    inputEmpty = false;
                    binding.phoneList.setBackgroundResource(R.drawable.clean);
                } else {
                    inputEmpty = true;
                    binding.phoneList.setBackgroundResource(R.drawable.transfer_his);
                }

                // Same length test as above. Text gives the themed pressed-state background with
                // white text, and empty gives the default grey button.
                if (s.length() > 0) {
                    binding.payNext.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
                    binding.payNext.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    binding.payNext.setBackgroundResource(R.drawable.pay_next);
                    binding.payNext.setTextColor(Color.parseColor("#cacaca"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputEmpty) {
                    // The history list returns the chosen number in the "choiseNo" extra.
                    startActivityForResult(TransferAccountsHistoryList2Activity.createIntent(TransferAccountsActivity.this), requestCode);
                } else {
                    binding.phoneNumber.setText("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Setting the text fires the watcher, so the buttons update too.
            binding.phoneNumber.setText(data.getStringExtra("choiseNo"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.transfer_accounts_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.pay_transferAccount));
        setupListeners();
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(IntHolder holder) {
        finish();
    }


    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        ConfirmDialog dialog = new ConfirmDialog(this);
        // "-100" means the user's own card is frozen and shows a dialog. "-101" means the
        // recipient's card is frozen and shows a toast. In every case the server message is
        // toasted afterwards.
        if ("-100".equals(errorCode)) {
            dialog.show("您的卡已被冻结,请联系管理员!");
        } else if ("-101".equals(errorCode)) {
            ToastUtils.showToast("对方的卡已被冻结,无法转账!");
        }

        ToastUtils.showToast(errorMessage);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // CheckUserNameRequest is the only request this file sends, so the reply is cast straight
        // to its type.
        CheckUserNameResponse checkUserResponse = (CheckUserNameResponse) response;

        // Passes the recipient's id, name, nickname, card number, image and maximum transfer
        // amount on to the detail screen.
        startActivity(TransferAccountsDetailActivity.newIntent(this,
                checkUserResponse.getTo_userid(),
                checkUserResponse.getTo_username(),
                checkUserResponse.getTo_nickname(),
                checkUserResponse.getTo_card_no(),
                checkUserResponse.getTo_userimage(),
                checkUserResponse.getMax_transfer_amount()));

    }

    public void transfer(View view) {
        if (StringUtils.isEmpty(binding.phoneNumber.getText().toString())) {
            ToastUtils.showToast(getString(R.string.pay_no_phoneNo));
            return;
        } else {
            CheckUserNameRequest checkUserRequest = new CheckUserNameRequest();
            // The typed text is sent as the username exactly as entered.
            checkUserRequest.setUsername(binding.phoneNumber.getText().toString());
            request4Https(checkUserRequest, CheckUserNameResponse.class);
        }

    }
}
