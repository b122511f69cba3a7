/*
 * Adds only a businessId string to the fields of Response.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class BusinessCommonResponse extends Response {
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }
}
