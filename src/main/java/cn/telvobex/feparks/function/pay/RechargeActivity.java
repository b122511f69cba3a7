/*
 * Lets the user top up their balance by picking one of nine fixed amounts and then a payment
 * channel. A tap on the tip view opens PayTypeChooseFragment, and the choice leads to a server
 * order request for Alipay or WeChat, or to a web page for type 4. onResponse stores the trade
 * number and passes the server's order data to the matching SDK on a worker thread. The Alipay
 * result comes back through RechargeHandler on the main thread. EventBus events can cancel the
 * pending trade, or close this screen once RechargeResultActivity opens.
 */
package cn.telvobex.feparks.function.pay;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RadioOptionsBinding;
import cn.telvobex.feparks.function.bill.PayTypeChooseFragment;
import cn.telvobex.feparks.model.holder.CancelPayEvent;
import cn.telvobex.feparks.model.holder.CardAppliedEvent;
import cn.telvobex.feparks.model.protocol.CancelPayRequest;
import cn.telvobex.feparks.model.protocol.GenerateOrderRequest;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdRequest;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.utils.AppUtils;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.dialog.PayConfirmDialog;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

@ActivityConfig(needLogin = true, needCard = true)
public class RechargeActivity extends BaseActivity {
    private RadioOptionsBinding binding;
    public static String aliKey = "ALI_KEY";
    public static String weChatKey = "WE_CHAR_KEY";

    /**
     * Worker thread that runs the blocking Alipay call; it is kept in a field so onDestroy can
     * interrupt it.
     */
    private Thread alipayThread;
    /**
     * Created in onCreate on the main thread, so messages posted from the Alipay worker are
     * handled on the UI thread.
     */
    private RechargeHandler handler;
    private IWXAPI wxApi;
    /**
     * Trade number from the most recent order response, which cancelPay sends; it stays null until
     * the first order response arrives.
     */
    private String outTradeNo;
    private UserVO user;


    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    /**
     * The three flags are read once in onCreate. Only the exact string "1" turns a channel on,
     * both for icon visibility and for the options offered in the chooser.
     */
    private String alipayFlag;
    private String yftFlag;
    private String wechatFlag;

    /**
     * Created in onCreate before bindListeners, which sets its listener. It is shown with the
     * user's park name by the three rechargeBy click handlers.
     */
    private PayConfirmDialog payDialog;

    /**
     * Runs after bindListeners, so checking radio6 here already goes through the change listener.
     * The explicit showAmount(30) fills the labels first in any case.
     */
    private void initViews() {
        ThemeDrawables.styleRadioButton(binding.radio5);
        ThemeDrawables.styleRadioButton(binding.radio8);
        ThemeDrawables.styleRadioButton(binding.radio6);
        ThemeDrawables.styleRadioButton(binding.radio1);
        ThemeDrawables.styleRadioButton(binding.radio4);
        ThemeDrawables.styleRadioButton(binding.radio9);
        ThemeDrawables.styleRadioButton(binding.radio7);
        ThemeDrawables.styleRadioButton(binding.radio3);
        ThemeDrawables.styleRadioButton(binding.radio2);
        binding.tipTv.setBackgroundColor(ThemeDrawables.getTextColor());
        showAmount(30);
        binding.radio6.setChecked(true);

        // A channel icon is hidden unless its flag is exactly "1", so a null flag hides it too.
        if (!"1".equals(alipayFlag)) {
            binding.icon3.setVisibility(View.GONE);
        }
        if (!"1".equals(yftFlag)) {
            binding.icon1.setVisibility(View.GONE);
        }
        if (!"1".equals(wechatFlag)) {
            binding.icon2.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep a
     * finished activity alive. If the activity has already been collected, the message is dropped.
     */
    private static class RechargeHandler extends Handler {
        private final WeakReference<RechargeActivity> activityRef;

        public RechargeHandler(RechargeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            RechargeActivity activity = activityRef.get();
            if (activity == null) return;


            // Only what == 1 is handled, which is the Alipay result posted by startAlipayPay; any
            // other code is ignored.
            switch (msg.what) {
                case 1: {
                    // The raw SDK result string is parsed into AliPayResult, and only its status
                    // decides the outcome.
                    AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
                    String resultInfo = aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The result screen posts CardAppliedEvent when it opens, so this activity
                        // also finishes behind it.
                        activity.startActivity(RechargeResultActivity.newIntent(activity));
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 不做提示
                        } else {
                            //6001:用户取消，取消支付流水
                            if (TextUtils.equals(resultStatus, "6001")) {
                                // Releases the server-side trade through outTradeNo before telling
                                // the user.
                                activity.cancelPay();
                                Toast.makeText(activity, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，或者系统返回的错误
                                if (AppUtils.isAlipayInstalled(activity)) {
                                    Toast.makeText(activity, R.string.error_pay, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "请安装支付宝客户端!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * PayTask.pay blocks until the user finishes, so it runs on a new thread. The result string is
     * wrapped in a what = 1 message and posted to handler, which handles it on the main thread.
     */
    private void startAlipayPay(final GenerateOrderResponse response) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                String result = alipay.pay(response.getOrderInfo(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * registerApp uses PayConfig.appId, which onResponse sets from the prepay response just before
     * calling here. The PayReq is filled field by field from that response and sent through wxApi.
     * WXPayEntryActivity.CURRENT_TYPE is then set to YFT_RECHARGE, a static field that this class
     * shares with that activity.
     */
    private void startWeChatPay(final GetPrepayIdResponse response) {
        wxApi.registerApp(PayConfig.appId);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = response.getAppid();
                request.partnerId = response.getMch_id();
                request.prepayId = response.getPrepay_id();
                request.nonceStr = response.getNonce_str();
                request.timeStamp = response.getTimestamp();
                request.packageValue = response.getPackageValue();
                request.sign = response.getSign();

                wxApi.sendReq(request);
                WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.YFT_RECHARGE;
            }
        };

        wechatPayThread = new Thread(payRunnable);
        wechatPayThread.start();
    }

    private Thread wechatPayThread;

    /**
     * Must run after payDialog is created in onCreate, because it calls payDialog.setListener.
     */
    private void bindListeners() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to the same amount that getSelectedAmount returns for it, so
                // the two switches must be kept in step. An id that is not listed leaves the
                // labels unchanged.
                switch (checkedId) {
                    case R.id.ten:
                        showAmount(10);
                        break;
                    case R.id.twenty:
                        showAmount(20);
                        break;
                    case R.id.thirty:
                        showAmount(30);
                        break;
                    case R.id.fifty:
                        showAmount(50);
                        break;
                    case R.id.one_hundred:
                        showAmount(100);
                        break;
                    case R.id.two_hundred:
                        showAmount(200);
                        break;
                    case R.id.three_hundred:
                        showAmount(300);
                        break;
                    case R.id.four_hundred:
                        showAmount(400);
                        break;
                    case R.id.five_hundred:
                        showAmount(500);
                        break;
                }
            }
        });

        payDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });

        // The tip view is the pay trigger: it opens the chooser with the currently checked amount.
        binding.tipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayTypeChooser(getSelectedAmount());
            }
        });
    }

    /**
     * Shows the chosen amount and the balance after the top-up, worked in hundredths. For example,
     * balance "1,234.50" loses its comma and becomes 123450 after multiplying by 100; adding 30 ×
     * 100 gives 126450, which goes to StringUtils.formatAmount. intValue drops any digits below a
     * hundredth. If the stored balance is null or cannot be parsed, the exception is caught and
     * the raw balance text is shown instead.
     */
    private void showAmount(int amount) {
        binding.setOption5(amount + "元");

        try {
            BigDecimal balance = new BigDecimal(PayUtils.getBalance().replaceAll(",", ""));
            int newBalance = amount * 100 + balance.multiply(new BigDecimal(100)).intValue();
            binding.setOption4(StringUtils.formatAmount(newBalance));
        } catch (Exception e) {
            e.printStackTrace();
            binding.setOption4(PayUtils.getBalance());
        }
    }

    /**
     * The WeChat app must be installed, so that check comes before any server call. total_fee is
     * the amount times 100, so 30 becomes "3000", while the Alipay order sends the plain amount.
     * The loading dialog is later hidden by onResponse or onFailure.
     */
    private void requestWeChatPrepay() {
        boolean isPaySupported = wxApi.isWXAppInstalled();

        if (isPaySupported) {
            GetPrepayIdRequest request = new GetPrepayIdRequest();
            request.setTotal_fee("" + getSelectedAmount() * 100);
            request(request, GetPrepayIdResponse.class);
            showLoadingDialog();
        } else {
            Toast.makeText(this, "请安装微信客户端!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 4 opens RequestHelper's prepay page in WebViewActivity with a string like
     * "openKey=<encoded>&amount=30". Type 2 is WeChat and type 1 is Alipay; any other value does
     * nothing.
     */
    private void onPayTypeSelected(int payType) {
        if (payType == 4) {
            StringBuffer sb = new StringBuffer();
            sb.append("openKey=").append(OpenKeyUtils.encodeOpenKey());
            sb.append("&amount=").append(getSelectedAmount());
            startActivity(WebViewActivity.newIntent(this, RequestHelper.getPrePayUrl(), sb.toString(), "一网通支付"));
        } else if (payType == 2) {
            requestWeChatPrepay();
        } else if (payType == 1) {
            requestAlipayOrder();
        }
    }

    /**
     * Sends total_fee as the plain amount, for example "30". The reply goes to onResponse, which
     * starts the Alipay SDK.
     */
    private void requestAlipayOrder() {
        GenerateOrderRequest request = new GenerateOrderRequest();
        request.setTotal_fee("" + getSelectedAmount());
        request(request, GenerateOrderResponse.class);
        showLoadingDialog();
    }

    /**
     * Releases the current trade on the server. The reply is a plain Response, which onResponse
     * handles only by hiding the loading dialog. A failure here shows nothing, because onFailure
     * reacts only to the two order requests.
     */
    private void cancelPay() {
        CancelPayRequest request = new CancelPayRequest();
        request.setOut_trade_no(outTradeNo);
        request(request, Response.class);
    }

    /**
     * Falls back to 30 when the checked id is thirty or matches no case, which includes having
     * nothing selected.
     */
    private int getSelectedAmount() {
        int selectedAmount = 30;
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.ten: {
                selectedAmount = 10;
                break;
            }
            case R.id.twenty: {
                selectedAmount = 20;
                break;
            }
            case R.id.thirty:
                break;
            case R.id.fifty:
                selectedAmount = 50;
                break;
            case R.id.one_hundred:
                selectedAmount = 100;
                break;
            case R.id.two_hundred:
                selectedAmount = 200;
                break;
            case R.id.three_hundred:
                selectedAmount = 300;
                break;
            case R.id.four_hundred:
                selectedAmount = 400;
                break;
            case R.id.five_hundred:
                selectedAmount = 500;
                break;
        }

        return selectedAmount;
    }

    /**
     * Builds the chooser with a price label such as "¥30.00", a description holding the stored
     * user id and the amount, and channel switches taken from the flags, where only "1" turns a
     * channel on. The fragment is added over the content view and put on the back stack, so Back
     * removes it. commitAllowingStateLoss avoids an exception when the activity state has already
     * been saved. The listener set after the commit forwards the choice to onPayTypeSelected.
     */
    public void showPayTypeChooser(int amount) {
        PayTypeChooseFragment fragment = PayTypeChooseFragment.newInstance("¥" + amount + ".00", "e卡通卡号" + PayUtils.getStoredUserId() + "充值" + amount + "元", "1".equals(yftFlag), "1".equals(alipayFlag), false, "1".equals(wechatFlag));
        fragment.setOnPayTypeChosenListener(new PayTypeChooseFragment.OnPayTypeChosenListener() {
            @Override
            public void onPayTypeChosen(int payType) {
            }
        });

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();

        fragment.setOnPayTypeChosenListener(new PayTypeChooseFragment.OnPayTypeChosenListener() {
            @Override
            public void onPayTypeChosen(int payType) {
                onPayTypeSelected(payType);
            }
        });
    }

    public void close(View view) {
        finish();
    }

    /**
     * The handler must exist before any payment can start, and the flags are read before initViews
     * uses them. The order is binding first, then payDialog, then bindListeners, then initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.handler = new RechargeHandler(this);

        this.alipayFlag = PayUtils.isAliOpen();
        this.yftFlag = PayUtils.getDefaultFlag();
        this.wechatFlag = PayUtils.isYwtOpen();

        this.binding = DataBindingUtil.setContentView(this, R.layout.pay_recharge);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.recharge));
        setStatusBarColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setToolbarBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        // Created without an app id; the id is registered later in startWeChatPay, once the server
        // has supplied it.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        binding.setOption3(PayUtils.getStoredUserId());
        binding.setOption1(PayUtils.getBalance());
        binding.setOption2(UserManager.getInstance().getUser().getParkName());
        payDialog = new PayConfirmDialog(this);

        // The stored user supplies the park name that payDialog shows.
        user = UserManager.getInstance().getUser();
        bindListeners();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Only the Alipay worker thread is interrupted here.
        super.onDestroy();
        if (alipayThread != null) {
            alipayThread.interrupt();
        }
    }

    /**
     * A CancelPayEvent posted from anywhere in the app releases the current trade through
     * outTradeNo.
     */
    public void onEventMainThread(CancelPayEvent event) {
        this.cancelPay();
    }

    /**
     * RechargeResultActivity posts CardAppliedEvent when it is created, so a successful Alipay
     * recharge closes this screen.
     */
    public void onEventMainThread(CardAppliedEvent event) {
        finish();
    }

    /**
     * Only the two order requests hide the loading dialog and show a toast. The server message is
     * used when present; otherwise a generic retry text is shown.
     */
    @Override
    protected void onFailure(Request request, String errorCode, String errMsg) {
        if (request instanceof GetPrepayIdRequest || request instanceof GenerateOrderRequest) {
            hiddenLoadingDialog();
            if (StringUtils.isEmpty(errMsg)) {
                Toast.makeText(this, "亲，充值失败了，重试下吧", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * outTradeNo is saved before the SDK starts, so a later cancel can refer to it. For WeChat,
     * PayConfig.appId is set first because startWeChatPay registers with it.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        hiddenLoadingDialog();
        if (response instanceof GetPrepayIdResponse) {
            GetPrepayIdResponse wxResponse = (GetPrepayIdResponse) response;
            this.outTradeNo = wxResponse.getOut_trade_no();
            PayConfig.appId = wxResponse.getAppid();
            startWeChatPay(wxResponse);
        } else if (response instanceof GenerateOrderResponse) {
            GenerateOrderResponse alipayOrder = (GenerateOrderResponse) response;
            this.outTradeNo = alipayOrder.getOut_trade_no();
            startAlipayPay(alipayOrder);
        }
    }

    /**
     * All three channel handlers show the same confirm dialog with the park name.
     */
    public void rechargeByWeiXin(View view) {
        payDialog.show(user.getParkName());
    }

    public void rechargeByZhiFuBao(View view) {
        payDialog.show(user.getParkName());
    }

    public void rechargeByYWT(View view) {
        payDialog.show(user.getParkName());
    }
}
