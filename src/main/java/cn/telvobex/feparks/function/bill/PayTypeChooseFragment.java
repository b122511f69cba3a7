/*
 * Shows a bottom panel where the user picks one of up to four payment options for an order and
 * confirms with a buy button. newInstance packs the total fee, order detail text and four enable
 * flags into the arguments, and onCreateView later reads them back through applyArguments once the
 * binding exists. Option taps update payType and keep at most one checkbox checked. The buy button
 * passes payType to the listener and then pops the back stack. Tapping the backdrop or the close
 * button pops without reporting. The listener must be set before buy is tapped, or the choice is
 * dropped.
 */
package cn.telvobex.feparks.function.bill;

import android.app.Activity;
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
import cn.telvobex.feparks.databinding.PayMethodDialogBinding;
import cn.telvobex.support.component.BaseFragment;

public class PayTypeChooseFragment extends BaseFragment implements View.OnClickListener {
    private PayMethodDialogBinding binding;
    private OnPayTypeChosenListener listener;
    /**
     * If no option is tapped, buy reports 2, the code the wechat layout sets. When that layout is
     * hidden, applyArguments sets the code of the first option still shown, or 0 if none is.
     */
    private int payType = 2;

    /**
     * The flags map in order to PARAM_3 to PARAM_6 and enable the wechat, ali, yft and ywt
     * layouts. Nothing checks that at least one of them is true.
     */
    public static PayTypeChooseFragment newInstance(String totalFee, String orderDetail, boolean wechatPay, boolean aliPay, boolean yftPay, boolean ywtPay) {
        PayTypeChooseFragment payTypeChooseFragment = new PayTypeChooseFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_1", totalFee);
        args.putString("PARAM_2", orderDetail);
        args.putBoolean("PARAM_3", wechatPay);
        args.putBoolean("PARAM_4", aliPay);
        args.putBoolean("PARAM_5", yftPay);
        args.putBoolean("PARAM_6", ywtPay);
        payTypeChooseFragment.setArguments(args);
        return payTypeChooseFragment;
    }

    /**
     * Needs the arguments from newInstance and an inflated binding, which is why onCreateView
     * calls it last.
     */
    private void applyArguments() {
        binding.totalFeeText.setText(getArguments().getString("PARAM_1"));
        binding.ordersDetailText.setText(getArguments().getString("PARAM_2"));
        if (!getArguments().getBoolean("PARAM_3")) {
            binding.wechatPayLayout.setVisibility(View.GONE);
            // Falls back in the order ali, yft, ywt; with wechat and ali off and yft on, payType
            // becomes 3. Only the code changes here and no checkbox is set.
            payType = getArguments().getBoolean("PARAM_4") ? 1 : getArguments().getBoolean("PARAM_5") ? 3 : getArguments().getBoolean("PARAM_6") ? 4 : 0;
        }

        if (!getArguments().getBoolean("PARAM_4")) {
            binding.aliPayLayout.setVisibility(View.GONE);
        }

        if (!getArguments().getBoolean("PARAM_5")) {
            binding.yftPayLayout.setVisibility(View.GONE);
        }

        if (!getArguments().getBoolean("PARAM_6")) {
            binding.ywtPayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the panel from one full panel height below its place up to its place over 200 ms.
     */
    private Animation createSlideInAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    /**
     * Runs 300 ms, so the backdrop finishes fading after the panel has stopped sliding.
     */
    private Animation createFadeInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    /**
     * fillAfter keeps the panel at its final position, one full height down, instead of snapping
     * back when the animation ends.
     */
    private Animation createSlideOutAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * Pops the top back stack entry, so it removes this panel only if the panel was added with
     * addToBackStack. Any exception is printed and swallowed, and the panel stays.
     */
    private void close() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnPayTypeChosenListener(OnPayTypeChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each case sets its own code and checkbox and clears the other three. Views with other
        // ids fall to default and change nothing.
        switch (view.getId()) {
            case R.id.wechat_pay_layout:
                payType = 2;
                binding.wechatCheckBox.setChecked(true);
                binding.aliCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.ali_pay_layout:
                payType = 1;
                binding.aliCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.yft_pay_layout:
                payType = 3;
                binding.yftCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.aliCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.ywt_pay_layout:
                payType = 4;
                binding.ywtCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.aliCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_pay_type_choose_view, container, false);

        // Hides the soft keyboard of the view that has focus, if any, so it does not cover the
        // panel.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View currentFocusedView = getActivity().getCurrentFocus();
            if (currentFocusedView != null) {
                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }

        binding.panelLayout.startAnimation(createSlideInAnimation());
        binding.rootPanel.startAnimation(createFadeInAnimation());

        binding.panelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // prevent closing the dialog
            }
        });
        // A tap on the backdrop outside the panel closes without calling the listener.
        binding.rootPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.wechatPayLayout.setOnClickListener(this);
        binding.aliPayLayout.setOnClickListener(this);
        binding.yftPayLayout.setOnClickListener(this);
        binding.ywtPayLayout.setOnClickListener(this);

        // Reports the choice before closing. Without a listener, the panel still closes and the
        // choice is lost.
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayTypeChosen(payType);
                }
                close();
            }
        });

        applyArguments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        Log.e("BUG", "onDestroyView=========");
        // Plays the exit animations on the panel and the backdrop as the view is torn down. The
        // fade and slide keep their end state through fillAfter.
        binding.panelLayout.startAnimation(createSlideOutAnimation());
        binding.rootPanel.startAnimation(createFadeOutAnimation());

        super.onDestroyView();
    }

    /**
     * Receives one of the codes 1 to 4 set in onClick, or the default from payType.
     */
    public interface OnPayTypeChosenListener {
        void onPayTypeChosen(int payType);
    }
}
