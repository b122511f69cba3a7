/*
 * Holds one url string, null until set.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Response;

public class LaunchImageResponse extends Response {
    private String url;

    public String getUrl() {
        return url;
    }
}
