/*
 * Carries an int ret and a nested Data that holds client_id.
 */
package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;

public class LoginResponse extends Response {
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private int ret;
    private Data data;

    public Data getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public static class Data {
        private String client_id;

        /**
         * getData can return null, so a caller reaching client_id through it must check for null
         * first.
         */
        public String getClient_id() {
            return client_id;
        }
    }
}
