/*
 * Carries a balance and an access_token; only the token has a setter.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class GetPayTokenResponse extends Response {
    private String balance;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Replaces the token in place, so every holder of this object sees the new value.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
