/*
 * Applies for a member card. onCreate loads card info into the binding behind a loading mask. The
 * OK button swaps the closed layout for the apply form and opens the keyboard on a hidden edit
 * text, whose text is mirrored into a grid password view. The apply button checks the password,
 * then sends its SHA-1 hash with the chosen password-free limit over HTTPS. A successful card
 * response saves the account, shows a toast, redirects and posts CardAppliedEvent. A failed info
 * request shows an error on the mask, and reloading from there sends the request again.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MemberCardPayBinding;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.model.holder.CardAppliedEvent;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.MemberCardRequest;
import cn.telvobex.feparks.model.protocol.MemberCardResponse;
import cn.telvobex.feparks.utils.IntentInterceptor;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import de.greenrobot.event.EventBus;

public class ApplyCardActivity extends BaseActivity {
    /**
     * Assigned in onCreate by setContentView. initViews, bindListeners and every handler use it,
     * so they must run after that call.
     */
    private MemberCardPayBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ApplyCardActivity.class);
    }

    private void initViews() {
        styleRadioButton(binding.thirdRadio);
        styleRadioButton(binding.firstRadio);
        styleRadioButton(binding.secondRadio);

        // Pressed-state background in the theme text color with 3dp corners, converted to rounded
        // pixels.
        binding.applyText.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(3)));
    }

    /**
     * Static and uses only its argument, so it works on any RadioButton. Background and text
     * colors come from white and the theme text color, with 1dp and 3dp sizes converted to rounded
     * pixels.
     */
    public static void styleRadioButton(RadioButton rb) {
        ColorStateList cs = ThemeDrawables.createColorStateList(Color.parseColor("#ffffff"), ThemeDrawables.getTextColor());
        Drawable d = ThemeDrawables.createCheckStateDrawable(ThemeDrawables.getTextColor(), Paint.Style.FILL, 1.0f, Color.parseColor("#FFFFFF"),
                Paint.Style.FILL, ScreenUtils.dpToPxRounded(1), ScreenUtils.dpToPxRounded(3));
        rb.setBackgroundDrawable(d);
        rb.setTextColor(cs);

    }

    private void bindListeners() {
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the apply form and fills in the park name of the user held by
                // UserManager.
                binding.closedPayLayout.setVisibility(View.GONE);
                binding.applyLayout.setVisibility(View.VISIBLE);
                binding.parkNameText.setText(UserManager.getInstance().getUser().getParkName());
                // The keyboard goes to the hidden edit text; the watcher below copies what is
                // typed there into the visible password grid.
                SystemHelper.showKeyboardDelayed(ApplyCardActivity.this, binding.hiddenPayEdit);
            }
        });

        binding.hiddenPayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Copies the whole current text on each change, so the grid always matches the
                // hidden field, deletions included.
                binding.payPasswordView.setPassword(binding.hiddenPayEdit.getText().toString());
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Empty input is rejected first, then anything shorter than 6 characters. For
                    // example "12345" gets the too-short message and "123456" passes.
                    if (StringUtils.isEmpty(binding.payPasswordView.getPassWord())) {
                        Toast.makeText(ApplyCardActivity.this, R.string.error_pay_password_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (binding.payPasswordView.getPassWord().length() < 6) {
                        Toast.makeText(ApplyCardActivity.this, R.string.error_pay_password_less, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    MemberCardRequest request = new MemberCardRequest();
                    request.setOpenKey(OpenKeyUtils.encodeOpenKey());
                    // Only the SHA-1 hash is sent. onResponse later reads the plain value from the
                    // password view again to save the account.
                    request.setPaypassword(HashUtil.sha1(binding.payPasswordView.getPassWord()));
                    // Sent as a string, for example 20000 when the 200 option is checked.
                    request.setMaxpay(getMaxPayAmount() + "");
                    // The request goes out before the keyboard is hidden and the loading dialog
                    // shown. The dialog is dismissed in onResponse.
                    request4Https(request, MemberCardResponse.class);
                    SystemHelper.hideKeyboard(ApplyCardActivity.this, binding.hiddenPayEdit);
                    showLoadingDialog();
                } catch (Exception e) {
                    // Any exception while building or sending the request, such as from hashing or
                    // open-key encoding, leaves the form as it is and shows a generic apply error.
                    e.printStackTrace();
                    Toast.makeText(ApplyCardActivity.this, R.string.error_apply_card_2, Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                // Sends the same info request as onCreate, after the mask has shown an error.
                request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Maps the checked radio button to a limit and multiplies it by 100: avoid_psw_100 gives
     * 10000, avoid_psw_200 gives 20000, and anything else gives 5000. That includes no selection,
     * where the id is -1.
     */
    private int getMaxPayAmount() {
        int btnId = binding.radioGroup.getCheckedRadioButtonId();
        int amount;
        switch (btnId) {
            case R.id.avoid_psw_100:
                amount = 100;
                break;
            case R.id.avoid_psw_200:
                amount = 200;
                break;
            default:
                amount = 50;
        }
        return amount * 100;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_apply_card);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.apply_card_2));

        initViews();
        bindListeners();

        // Sent after the listeners are bound, so the mask's reload listener is in place if this
        // request fails.
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Only a failed info request changes the screen, switching the mask to its error state.
        // For any other request nothing is done beyond the base handling.
        if (request instanceof MemberCardInfoRequest) {
            binding.loadingMaskView.showError();
        } else {
            if (StringUtils.isEmpty(message))
                return;
        }

    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The two requests this screen sends are told apart by the type of their responses.
        if (response instanceof MemberCardResponse) {
            // Saves the card number from the response together with the password still held in the
            // password view.
            PayUtils.saveAccount(((MemberCardResponse) response).getCardNo(), binding.payPasswordView.getPassWord());
            hiddenLoadingDialog();
            Toast.makeText(this, R.string.apply_card_ok, Toast.LENGTH_SHORT).show();
            IntentInterceptor.handleRedirect(this);
            EventBus.getDefault().post(new CardAppliedEvent());
        } else if (response instanceof MemberCardInfoResponse) {
            // Hides the mask and binds the info so the layout can show it.
            binding.loadingMaskView.hide();
            binding.setMemberCardInfo((MemberCardInfoResponse) response);
        }
    }

    /**
     * Public and takes a View, which fits an XML onClick handler. Opens the card agreement page
     * under the help URL in NewsDetailActivity, passing false as the last argument.
     */
    public void showLicense(View v){
        startActivity(NewsDetailActivity.newIntent(this,RequestHelper.getHelpUrl()+"/cardProtocol_fshj..html","e卡通许可及服务协议",false));
    }
}
