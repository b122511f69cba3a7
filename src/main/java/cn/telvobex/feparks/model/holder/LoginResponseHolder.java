/*
 * Wraps one LoginResponse given to the constructor so it can be passed around as a single object.
 */
package cn.telvobex.feparks.model.holder;

import cn.telvobex.feparks.model.protocol.LoginResponse;

public class LoginResponseHolder {
    private LoginResponse response;

    public LoginResponseHolder(LoginResponse response) {
        this.response = response;
    }

    public LoginResponse getResponse() {
        return response;
    }
}
