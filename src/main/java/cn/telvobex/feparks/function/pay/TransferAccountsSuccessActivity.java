/*
 * Shows the receipt of a finished transfer from the Intent extras set by createIntent, and posts
 * an IntHolder(3) event on the default EventBus during creation. The transfer number, fee in
 * cents, payee nickname and remark are read back under the same literal keys used to build the
 * Intent.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferSuccessBinding;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;

public class TransferAccountsSuccessActivity extends BaseActivity {

    private TransferSuccessBinding binding;

    public static Intent createIntent(Context context, String transfer_no, String total_fee, String nickname, String remarks) {
        Intent intent = new Intent(context, TransferAccountsSuccessActivity.class);
        intent.putExtra("transfer_no", transfer_no);
        intent.putExtra("total_fee", total_fee);
        intent.putExtra("nickname", nickname);
        intent.putExtra("REMARK", remarks);
        return intent;

    }

    private void showDetails(){
        // total_fee is given in cents
        float payMount = Float.parseFloat(getIntent().getStringExtra("total_fee"))/100;
        binding.totalFee.setText(String.format(getString(R.string.pay_transfer_money), payMount));
        binding.billNo.setText(getIntent().getStringExtra("transfer_no"));
        binding.nickname.setText(getIntent().getStringExtra("nickname"));
        binding.remark.setText(getIntent().getStringExtra("REMARK"));
    }

    /**
     * Click handler with a View parameter that only closes the screen.
     */
    public void finish(View view) {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.transfer_accounts_success_activity);

        setupToolbar(binding, true);
        setToolbarTitle("支付成功");
        showDetails();
        // The event is posted once per onCreate, so if the activity is recreated it is posted
        // again.
        EventBus.getDefault().post(new IntHolder(3));

    }
}
