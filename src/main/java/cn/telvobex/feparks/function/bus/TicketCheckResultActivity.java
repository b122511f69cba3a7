/*
 * Shows the outcome of one ticket check: a success or failure image and the message passed in the
 * intent. When the check succeeded and lastTicket is set, it posts DelayedEvent(7).
 * ShowTicketQRMainActivity answers that event by finishing, so leaving this screen does not return
 * to the QR pages.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApplyResultBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.support.component.BaseActivity;
import de.greenrobot.event.EventBus;

public class TicketCheckResultActivity extends BaseActivity{
    private ApplyResultBinding binding;

    /**
     * result, msg and lastTicket are stored under "PARAM_1", "PARAM_2" and "PARAM_3", which
     * onCreate reads back.
     */
    public static Intent newIntent(Context context,
                                   boolean result, String msg,
                                   boolean lastTicket) {
        Intent intent = new Intent(context, TicketCheckResultActivity.class);

        intent.putExtra("PARAM_1", result);
        intent.putExtra("PARAM_2", msg);
        intent.putExtra("PARAM_3", lastTicket);

        return intent;
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_ticket_check_result);
        setupToolbar(binding, true);
        mToolbar.setBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setToolbarTitle("手机验票");

        // A missing result extra counts as success, and a missing lastTicket extra counts as not
        // last.
        boolean result = getIntent().getBooleanExtra("PARAM_1", true);
        boolean lastTicket = getIntent().getBooleanExtra("PARAM_3", false);

        if (result)
            binding.resultImg.setImageResource(R.drawable.bus_check_success);
        else
            binding.resultImg.setImageResource(R.drawable.bus_check_fail);

        binding.msgTv.setText(getIntent().getStringExtra("PARAM_2"));

        // Both conditions are needed: a failed check, or a success on one of several tickets,
        // leaves the QR screen open.
        if (result && lastTicket)
            EventBus.getDefault().post(new DelayedEvent(7));
    }
}
