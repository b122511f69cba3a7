/*
 * Plain holder for the fields of a reply that describe a transfer recipient: the recipient's id,
 * name, card number, nickname, image and a per-transfer limit. Each field has a getter and setter
 * pair that does no checks or conversion.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class CheckUserNameResponse extends Response {
    private String to_userid;
    private String to_username;
    /**
     * Kept as text like every other field here. A caller comparing an amount against it must parse
     * it first, and null means the value was never set.
     */
    private String max_transfer_amount;// 单笔最高转账金额
    private String to_card_no;// 转入卡编号
    private String to_nickname;// 转入人昵称
    private String to_userimage;// 转入人头像

    public String getMax_transfer_amount() {
        return max_transfer_amount;
    }

    public String getTo_card_no() {
        return to_card_no;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getTo_userimage() {
        return to_userimage;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setMax_transfer_amount(String max_transfer_amount) {
        this.max_transfer_amount = max_transfer_amount;
    }

    public void setTo_card_no(String to_card_no) {
        this.to_card_no = to_card_no;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public void setTo_userimage(String to_userimage) {
        this.to_userimage = to_userimage;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }
}
