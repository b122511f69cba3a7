/*
 * Request that cancels a payment, picked by the out_trade_no the caller sets. The openKey is
 * encoded once, in the constructor.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CancelPayRequest extends Request {
    private String out_trade_no;
    private String openKey;

    public CancelPayRequest() {
        super.setNamespace("CancelPayRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
