/*
 * Shows a shop web page whose scripts can start payments. JsInteration, exposed as androidJS,
 * takes a function name and JSON and branches to Alipay, WeChat Pay, an in-app order request or an
 * Activity from JStoIntentUtils. Replies to sendRequest arrive in onResponse, which runs the next
 * payment step. Alipay runs on a worker thread and reports through PayResultHandler on the main
 * thread, where a success calls the page's paySuccess() script. onCreateView must run before any
 * page call, since it creates wxApi and payHandler; EventBus events can later load a url or report
 * a payment success.
 */
package cn.telvobex.support.component;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.holder.StringHolder;
import cn.telvobex.feparks.model.jsvo.ProduceJson;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GenerateShopOrderRequest;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.GetShopPrepayIdRequest;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderResponse;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.support.component.webview.BaseWebViewClient;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.ActivityStackUtils;
import cn.telvobex.support.utils.AppUtils;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class ShopWebViewFragment extends BaseFragment {
    private static int refreshMessageWhat = 1;
    public static String ALI_KEY = "ALI_KEY";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. JS
     * bridge calls, which run on a WebView background thread, post here so the loading indicator
     * is shown on that looper. The message code is ignored.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            showDefaultLoading();
        }
    };

    /**
     * Set to null in onDestroy; PayResultHandler checks for null before calling into the page.
     */
    public WebView webView;
    private ProgressBar progressBar;

    private IWXAPI wxApi;
    private Handler payHandler;
    private Thread payThread;
    private static final int SDK_PAY_FLAG = 1;
    private boolean needsReload = true;
    /**
     * Kept from the last ALIPAY call because onResponse copies it onto the generated order
     * response.
     */
    private String notifyUrl = "";

    public static ShopWebViewFragment newInstance(String url) {
        ShopWebViewFragment fragment = new ShopWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Enables JavaScript and DOM storage, fits wide pages to the screen with pinch zoom but no
     * zoom buttons, and registers the two bridges that page scripts call as androidJS and
     * FEParksJSInterface. It must run before loadUrl, because added interfaces only appear in
     * pages loaded afterwards.
     */
    @SuppressLint("JavascriptInterface")
    private void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE ignores the HTTP cache and fetches every resource from the network, even
        // though an app cache path is set below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        webView.setVerticalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new ShopChromeClient());
        webView.setWebViewClient(new ShopWebViewClient());
        webView.addJavascriptInterface(new JsInteration(), "androidJS");
        webView.addJavascriptInterface(new FEParksJSInterface(getActivity()), "FEParksJSInterface");
    }

    //网页与原生交互类
    public class JsInteration {

        @JavascriptInterface
        public void onSumResult(int result) {

        }

        /**
         * Dispatches on funcName. ALIPAY and WEIXINPAY first send an order to the server, and
         * YQPAY sends an in-app order and shows loading. DNJWEIXINPAY and DNJALIPAY pay straight
         * from the JSON the page supplies. Any other name is turned into an Intent by
         * JStoIntentUtils. Runs on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void runOnAndroidJavaScript(String funcName, String jsonData) {
            if ("ALIPAY".equals(funcName)) {
                ProduceJson orderVO = new com.google.gson.Gson().fromJson(jsonData, ProduceJson.class);
                notifyUrl = orderVO.getNotify_url();
                generateOrder(orderVO.getOut_trade_no(), orderVO.getBody(), orderVO.getSubject(), orderVO.getTotal_fee(), orderVO.getNotify_url());
            } else if ("WEIXINPAY".equals(funcName)) {
                ProduceJson orderVO = new com.google.gson.Gson().fromJson(jsonData, ProduceJson.class);
                startWeChatPay(orderVO);
            } else if ("YQPAY".equals(funcName)) {
                YqShoppingOrderRequest request = new com.google.gson.Gson().fromJson(jsonData, YqShoppingOrderRequest.class);
                sendRequest(request, YqShoppingOrderResponse.class);
                // The loading shown here is dismissed by onResponse when the order reply arrives.
                ShopWebViewFragment.this.refreshHandler.sendEmptyMessage(ShopWebViewFragment.refreshMessageWhat);
            } else if ("DNJWEIXINPAY".equals(funcName)) {
                startDnjWeChatPay(jsonData);
            } else if ("DNJALIPAY".equals(funcName)) {
                startAliPayOrder(jsonData);
            } else {
                // Unknown names are passed through unchanged; the resulting Intent comes entirely
                // from JStoIntentUtils.
                Intent intent = JStoIntentUtils.getIntent(getActivity(), funcName, jsonData);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the page's order to the server to obtain a WeChat prepay id, which onResponse then
     * passes to the WeChat API. Without the WeChat app installed, it only shows a toast.
     */
    private void startWeChatPay(ProduceJson orderVO) {
        if (wxApi.isWXAppInstalled()) {
            GetShopPrepayIdRequest request = new GetShopPrepayIdRequest();
            request.setSubject(orderVO.getSubject());
            request.setBody(orderVO.getBody());
            request.setNotify_url(orderVO.getNotify_url());
            request.setOut_trade_no(orderVO.getOut_trade_no());
            request.setNonce_str(orderVO.getNonce_str());
            request.setTime_start(orderVO.getTime_start());
            // Converts the decimal fee into whole hundredths as a string. "0.29" parses to 0.29,
            // and times 100 gives 28.999999999999996, which Math.round brings to 29; a plain cast
            // would give 28.
            request.setTotal_fee((int) Math.round(Double.parseDouble(orderVO.getTotal_fee()) * 100) + "");
            sendRequest(request, GetPrepayIdResponse.class);
        } else {
            Toast.makeText(getActivity(), "请安装微信客户端!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PayTask.pay is a blocking call, so it runs on a new thread and posts the raw result string
     * to payHandler with SDK_PAY_FLAG.
     */
    private void startAliPay(final GenerateOrderResponse orderResponse) {
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderResponse.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        payThread = new Thread(payRun);
        payThread.start();
    }

    /**
     * Copies the server's prepay fields one-to-one into a PayReq, hands it to the WeChat API, then
     * marks the pending payment as the shop type in WXPayEntryActivity.CURRENT_TYPE.
     */
    private void sendWeChatPayRequest(GetPrepayIdResponse response) {
        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getMch_id();
        request.prepayId = response.getPrepay_id();
        request.nonceStr = response.getNonce_str();
        request.timeStamp = response.getTimestamp();
        request.packageValue = response.getPackageValue();
        request.sign = response.getSign();
        wxApi.sendReq(request);
        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.SHOP_TYPE;
    }

    /**
     * Builds the Alipay order for the server; the reply carrying the order string reaches
     * onResponse, which passes it to startAliPay.
     */
    private void generateOrder(String outTradeNo, String body, String subjct, String totalFee, String notifyUrl) {
        GenerateShopOrderRequest request = new GenerateShopOrderRequest();
        request.setTotal_fee(totalFee);
        request.setNotify_url(notifyUrl);
        request.setBody(body);
        request.setSubject(subjct);
        request.setOut_trade_no(outTradeNo);
        sendRequest(request, GenerateOrderResponse.class);
    }

    /**
     * Runs the page's own paySuccess() function, which only has an effect if the loaded page
     * defines it.
     */
    private void notifyPaySuccess() {
        webView.loadUrl("javascript:paySuccess()");
    }

    /**
     * Routes each reply by the type of the request that produced it. Loading is dismissed first
     * for every reply type. For example, ALIPAY leads to a GenerateShopOrderRequest, whose reply
     * lands here and goes on to startAliPay.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        dismissLoading();
        if (request instanceof GenerateShopOrderRequest) {
            GenerateOrderResponse orderResponse = (GenerateOrderResponse) response;
            orderResponse.setNotify_url(notifyUrl);
            startAliPay(orderResponse);
        } else if (request instanceof GetShopPrepayIdRequest) {
            GetPrepayIdResponse prepayIdResponse = (GetPrepayIdResponse) response;
            // PayConfig.appId is set from the reply before the WeChat request goes out, the same
            // as in startDnjWeChatPay.
            PayConfig.appId = prepayIdResponse.getAppid();
            sendWeChatPayRequest(prepayIdResponse);
        } else if (request instanceof YqShoppingOrderRequest) {
            YqShoppingOrderResponse shoppingOrderResponse = (YqShoppingOrderResponse) response;
            YqShoppingOrderRequest orderRequest = (YqShoppingOrderRequest) request;
            // The in-app payment screen gets the server's fee, order id and merchant name, plus
            // the detail from the page's own request, serialized to JSON.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setActual_fee(shoppingOrderResponse.getActual_fee());
            orderInfo.setOrder_id(shoppingOrderResponse.getOrder_id());
            orderInfo.setMch_name(shoppingOrderResponse.getMch_name());
            orderInfo.setDetail(orderRequest.getDetail());
            startActivity(YFTPayActivity.createIntent(getActivity(), JsonUtils.toJson(orderInfo), null));
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String errorMessage) {
        super.onRequestError(request, errorCode, errorMessage);
    }

    /**
     * Clearing history first means the back key, which checks canGoBack, cannot return to pages
     * shown before this url.
     */
    protected void reloadUrl(String url) {
        webView.clearHistory();
        webView.loadUrl(url);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers this fragment so the onEventMainThread handlers at the end of the class
        // receive events.
        de.greenrobot.event.EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.web_progress);
        webView = (WebView) view.findViewById(R.id.webview);
        configWebView(webView);
        // When StringUtils.isNotEmpty rejects the url argument, nothing loads here, and a
        // StringHolder event can supply the page later.
        if (StringUtils.isNotEmpty(getArguments().get("url").toString()))
            webView.loadUrl(getArguments().get("url").toString());
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-down, back walks through web history, except when the current url matches
                // one fixed page, where it leaves through the activity. With no history it also
                // leaves. Returning true stops the WebView from handling back again, and other
                // keys go to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView != null && webView.canGoBack()) {
                        String webUrl = ActivityStackUtils.getWebViewUrl(webView);
                        if (StringUtils.isNotEmpty(webUrl) && webUrl.contains("tmall.feparks.com/wap/sso.html")) {
                            ShopWebViewFragment.this.getActivity().onBackPressed();
                        } else {
                            webView.goBack();
                        }
                    } else {
                        ShopWebViewFragment.this.getActivity().onBackPressed();
                    }
                    return true;
                }
                return getActivity().onKeyDown(keyCode, event);
            }
        });
        // Holds only a weak reference to this fragment, so a late Alipay result cannot keep a
        // destroyed fragment alive.
        payHandler = new PayResultHandler(this);

        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        return view;
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy. The field is then nulled so
        // PayResultHandler drops any late result.
        if (this.webView != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }


    /**
     * Replaces the browser's alert and confirm boxes with the app's themed dialogs, grants
     * location requests and drives the progress bar.
     */
    public class ShopChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every origin that asks, without remembering the grant, which is
            // the false argument.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Not cancelable, so the only way out is the button, which calls confirm; the page's
            // script waits until the JsResult is answered. Returning true tells the WebView this
            // dialog replaces its own.
            builder.setCancelable(false);
            builder.create();
            builder.show();

            return true;

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Cancel maps to result.cancel, so the page's confirm() call returns false.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar; any lower value shows it and sets its level, so a new
            // load makes it visible again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Static and holding the fragment weakly, so a queued result does not keep the fragment alive.
     * Results arriving after onDestroy are dropped by the null checks.
     */
    private static class PayResultHandler extends Handler {
        private final java.lang.ref.WeakReference<ShopWebViewFragment> fragmentRef;

        public PayResultHandler(ShopWebViewFragment fragment) {
            this.fragmentRef = new java.lang.ref.WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ShopWebViewFragment fragment = this.fragmentRef.get();
            if (fragment == null || fragment.webView == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    Log.e("Test", "resultInfo==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("Test", "resultStatus===" + resultStatus);
                    // The code treats status "9000" as success and tells the page, and "8000" does
                    // nothing. "6001" shows a cancel toast. Any other status shows a generic
                    // error, or an install prompt when the Alipay app is absent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        fragment.notifyPaySuccess();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Toast.makeText(fragment.getActivity(), "您已取消支付", Toast.LENGTH_SHORT).show();
                            } else {
                                if (AppUtils.isAliPayInstalled(fragment.getActivity())) {
                                    Toast.makeText(fragment.getActivity(), R.string.error_pay, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(fragment.getActivity(), "请安装支付宝客户端!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The page supplies the full prepay data as JSON in the shape of GetPrepayIdResponse. This
     * skips the server request that startWeChatPay makes and calls the WeChat API directly.
     */
    private void startDnjWeChatPay(String jsonData) {
        GetPrepayIdResponse response = new com.google.gson.Gson().fromJson(jsonData, GetPrepayIdResponse.class);

        PayConfig.appId = response.getAppid();

        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getMch_id();
        request.prepayId = response.getPrepay_id();
        request.nonceStr = response.getNonce_str();
        request.timeStamp = response.getTimestamp();
        request.packageValue = response.getPackageValue();
        request.sign = response.getSign();
        wxApi.sendReq(request);

        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.SHOP_TYPE;
    }

    /**
     * Same thread-and-handler path as startAliPay, but the order string comes straight from the
     * page instead of from a server reply.
     */
    private void startAliPayOrder(final String orderInfo) {
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        payThread = new Thread(payRun);
        payThread.start();
    }

    /**
     * Also hides the progress bar when a page finishes, on top of the check for 100 in
     * onProgressChanged.
     */
    public class ShopWebViewClient extends BaseWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Acts only when StringUtils.isEmpty accepts the fragment's url argument, loading the event's
     * value with history cleared. Fragments created with a url ignore it.
     */
    public void onEventMainThread(StringHolder sh) {
        if (StringUtils.isEmpty(getArguments().get("url").toString())) {
            needsReload = true;
            reloadUrl(sh.getValue());
        }
    }

    /**
     * Any IntHolder event, whatever its value, runs paySuccess() in the page.
     */
    public void onEventMainThread(IntHolder ih) {
        notifyPaySuccess();
    }

}
