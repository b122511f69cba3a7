/*
 * Shows one bill from a PayMessageVO passed as a Parcelable extra, with an optional button that
 * continues to the QR card screen. The back key, the OK button and the continue button all go
 * through exitPage. exitPage posts an IntHolder(3) event on EventBus, then finishes. If the bill
 * carries a reward, a reward dialog opens on top.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayMessageBinding;
import cn.telvobex.feparks.function.pay.reward.PayRewardDialog;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.model.vo.PayRewardVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;

import de.greenrobot.event.EventBus;

public class BillDetailActivity extends BaseActivity {
    private PayMessageBinding binding;
    /**
     * Read from the PARAM_1 extra in onCreate. It is false unless newIntentWithQrEntry was called
     * with true.
     */
    private boolean showQrEntry;

    public static Intent newIntent(Context context, PayMessageVO vo) {
        // The plain entry point, which hides the continue-to-QR button.
        return newIntentWithQrEntry(context, vo, false);
    }

    public static Intent newIntentWithQrEntry(Context context, PayMessageVO vo, boolean showQrEntry) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("BILL_KEY", vo);
        intent.putExtra("PARAM_1", showQrEntry);
        return intent;
    }

    private void exitPage() {
        // The event is posted before finish, so subscribers hear it on every exit path.
        EventBus.getDefault().post(new IntHolder(3));
        finish();
    }

    private void showRewardDialog(PayRewardVO rewardVO) {
        PayRewardDialog payRewardDialog = PayRewardDialog.newInstance(rewardVO);
        // Shown through the platform fragment manager under the tag rewardDialog.
        payRewardDialog.show(getFragmentManager(), "rewardDialog");
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the exit event is posted before the page closes.
        exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bill_detail_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.bill_detail));

        showQrEntry = getIntent().getBooleanExtra("PARAM_1", false);

        // The BILL_KEY extra must be present; getRewardVO below is called on it without a null
        // check.
        PayMessageVO payMessage = getIntent().getParcelableExtra("BILL_KEY");
        binding.setPayMessage(payMessage);

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        // Set before the listener is attached; when hidden, the button cannot be clicked.
        binding.payContinueButton.setVisibility(showQrEntry ? View.VISIBLE : View.GONE);

        binding.payContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen is started first, then this page posts its exit event and
                // finishes.
                startActivity(ShowQRCardActivity.newIntent(BillDetailActivity.this));
                exitPage();
            }
        });

        // The reward dialog opens only when the bill has a reward attached.
        if (payMessage.getRewardVO() != null)
            showRewardDialog(payMessage.getRewardVO());
        binding.okButton.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }
}
