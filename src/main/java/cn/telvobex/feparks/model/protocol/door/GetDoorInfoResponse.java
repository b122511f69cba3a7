/*
 * Returns a username and a pws value from a Response; both are plain strings, null until set.
 */
package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;

public class GetDoorInfoResponse extends Response {
    private String username;
    private String pws;

    public String getPws() {
        return pws;
    }

    public String getUsername() {
        return username;
    }
}
