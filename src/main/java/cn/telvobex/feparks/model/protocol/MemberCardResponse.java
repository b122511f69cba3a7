/*
 * Reply holding a member card number as text, null when not filled in.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class MemberCardResponse extends Response {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
