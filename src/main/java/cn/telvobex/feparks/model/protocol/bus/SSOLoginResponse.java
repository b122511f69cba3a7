/*
 * Holds a username and password on top of Response; nothing in the class assigns them, so an unset
 * getter returns null.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Response;

public class SSOLoginResponse extends Response {
    private String username;
    private String password;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
