/*
 * Shows a payment-channel picker as a fragment: a panel slides up over a fading backdrop, shows
 * the total fee passed to newInstance, and offers three channel rows. Each row calls
 * updatePayTypeIcons, which stores the chosen code in payType and swaps the icons so only that
 * channel is drawn in colour. The buy button hands payType to the registered PayTypeListener and
 * then pops the fragment off the back stack. Tapping the backdrop pops it without reporting
 * anything.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayChannelBinding;
import cn.telvobex.support.component.BaseFragment;

public class PayTypeDialog extends BaseFragment {
    private PayChannelBinding binding;

    /**
     * Selected channel code: 1 for the zhifubao row, 2 for weChat and 3 for yft. It starts at 1,
     * so pressing buy without tapping a row reports 1, while the icons stay as the layout draws
     * them until a row is tapped.
     */
    private int payType = 1;

    private PayTypeListener listener;

    private Animation slideInAnimation() {
        // Moves the panel from one full own-height below its place (the y delta is 1f relative to
        // itself) up to its laid-out position over 200 ms.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(200);

        return slide;
    }

    /**
     * Stores the fee text under "PARAM_1", which onCreateView reads back from the arguments, so
     * build the dialog through this method rather than the plain constructor.
     */
    public static PayTypeDialog newInstance(String totalFee) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_1", totalFee);
        dialog.setArguments(bundle);
        return dialog;
    }

    private Animation fadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Records the code and recolours the icons. A code other than 1, 2 or 3 still changes payType
     * but leaves every icon as it was. binding must already be inflated, so this only runs from
     * the row clicks set up in onCreateView.
     */
    private void updatePayTypeIcons(int payType) {
        this.payType = payType;
        if (payType == 2) {
            binding.weChatIcon.setImageResource(R.drawable.icon_weixin);
            binding.zhifubaoIcon.setImageResource(R.drawable.icon_zhifubao_gray);
            binding.yftIcon.setImageResource(R.drawable.icon_yft_gray);
        } else if (payType == 1) {
            binding.zhifubaoIcon.setImageResource(R.drawable.icon_zhifubao);
            binding.weChatIcon.setImageResource(R.drawable.icon_weixin_gray);
            binding.yftIcon.setImageResource(R.drawable.icon_yft_gray);
        } else if (payType == 3) {
            binding.yftIcon.setImageResource(R.drawable.icon_yft);
            binding.weChatIcon.setImageResource(R.drawable.icon_weixin_gray);
            binding.zhifubaoIcon.setImageResource(R.drawable.icon_zhifubao_gray);
        }
    }

    private Animation slideOutAnimation() {
        // Mirror of the slide-in: moves the panel down by its own height. setFillAfter keeps the
        // panel at the end position instead of snapping back when the 200 ms run finishes.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        return slide;
    }

    private Animation fadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Any exception from the fragment manager is printed and swallowed so a click cannot crash the
     * screen. popBackStack throws, for example, when called after the activity has saved its
     * state.
     */
    private void closeFragment() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bus_pay_type_choose_view, container, false);

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes a soft keyboard left open by the previous screen, using the focused view's window
        // token. If no view has focus there is no token, and the step is skipped.
        if (imm.isActive()) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

        binding.totalFeeText.setText(getArguments().getString("PARAM_1"));

        // Both entry animations start together: the panel slides for 200 ms while the backdrop
        // fades in over 300 ms.
        binding.panel.startAnimation(slideInAnimation());
        binding.rootLayout.startAnimation(fadeInAnimation());

        // The empty listener makes the panel consume its own taps, so they never reach rootLayout,
        // whose listener would close the dialog.
        binding.panel.setOnClickListener(view -> {
            // do nothing
        });

        binding.rootLayout.setOnClickListener(view -> {
            closeFragment();
        });

        binding.yftLayout.setOnClickListener(view -> updatePayTypeIcons(3));

        binding.weChatLayout.setOnClickListener(view -> updatePayTypeIcons(2));

        binding.zhifubaoLayout.setOnClickListener(view -> updatePayTypeIcons(1));

        // The listener is optional; without one the button only closes the dialog.
        binding.buyButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPayTypeSelected(payType);
            }
            closeFragment();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Log.e("", "onDestroyView=========");
        // Starts the exit animations on the views before the superclass tears the view down.
        binding.panel.startAnimation(slideOutAnimation());
        binding.rootLayout.startAnimation(fadeOutAnimation());
        super.onDestroyView();
    }

    /**
     * Receives the payType code (1, 2 or 3) when the buy button is pressed.
     */
    public interface PayTypeListener {
        void onPayTypeSelected(int payType);
    }
}
