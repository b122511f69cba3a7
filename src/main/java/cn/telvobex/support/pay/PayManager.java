/*
 * Starts payment for an order the server has already made, by one of three channels. Alipay runs
 * the blocking PayTask on a new thread and hands the result string to a main-looper Handler, which
 * posts an IntHolder event on status 9000 or shows a toast. WeChat is handed to the WeChat app,
 * whose answer arrives in WXPayEntryActivity. The third channel opens YFTPayActivity with the
 * order as JSON.
 */
package cn.telvobex.support.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 用服务器生成的订单发起支付宝、微信或一卡通支付。
 * 支付成功时发出IntHolder事件，发起支付的界面据此关闭或跳转。
 */
public class PayManager {

    private final Activity activity;
    private final Handler alipayHandler;

    public PayManager(Activity activity) {
        this.activity = activity;
        // Binding to the main looper raises the toast and the event on the UI thread, although the
        // result comes from a worker thread.
        this.alipayHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onAlipayResult(new AliPayResult((String) msg.obj));
            }
        };
    }

    private void onAlipayResult(AliPayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new IntHolder(WXPayEntryActivity.GENERAL));
        } else if (TextUtils.equals(resultStatus, "8000")) {
            // 支付结果确认中，不提示
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Toast.makeText(activity, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.error_pay, Toast.LENGTH_SHORT).show();
        }
    }

    public void payAlipayOrder(final GenerateOrderResponse response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs off the main
                // thread.
                String result = new PayTask(activity).pay(response.getOrderInfo(), true);
                alipayHandler.obtainMessage(0, result).sendToTarget();
            }
        }).start();
    }

    /**
     * 结果由微信回调{@link WXPayEntryActivity}，type决定那里怎样处理支付成功
     */
    public void payWechatOrder(GetPrepayIdResponse response, int type) {
        // PayConfig.appId is static, so the last order's app id stays set for other code to read.
        PayConfig.appId = response.getAppid();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(PayConfig.appId);

        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getMch_id();
        request.prepayId = response.getPrepay_id();
        request.nonceStr = response.getNonce_str();
        request.timeStamp = response.getTimestamp();
        request.packageValue = response.getPackageValue();
        request.sign = response.getSign();
        // CURRENT_TYPE is set before sendReq so the result callback in WXPayEntryActivity sees
        // this payment's type; a later payment overwrites it.
        WXPayEntryActivity.CURRENT_TYPE = type;
        wxApi.sendReq(request);
    }

    public void payYftOrder(YftOrderResponse response) {
        payYftOrderWithType(response, null);
    }

    /**
     * 打开一卡通支付界面，用户输入支付密码后支付
     *
     * @param bizInfo 业务信息（JSON），随支付请求提交
     */
    public void payYftOrderWithType(YftOrderResponse response, String bizInfo) {
        // The order response travels to the pay screen as a JSON string, with bizInfo null when
        // called through payYftOrder.
        activity.startActivity(YFTPayActivity.createIntent(activity, JsonUtils.toJson(response), bizInfo));
    }
}
