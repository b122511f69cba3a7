/*
 * Holds the server's answer to an order submission: an id, a bizInfo string and a YftOrderResponse
 * in data. The fields are private and reached only through plain getters and setters, which do no
 * checking, so any of them may be null.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.support.http.base.Response;

/**
 *提交订单
 */
public class ResourceV5BookResponse extends Response {
    private String id;
    private String bizInfo;
    private YftOrderResponse data;

    public String getBizInfo() {
        return bizInfo;
    }

    public YftOrderResponse getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void setData(YftOrderResponse data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }
}
