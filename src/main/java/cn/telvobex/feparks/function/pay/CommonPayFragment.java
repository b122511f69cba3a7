/*
 * Shows a payment panel for an order passed in as a parcelable request and sends it to the server
 * with the chosen pay type. On view creation it asks the server which pay types the business
 * supports. If exactly one type is supported, it submits the order at once and marks autoSelected.
 * Otherwise it reveals the panel, where the user picks a type and presses buy. The order response
 * class follows payType, so onResponse can hand the result to PayManager and pop the fragment. The
 * type request, order submission, click handlers and error handling all read or change payType and
 * autoSelected.
 */
package cn.telvobex.feparks.function.pay;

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
import cn.telvobex.feparks.databinding.PayDialogBinding;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.CommonPayOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.CommonPayTypeRequest;
import cn.telvobex.feparks.model.protocol.pay.CommonPayTypeResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.protocol.pay.CommonPayOrderRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.PayManager;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

/**
 * FEParks
 * 支付界面Fragment
 */

public class CommonPayFragment extends BaseFragment implements View.OnClickListener{


    private PayDialogBinding binding;
    private CommonPayOrderRequest payVO;
    /**
     * Pay type code sent as pay_type: 2 wechat, 1 alipay, 3 yft, 4 ywt, as set in onClick. It
     * starts at 2 until applyPayTypes or a click changes it.
     */
    private int payType = 2;
    /**
     * Set once applyPayTypes picks the only supported type. It then suppresses the loading dialog,
     * keeps the loading mask shown and routes order errors to that mask.
     */
    private boolean autoSelected = false;
    private PayManager payHelper;

    /**
     * The request is stored under "PARAM_1", which onCreateView reads back into payVO.
     */
    public static CommonPayFragment newInstance( CommonPayOrderRequest payVO) {
        CommonPayFragment fragment = new CommonPayFragment();
        Bundle args = new Bundle();
        args.putParcelable("PARAM_1", payVO);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the business name is sent. The CommonPayTypeResponse branch of onResponse handles the
     * reply, and the mask's reload listener calls this again after an error.
     */
    private void requestPayTypes(){
        CommonPayTypeRequest request = new CommonPayTypeRequest();
        request.setBusiness_name(payVO.getBusiness_name());
        sendRequest(request,CommonPayTypeResponse.class);
     }


    /**
     * Copies the order fields from payVO into a fresh request, sending pay_type and total_fee as
     * strings.
     */
    private void submitPayOrder(){
        CommonPayOrderRequest request = new CommonPayOrderRequest();
        request.setBody(payVO.getBody());
        request.setBusiness_name(payVO.getBusiness_name());
        request.setOrder_no(payVO.getOrder_no());
        request.setPay_type(payType + "");
        request.setTotal_fee(payVO.getTotal_fee() + "");
        request.setNonce_str(payVO.getNonce_str());
        request.setSign(payVO.getSign());
        request.setBiz_info(payVO.getBiz_info());
        // The expected response class depends on payType, and onResponse uses that class to pick
        // the matching PayManager call.
        if (payType == 2) {
            sendRequest(request,GetPrepayIdResponse.class);
        } else if(payType == 1) {
            sendRequest(request,GenerateOrderResponse.class);
        }else if(payType == 3){
            sendRequest(request,YftOrderResponse.class);
        }
        // In the automatic path no dialog is needed, because the loading mask was left visible by
        // onResponse.
        if (!autoSelected) {
            showDefaultLoading();
        }
    }

    private void applyPayTypes(boolean support_wechat, boolean support_alipay, boolean support_yft) {
        // All three flags false, for example a server that reports none of them as "1".
        if (!support_wechat && !support_alipay&&!support_yft) {
            // 没付款方式, 退出
            closeFragment();
            ToastUtils.showToast("未找到可用的支付方式");
            return;
        }

        // For example, wechat only gives 2, which is submitted straight away without ever showing
        // the panel.
        int orignPayType = resolvePayType(support_wechat, support_alipay,support_yft);
        if (orignPayType != -1) {
            payType = orignPayType;
            autoSelected = true;
            submitPayOrder();
            return;
        }

        // Reached only when two or three types are supported.
        binding.panelLayout.setVisibility(View.VISIBLE);
        binding.totalFeeText.setText("¥" + payVO.getTotal_fee());
        binding.ordersDetailText.setText(payVO.getBody());

        // When wechat is hidden here, both alipay and yft are supported, so falling back to 1
        // keeps payType on a visible option.
        if (!support_wechat) {
            binding.wechatPayLayout.setVisibility(View.GONE);
            payType = 1;
        }
        if (!support_alipay) {
            binding.aliPayLayout.setVisibility(View.GONE);
        }
        if(!support_yft){
            binding.yftPayLayout.setVisibility(View.GONE);
        }
        // The ywt option is hidden in every case, because the type response carries no flag for
        // it.
        binding.ywtPayLayout.setVisibility(View.GONE);
    }

    /**
     * Moves the panel up from one of its own heights below to its resting place in 200 ms.
     */
    private Animation createSlideInAnimation() {
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        ta.setDuration(200);
        return ta;
    }

    private Animation createFadeInAnimation() {
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(300);
        return aa;
    }

    /**
     * fillAfter keeps the panel off-screen at the end instead of snapping back while the view is
     * torn down.
     */
    private Animation createSlideOutAnimation() {
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        ta.setDuration(200);
        ta.setFillAfter(true);
        return ta;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(300);
        aa.setFillAfter(true);
        return aa;
    }

    /**
     * Any exception from the fragment manager is printed and swallowed, so a late response or
     * click does not crash.
     */
    private void closeFragment() {
        try{
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到唯一可用的支付方式
     *
     * @return -1 没有或不止一种可用的支付方式
     */
    public int resolvePayType(boolean support_wechat, boolean support_alipay,boolean support_yft) {
          // Uses the same codes as onClick. Any combination with two or more true flags falls
          // through to -1.
          if(support_wechat && !support_alipay&&!support_yft) {
              return 2;
          }else if(support_alipay && !support_wechat&&!support_yft){
              return 1;
          }else if(support_yft && !support_wechat&&!support_alipay){
              return 3;
          }
          return -1;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Dismisses the loading dialog for every response kind, including the pay-type reply.
        dismissLoading();
        if(response instanceof CommonPayTypeResponse){
            CommonPayTypeResponse payTypeResponse = (CommonPayTypeResponse) response;
            // Only the exact string "1" counts as supported, and "1".equals also treats a null
            // field as unsupported.
            applyPayTypes("1".equals(payTypeResponse.getIs_support_wechat()), "1".equals(payTypeResponse.getIs_support_ali()),"1".equals(payTypeResponse.getIs_support_yft()));
            // With autoSelected, the mask stays up to cover the order request that applyPayTypes
            // has already sent.
            if (!autoSelected) {
                binding.loadingMaskView.hide();
            }
        }else if(response instanceof GenerateOrderResponse){
            GenerateOrderResponse orderResponse = (GenerateOrderResponse) response;
            // The fragment closes right after handing off to PayManager. The payment outcome is
            // not awaited here.
            payHelper.payAlipayOrder(orderResponse);
            closeFragment();
        }else if(response instanceof GetPrepayIdResponse){
            GetPrepayIdResponse prepayResponse = (GetPrepayIdResponse) response;
            payHelper.payWechatOrder(prepayResponse, WXPayEntryActivity.GENERAL);
            closeFragment();
        }else if(response instanceof YftOrderResponse){
            YftOrderResponse yftResponse = (YftOrderResponse) response;
            payHelper.payYftOrder(yftResponse);
            closeFragment();
        }
    }


    @Override
    protected void onRequestError(Request request, String errorCode, String errorMessage) {
        super.onRequestError(request, errorCode, errorMessage);
        // A failed order after a manual choice leaves the panel usable so buy can be pressed
        // again. A failed type request or automatic order shows the mask's error state, whose
        // reload repeats requestPayTypes.
        if (request instanceof CommonPayTypeRequest || autoSelected) {
            binding.loadingMaskView.showError();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case sets the matching payType and checks only its own box, so exactly one of the
        // four boxes is checked after a click.
        switch (view.getId()) {
            case R.id.wechat_pay_layout: // 微信支付
                payType = 2;
                binding.wechatCheckBox.setChecked(true);
                binding.aliCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.ali_pay_layout: // 支付宝支付
                payType = 1;
                binding.aliCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.yft_pay_layout: // YFT支付
                payType = 3;
                binding.yftCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.aliCheckBox.setChecked(false);
                binding.ywtCheckBox.setChecked(false);
                break;
            case R.id.ywt_pay_layout: // YWT支付
                payType = 4;
                binding.ywtCheckBox.setChecked(true);
                binding.wechatCheckBox.setChecked(false);
                binding.aliCheckBox.setChecked(false);
                binding.yftCheckBox.setChecked(false);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_common_fragment, container, false);
        // Hides any soft keyboard still open for the focused view of the host activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
        // This must run before requestPayTypes, which reads the business name from payVO.
        payVO = getArguments().getParcelable("PARAM_1");
        payHelper = new PayManager(getActivity());
        binding.panelLayout.startAnimation(createSlideInAnimation());
        binding.rootPanel.startAnimation(createFadeInAnimation());

        // This empty listener consumes taps on the panel, so they do not reach rootPanel, whose
        // listener closes the fragment.
        binding.panelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件, 不传给 rootPanel
            }
        });

        binding.rootPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //点击空白处关闭
                closeFragment();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        binding.wechatPayLayout.setOnClickListener(this);
        binding.aliPayLayout.setOnClickListener(this);
        binding.yftPayLayout.setOnClickListener(this);
        binding.ywtPayLayout.setOnClickListener(this);
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayOrder();
            }
        });

        // Issued on every view creation, so a recreated view asks for pay types again.
        requestPayTypes();

        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                requestPayTypes();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Log.e("BUG", "onDestroyView=========");

        // Exit animations start before super.onDestroyView while the binding's views still exist.
        binding.panelLayout.startAnimation(createSlideOutAnimation());
        binding.rootPanel.startAnimation(createFadeOutAnimation());
        super.onDestroyView();
    }
}
