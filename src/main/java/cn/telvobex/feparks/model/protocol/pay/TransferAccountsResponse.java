/*
 * Returns transfer_no and total_fee as strings; total_fee needs parsing before any arithmetic.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class TransferAccountsResponse extends Response {
    private String transfer_no;
    private String total_fee;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTransfer_no() {
        return transfer_no;
    }
}
