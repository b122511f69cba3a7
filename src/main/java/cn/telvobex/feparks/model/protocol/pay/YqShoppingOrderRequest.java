package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;

/**
 * Built by Gson from the JSON the shop page passes with "YQPAY"; the fields take the names the
 * page uses for the order it hands over.
 */
public class YqShoppingOrderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/yqShoppingOrder";
    private String detail;
    private String mch_id;
    private String device_id;
    private String nonce_str;
    private String sign;

    public YqShoppingOrderRequest() {
        url = URL;
    }

    public String getDetail() {
        return detail;
    }
}
