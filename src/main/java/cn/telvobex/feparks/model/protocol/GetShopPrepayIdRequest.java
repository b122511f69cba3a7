/*
 * Request for a prepay id for a shop order. The caller sets subject, body, notify URL, trade
 * number, nonce, start time and amount. The constructor encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetShopPrepayIdRequest extends Request {
    private String subject;
    private String body;
    private String notify_url;
    private String out_trade_no;
    /**
     * The caller supplies the nonce and the start time. This class neither generates nor checks
     * them, so they go out exactly as set.
     */
    private String nonce_str;
    private String time_start;
    private String total_fee;
    private String openKey;

    public GetShopPrepayIdRequest() {
        super.setNamespace("GetShopPrepayIdRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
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

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
