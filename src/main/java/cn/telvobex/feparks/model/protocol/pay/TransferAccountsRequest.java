/*
 * Request for the relative path "transferAccounts" carrying an amount, the recipient's card
 * number, id and name, a message, a random string and a signature. The constructor creates the key
 * and, through PayUtils.randomCode, the random string, so each new instance gets its own
 * nonce_str. Sign, amount, recipient fields and message start null and are set by the caller.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;

public class TransferAccountsRequest extends Request4RESTful {

    private static String URL = "transferAccounts";

    private String openKey;// key值
    private String nonce_str;// 随机字符串
    private String sign;// 签名
    private String total_fee;// 付款金额
    /**
     * The recipient fields share their names with those in CheckUserNameResponse, so values read
     * from that reply can be copied across field for field.
     */
    private String to_card_no;// 收款卡号
    private String to_userid;// 收款ID
    private String to_username;// 收款人名称
    private String mark;// 转账留言

    public TransferAccountsRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        // Generated once per instance; reusing the object for a second transfer keeps the same
        // value unless setNonce_str is called.
        nonce_str = PayUtils.randomCode();
    }

    public String getMark() {
        return mark;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getSign() {
        return sign;
    }

    public String getTo_card_no() {
        return to_card_no;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getTo_username() {
        return to_username;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTo_card_no(String to_card_no) {
        this.to_card_no = to_card_no;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
