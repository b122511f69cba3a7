/*
 * Two-step overlay guide. It first shows the pay layout and its tip; the first switchTip, from a
 * tap or a back press, swaps them for the find layout and its tip, and the second call finishes
 * the screen. Routing back through switchTip means back advances the steps instead of leaving
 * early.
 */
package cn.telvobex.feparks.function.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayHomeBaseBinding;

public class UserGuideV3Activity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, UserGuideV3Activity.class);
    }

    public PayHomeBaseBinding binding;

    @Override
    public void onBackPressed() {
        switchTip(binding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_guide_v3);
    }

    public void switchTip(View view) {
        // The current step is held only in view visibility, so the layout's initial visibility
        // decides which step comes first.
        if (binding.payLayout.getVisibility() == View.VISIBLE) {
            binding.payLayout.setVisibility(View.GONE);
            binding.payTipLayout.setVisibility(View.GONE);
            binding.findLayout.setVisibility(View.VISIBLE);
            binding.findTipLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
