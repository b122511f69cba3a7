/*
 * Shows a payment reward popup built from a PayRewardVO that newInstance stores in the fragment
 * arguments under "PARAM". onCreateDialog reads the value back, fills the amount, title and
 * background image of the inflated layout, and wraps that view in an AlertDialog. A tap anywhere
 * on the view opens the reward's target when it names a method, then closes the dialog.
 * onCreateView clears the window background so only the layout itself is drawn.
 */
package cn.telvobex.feparks.function.pay.reward;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TotalFeeBinding;
import cn.telvobex.feparks.model.vo.PayRewardVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.StringUtils;

/* 支付有礼活动弹出对话框
 *
 */

public class PayRewardDialog extends RequestDialogFragment {

    /**
     * Assigned in onCreateDialog from the arguments; the click listener reads it only when tapped,
     * by which time it has been set.
     */
    private PayRewardVO reward;
    TotalFeeBinding binding;
    Dialog dialog;

    public static PayRewardDialog newInstance(PayRewardVO reward) {
        PayRewardDialog instance = new PayRewardDialog();
        final Bundle args = new Bundle();
        args.putParcelable("PARAM", reward);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_reward_dialog, null, false);
        // The listener is attached before reward is read, which is fine because reward is looked
        // up at tap time, not when the listener is created.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null reward or an empty method skips routing, but the dialog is dismissed in
                // every case.
                if (reward != null && StringUtils.isNotEmpty(reward.getMethod())) {
                    IntentRouter.startBySourceType(getActivity(), reward.getMethod(), reward.getResource_id());
                }
                dismiss();
            }
        });

        // A null value leaves the layout's default texts and image in place, but the dialog is
        // still built and shown.
        reward = getArguments().getParcelable("PARAM");
        if (reward != null) {
            binding.totalFeeTv.setText(StringUtils.formatAmountFromString(reward.getTotal_fee()));
            binding.tipText.setText(reward.getTitle());
            binding.setImageUrl(reward.getBackground_picture());
        }
        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the default window background with a transparent one so the popup shows only
        // the inflated layout's own drawing.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
