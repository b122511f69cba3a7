/*
 * Reply telling whether new messages exist, as a text flag that is null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class HaveNewMsgResponse extends Response {
    private String newMessage;

    public String getNewMessage() {
        return newMessage;
    }
}
