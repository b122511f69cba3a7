/*
 * Shows a panel where the user picks a quantity and a payment method for one points-mall item,
 * shows the running total, and hands the choice to a listener. newInstance stores the goods under
 * "PARAM". onCreateView reads the goods back, parses stock, price and points, draws the first
 * total, starts the enter animations and wires the listeners. Changing the count redraws the
 * total, and tapping a payment row updates payType and its icons. The buy button checks the input,
 * calls OnPayConfirmListener.onConfirm(payType, count) and pops the back stack. The goods'
 * exchange_type picks the mode: "0" is points only, "2" is money only, and anything else is points
 * plus money.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointMallPayBinding;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.CountSelectorView;

public class PointMallPayChooseFragment extends BaseFragment {
  private PointMallPayBinding binding;
  private int payType;// 1:支付宝 2:微信 3:逸付通，纯积分兑换时为0
  private OnPayConfirmListener listener;
  private PointGoodsVO goods;
  /**
   * Parsed once in onCreateView with parseIntOrZero. totalIntegral is the points cost of one unit,
   * and price is the money amount of one unit, which is passed to formatAmount after being
   * multiplied by the count.
   */
  private int stock;
  private int price;
  private int totalIntegral;

  /**
   * onCreateView reads the goods back from the "PARAM" argument, so creating the fragment any
   * other way leaves getArguments() null.
   */
  public static PointMallPayChooseFragment newInstance(PointGoodsVO goods) {
    PointMallPayChooseFragment fragment = new PointMallPayChooseFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("PARAM", goods);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setListeners() {
    // 拦截面板上的点击，避免触发外层的关闭
    binding.panelLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    // The root layout is the backdrop around the panel, so tapping outside the panel closes it.
    binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // Re-reads the count from the selector and redraws the total line for it.
    binding.countSelector.setOnCountSelectListener(new CountSelectorView.OnCountSelectListener() {
      @Override
      public void onCountSelected(int count) {
        updateTotal(binding.countSelector.getCount());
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

    binding.buyBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A zero quantity is rejected before the points and limit checks.
        if (binding.countSelector.getCount() == 0) {
          ToastUtils.showToast("购买数量必须大于0");
          return;
        }

        // Money-only goods (type "2") skip the points check. Example: available "500", per-unit
        // "200", count 3 gives 500 < 600, so the toast shows and nothing is confirmed.
        if (!"2".equals(goods.getExchange_type()) && StringUtils.parseIntOrZero(goods.getIntegral()) < binding.countSelector.getCount() * StringUtils.parseIntOrZero(goods.getSumIntegral())) {
          ToastUtils.showToast("积分不足");
          return;
        }

        // The listener fires and the panel closes only when checkLimit accepts the count.
        if (binding.countSelector.checkLimit(binding.countSelector.getCount())) {
          if (listener != null) {
            listener.onConfirm(payType, binding.countSelector.getCount());
          }
          // The panel closes even when no listener was set.
          dismiss();
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.point_mall_pay_choose_view, container, false);

    // Hides any soft keyboard left open by the host screen before the panel slides in.
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      View currentFocus = getActivity().getCurrentFocus();
      if (currentFocus != null) {
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
      }
    }
    // The goods must be loaded before updateTotal, which reads exchange_type.
    goods = getArguments().getParcelable("PARAM");

    stock = StringUtils.parseIntOrZero(goods.getStock_num());
    price = StringUtils.parseIntOrZero(goods.getNeedPrice());
    totalIntegral = StringUtils.parseIntOrZero(goods.getSumIntegral());

    // The first total uses whatever count the selector starts with.
    updateTotal(binding.countSelector.getCount());

    binding.countSelector.setLimits(stock, stock);

    binding.panelLayout.startAnimation(createSlideInAnimation());
    binding.rootLayout.startAnimation(createFadeInAnimation());
    setListeners();

    // Points-only goods get pay type 0, and every other type starts with pay type 2 until a row is
    // tapped.
    if ("0".equals(goods.getExchange_type())) {
      payType = 0;
    } else {
      payType = 2;
    }
    binding.remainingTipTv.setText("当前可用积分:" + goods.getIntegral());
    return binding.getRoot();
  }

  /**
   * Stores the code first. Only codes 1, 2 and 3 change icons: the chosen one goes coloured and
   * the other two go grey, and any other code leaves the icons as they were.
   */
  private void selectPayType(int payType) {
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

  /**
   * A null exchange type is treated as "0". Example: 200 points per unit and count 3 shows "共 600
   * 积分" with the pay rows hidden. Type "1" or an unknown type shows both the points product and
   * the formatted price times count.
   */
  private void updateTotal(int count) {
    switch (goods.getExchange_type() == null ? "0" : goods.getExchange_type()) {
      case "0":
        binding.payContainer.setVisibility(View.GONE);
        binding.payTypeTip.setText(Html.fromHtml("共 <font color='#36a6cf'>" + totalIntegral * count + "</font> 积分"));
        break;
      case "2":
        binding.payContainer.setVisibility(View.VISIBLE);
        binding.payTypeTip.setText(Html.fromHtml("选择支付方式，共 <font color='#36a6cf'>" + StringUtils.formatAmount(price * count) + " 元</font>"));
        break;
      case "1":
      default:
        binding.payContainer.setVisibility(View.VISIBLE);
        binding.payTypeTip.setText(Html.fromHtml("选择支付方式，共 <font color='#36a6cf'>" + totalIntegral * count + "</font>积分" + " + <font color='#36a6cf'> " + StringUtils.formatAmount(price * count) + "</font>元"));
        break;
    }
  }

  /**
   * Exit animations use fillAfter, so the panel and backdrop stay at their faded, slid-out end
   * state.
   */
  @Override
  public void onDestroyView() {
    Log.e("BUG", "onDestroyView=========");
    binding.panelLayout.startAnimation(createSlideOutAnimation());
    binding.rootLayout.startAnimation(createFadeOutAnimation());
    super.onDestroyView();
  }

  /**
   * Relies on this fragment sitting on the back stack. Any exception, including one from a missing
   * fragment manager, is printed rather than thrown.
   */
  private void dismiss() {
    try {
      getFragmentManager().popBackStack();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private Animation createSlideInAnimation() {
    // Moves from one full panel height below its place up to its place over 200 ms.
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
    animation.setDuration(200L);
    return animation;
  }

  private Animation createSlideOutAnimation() {
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
    animation.setDuration(200L);
    animation.setFillAfter(true);
    return animation;
  }

  /**
   * The backdrop fades in over 300 ms, longer than the 200 ms slide.
   */
  private Animation createFadeInAnimation() {
    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
    animation.setDuration(300L);
    return animation;
  }

  private Animation createFadeOutAnimation() {
    AlphaAnimation animation = new AlphaAnimation(1f, 0f);
    animation.setDuration(300L);
    animation.setFillAfter(true);
    return animation;
  }

  public interface OnPayConfirmListener {
    /**
     * payWay carries the same codes as payType, 0 to 3.
     */
    void onConfirm(int payWay, int count);
  }

  /**
   * Without a listener, confirming only closes the panel.
   */
  public void setListener(OnPayConfirmListener listener) {
    this.listener = listener;
  }
}
