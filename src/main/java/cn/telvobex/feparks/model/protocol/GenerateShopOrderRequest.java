/*
 * Request that creates a shop order. The caller sets amount, notify URL, body, subject and trade
 * number through setters. The constructor sets the namespace and encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GenerateShopOrderRequest extends Request {
    /**
     * The amount is kept as a String and is not checked here, so it goes out in whatever format
     * the caller passes.
     */
    private String total_fee;
    private String notify_url;
    private String body;
    private String subject;
    private String out_trade_no;
    private String openKey;

    public GenerateShopOrderRequest() {
        super.setNamespace("GenerateShopOrderRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
