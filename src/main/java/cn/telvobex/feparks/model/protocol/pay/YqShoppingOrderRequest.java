package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;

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
