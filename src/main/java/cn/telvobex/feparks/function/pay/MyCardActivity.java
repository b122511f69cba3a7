/*
 * Shows the card number and balance of the user's e-card, and sends each action button to its
 * screen. The card info request runs in onResume, so it runs on the first show and again each time
 * the user comes back, for example from a recharge. The loading mask view shows the error state on
 * failure, and its reload sends the same request again. A scan opens the capture screen for a
 * result, and ScanResultRouter decides where the scanned text leads.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MemberCardBalanceBinding;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScanResultRouter;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

/**
 * 电子卡包: card number and balance of the user's e-card, with recharge, pay code, transfer, scan
 * and the consume list. The balance is read again each time the screen comes back.
 */
@ActivityConfig(needLogin = true, needCard = true)
public class MyCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent with the capture screen and checked in onActivityResult, so only results from that
     * screen are routed.
     */
    private static final int SCAN_REQUEST_CODE = 20;

    private MemberCardBalanceBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCardActivity.class);
    }

    /**
     * Opens the pay code. The login, card and pay password checks of ShowQRCardActivity apply.
     */
    public static void openQRCard(Context context) {
        context.startActivity(ShowQRCardActivity.newIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_my_card);
        setupToolbar(binding, true);
        setToolbarTitle("电子卡包");
        binding.parkName.setText(UserManager.getInstance().getUser().getParkName());

        binding.rechargeBtn.setOnClickListener(this);
        binding.payBtn.setOnClickListener(this);
        binding.transferBtn.setOnClickListener(this);
        binding.scanBtn.setOnClickListener(this);
        binding.consumeListBtn.setOnClickListener(this);
        // Reload on the error mask repeats the same card info request that onResume sends.
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first show and again after every return, so the balance shown is
        // always the latest read.
        request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rechargeBtn) {
            startActivity(RechargeActivity.newIntent(this));
        } else if (v == binding.payBtn) {
            // Goes through openQRCard, the same entry other screens use for the pay code.
            openQRCard(this);
        } else if (v == binding.transferBtn) {
            startActivity(TransferAccountsActivity.newIntent(this));
        } else if (v == binding.scanBtn) {
            startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_REQUEST_CODE);
        } else if (v == binding.consumeListBtn) {
            startActivity(ConsumeListActivity.newIntent(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns something other than RESULT_OK and is ignored. On success the
        // intent is expected to carry a "result" extra.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            ScanResultRouter.handleScanResult(this, data.getExtras().getString("result"));
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Puts the mask into its error state, from which onReload retries.
        binding.loadingMaskView.showError();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();
        // Every request sent from this screen is a MemberCardInfoRequest, so the cast holds. The
        // binding then shows number and balance from the response.
        binding.setMemberCard((MemberCardInfoResponse) response);
    }
}
