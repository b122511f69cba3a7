/*
 * Receives the payment result intent from the WeChat SDK, in onCreate on a fresh launch and in
 * onNewIntent when the activity is reused, and hands it to handleIntent, which calls back onResp.
 * onResp branches on the result code and on the static CURRENT_TYPE, which the screen that started
 * the payment sets beforehand. Success posts an IntHolder or opens a result screen, and a cancel
 * shows a toast. The activity always finishes after one result.
 */
package cn.telvobex.zsmk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.RechargeResultActivity;
import cn.telvobex.feparks.function.pay.TrafficRechargeResultActivity;
import cn.telvobex.feparks.model.holder.CancelPayEvent;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.support.pay.wechat.PayConfig;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果回调界面（微信按"应用包名.wxapi.WXPayEntryActivity"找到它）。
 * 发起支付的界面先设置CURRENT_TYPE，这里按它处理支付结果。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** PayManager发起的支付：成功时发出IntHolder事件 */
    public static final int GENERAL = 0;
    /** 商城H5页面发起的支付：成功时发出IntHolder事件，页面通知H5 */
    public static final int SHOP_TYPE = 1;
    /** 一卡通充值：成功时打开充值结果 */
    public static final int YFT_RECHARGE = 2;
    /** 流量充值：成功时打开充值结果并关闭充值界面 */
    public static final int TRAFFIC_TYPE = 3;

    /**
     * Static, so the type set before the user leaves for WeChat is still there when the result
     * comes back in this activity.
     */
    public static int CURRENT_TYPE = GENERAL;

    /** 微信返回码：成功、用户取消 */
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the API with the app id from PayConfig; handleIntent reads the result from the
        // launching intent and calls onResp or onReq.
        wxApi = WXAPIFactory.createWXAPI(this, PayConfig.appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest result rather than the first launch.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == ERR_OK) {
            // YFT_RECHARGE opens its result screen without posting; TRAFFIC_TYPE opens its result
            // screen and posts; GENERAL, SHOP_TYPE and any other value only post
            // IntHolder(CURRENT_TYPE).
            switch (CURRENT_TYPE) {
                case YFT_RECHARGE:
                    startActivity(RechargeResultActivity.newIntent(this));
                    break;
                case TRAFFIC_TYPE:
                    startActivity(TrafficRechargeResultActivity.newIntent(this));
                    EventBus.getDefault().post(new IntHolder(CURRENT_TYPE));
                    break;
                default:
                    EventBus.getDefault().post(new IntHolder(CURRENT_TYPE));
                    break;
            }
        } else if (resp.errCode == ERR_USER_CANCEL) {
            Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
            // Only one-card recharge posts CancelPayEvent on a cancel; the other types get only
            // the toast.
            if (CURRENT_TYPE == YFT_RECHARGE)
                EventBus.getDefault().post(new CancelPayEvent());
        } else {
            // Any other code gets the generic error toast and no event.
            Toast.makeText(this, R.string.error_pay, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
