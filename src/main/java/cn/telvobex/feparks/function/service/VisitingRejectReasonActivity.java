/*
 * Shows the rejection reason passed in its intent, in the reason_text view.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReasonDialogBinding;

public class VisitingRejectReasonActivity extends AppCompatActivity {

    /**
     * Despite its name, the extra under this key carries the reason text, not an id.
     */
    public static String EXTRA_ID_KEY = "ID_KEY";

    private String rejectReason;

    public ReasonDialogBinding binding;

    public static Intent newIntent(Context c ,String reason) {
        Intent intent = new Intent(c,VisitingRejectReasonActivity.class);
        intent.putExtra(EXTRA_ID_KEY,reason);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null if the extra is missing, so the text view is then set to
        // null.
        rejectReason = getIntent().getStringExtra(EXTRA_ID_KEY);
        binding = DataBindingUtil.setContentView(this, R.layout.service_visiting_reject_reason);
        binding.reasonText.setText(rejectReason);
    }

    /**
     * Takes a View so it fits the signature of a click handler; it just closes the screen.
     */
    public void close(View view){
        finish();
    }
}
