/*
 * Routes a scanned code string. It first tries to parse it as JSON seller info, then as order
 * info, and starts the matching payment screen with the raw string; if neither parse gives an
 * approved object, it shows a toast. Because of this order, a string that qualifies as a seller
 * code is never checked as an order.
 */
package cn.telvobex.support.utils;

import android.content.Context;

import cn.telvobex.feparks.function.pay.Pay2SellerActivity;
import cn.telvobex.feparks.function.pay.ScanResultHandlerActivity;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.SellerInfo;
import cn.telvobex.feparks.utils.ToastUtils;

public class ScanResultRouter {

    public static void handleScanResult(Context context, String result) {
        if (isSellerCode(result)) {
            context.startActivity(Pay2SellerActivity.newIntent(context, result));
        }
        else if (isOrderCode(result)) {
            context.startActivity(ScanResultHandlerActivity.newIntent(context, result));
        }
        else {
            ToastUtils.showToast("无法识别二维码");
        }
    }

    /**
     * A failed parse (null) or an unapproved result both count as "not a seller code".
     */
    private static boolean isSellerCode(String data) {
        SellerInfo info = JsonUtils.fromJson(data, SellerInfo.class);
        return info != null && info.isApproved();
    }

    private static boolean isOrderCode(String resultStr) {
        OrderInfo info = JsonUtils.fromJson(resultStr, OrderInfo.class);
        return info != null && info.isApproved();
    }
}
