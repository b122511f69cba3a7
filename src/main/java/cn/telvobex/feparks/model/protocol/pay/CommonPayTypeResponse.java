/*
 * Reports three support flags, is_support_wechat, is_support_ali and is_support_yft, each held as
 * a string.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class CommonPayTypeResponse extends Response {
    /**
     * Being strings, not booleans, these flags must be compared as text, with null treated as a
     * case of its own.
     */
    private String is_support_wechat;
    private String is_support_ali;
    private String is_support_yft;

    public String getIs_support_ali() {
        return is_support_ali;
    }

    public String getIs_support_wechat() {
        return is_support_wechat;
    }

    public String getIs_support_yft() {
        return is_support_yft;
    }
}
