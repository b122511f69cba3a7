/*
 * Shows a bottom panel for choosing a payment method and a purchase count, and reports the choice
 * to an OnBuyListener. newInstance stores the unit fee and two count limits in the arguments;
 * onCreateView reads them back, hands the limits to the CountSelectorView and keeps the total text
 * equal to fee times the selected count. Payment rows call selectPayType, preset rows set the
 * selector's count, and the buy button validates the count before calling the listener and popping
 * the back stack. Tapping the root area outside the panel also pops the back stack.
 */
package cn.telvobex.feparks.function.rushbuy.dialogs;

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
import cn.telvobex.feparks.databinding.CountSelectorPayBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.CountSelectorView;

public class BuyCountFragment extends BaseFragment {
    /**
     * Price of one unit; it is only used as a multiplier of the count in updateTotal.
     */
    private int fee;
    /**
     * countLimit and remainingLimit both go to the selector's setLimits, and the addFiftyCountText
     * row chooses between them.
     */
    private int countLimit;
    private int remainingLimit;
    // 1: Alipay, 2: WeChat, 3: YFT
    private int payType = 2;

    private OnBuyListener listener;
    private CountSelectorPayBinding binding;

    public BuyCountFragment() {
    }

    public static BuyCountFragment newInstance(int fee, int countLimit, int remainingLimit) {
        BuyCountFragment fragment = new BuyCountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FEE", fee);
        bundle.putInt("COUNT_LIMIT", countLimit);
        bundle.putInt("REMAINING_LIMIT", remainingLimit);
        fragment.setArguments(bundle);

        return fragment;
    }

    private Animation createSlideInAnimation() {
        // Y moves from 1 (one full panel height below) to 0, so the panel slides up into place.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        return animation;
    }

    private Animation createSlideOutAnimation() {
        // The reverse of the slide-in: Y goes from 0 to one panel height below, and setFillAfter
        // keeps the panel at that end position instead of jumping back.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setFillAfter(true);

        return animation;
    }

    /**
     * Closes by popping the top back-stack entry rather than removing this fragment directly; any
     * exception is printed and swallowed so the click handler does not throw.
     */
    private void closeFragment() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Animation createFadeInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rush_buy_pay_type_and_buy_count_choose_view, container, false);

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard; with no focused view there is no window token to pass, so the
        // keyboard is left as it is.
        if (imm.isActive()) {
            View currentFocusedView = getActivity().getCurrentFocus();
            // 收起ime
            if (null != currentFocusedView) {
                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0); }
        }

        fee = getArguments().getInt("FEE");
        countLimit = getArguments().getInt("COUNT_LIMIT");
        remainingLimit = getArguments().getInt("REMAINING_LIMIT");

        // Shows the total for whatever count the selector starts with, before any listener is
        // attached.
        updateTotal(binding.countSelectorView.getCount());

        binding.countSelectorView.setLimits(countLimit, remainingLimit);

        binding.panelLayout.startAnimation(createSlideInAnimation());
        binding.rootLayout.startAnimation(createFadeInAnimation());

        // The empty listener makes the panel clickable, so taps on it are consumed there instead
        // of reaching rootLayout, whose listener closes the fragment.
        binding.panelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        binding.countSelectorView.setOnCountSelectListener(new CountSelectorView.OnCountSelectListener() {
            @Override
            public void onCountSelected(int count) {
                // Reads the count back from the selector instead of using the callback argument,
                // then recomputes the total.
                updateTotal(binding.countSelectorView.getCount());
            }
        });

        binding.yftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(3);
            }
        });

        binding.weChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(2);
            }
        });

        binding.zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(1);
            }
        });

        binding.addFiveCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presets are set without checking countLimit or remainingLimit here; the buy
                // button's checkLimit call runs before any purchase.
                binding.countSelectorView.setCount(5);
            }
        });

        binding.addTenCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.countSelectorView.setCount(10);
            }
        });

        binding.addTwentyCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.countSelectorView.setCount(20);
            }
        });

        binding.addFiftyCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the largest allowed count. Example: countLimit 50 and remainingLimit 12
                // show a toast with 12 chances left and set 12; remainingLimit 0 shows a
                // limit-reached toast and leaves the count unchanged; countLimit 50 and
                // remainingLimit 80 set 50.
                if(remainingLimit < countLimit){
                    if(remainingLimit == 0){
                        ToastUtils.showToast("此商品限制抢购次数,你的购买次数达到上限");
                    }else{
                        ToastUtils.showToast("此商品限制抢购次数,你只剩下 "+remainingLimit+" 次机会");
                        binding.countSelectorView.setCount(remainingLimit);
                    }
                }else {
                    binding.countSelectorView.setCount(countLimit);
                }

            }
        });

        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero count is rejected with a toast before the limit check, so checkLimit only
                // sees positive counts.
                if (binding.countSelectorView.getCount() == 0) {
                    ToastUtils.showToast("购买数量必须大于0");
                    return;
                }

                // A failed limit check just returns; the panel stays open so the user can change
                // the count.
                if(binding.countSelectorView.checkLimit(binding.countSelectorView.getCount()) == false){
                    return;
                }

                // The listener is called before closeFragment, so it runs while this fragment is
                // still attached; with no listener the panel still closes.
                if (listener != null) {
                    listener.onBuy(payType, binding.countSelectorView.getCount());
                }
                closeFragment();
            }
        });

        return binding.getRoot();
    }

    /**
     * Stores the code and shows the chosen row's colored icon with the other two grayed; a code
     * other than 1, 2 or 3 changes payType but no icons.
     */
    private void selectPayType(int type) {
        payType = type;
        if (type == 2) {
            binding.weChatIconView.setImageResource(R.drawable.icon_weixin);
            binding.zhifubaoIconView.setImageResource(R.drawable.icon_zhifubao_gray);
            binding.yftIconView.setImageResource(R.drawable.icon_yft_gray);
        } else if (type == 1){
            binding.zhifubaoIconView.setImageResource(R.drawable.icon_zhifubao);
            binding.weChatIconView.setImageResource(R.drawable.icon_weixin_gray);
            binding.yftIconView.setImageResource(R.drawable.icon_yft_gray);
        } else if (type == 3){
            binding.yftIconView.setImageResource(R.drawable.icon_yft);
            binding.weChatIconView.setImageResource(R.drawable.icon_weixin_gray);
            binding.zhifubaoIconView.setImageResource(R.drawable.icon_zhifubao_gray);
        }
    }

    @Override
    public void onDestroyView() {
        Log.e("BUG", "onDestroyView=========");

        binding.panelLayout.startAnimation(createSlideOutAnimation());
        binding.rootLayout.startAnimation(createFadeOutAnimation());
        super.onDestroyView();
    }

    private void updateTotal(int count){
        // fee * count is int arithmetic: fee 150 and count 4 give 600, which is then formatted;
        // products past Integer.MAX_VALUE wrap around.
        binding.totalFeeText.setText(StringUtils.formatAmount(fee * count));
    }

    /**
     * payType is 1, 2 or 3 as listed on the field; count is above zero and has passed checkLimit.
     */
    public interface OnBuyListener {
        void onBuy(int payType, int count);
    }
}
