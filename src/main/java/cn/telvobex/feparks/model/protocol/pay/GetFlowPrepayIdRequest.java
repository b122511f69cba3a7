/*
 * Namespace-based request, extending Request, whose namespace is "GetFlowPrepayIdRequest". It
 * holds the same five caller-set strings as GenerateFlowOrderRequest (product key, mobile, flow
 * type, business type and total fee) plus a key made in the constructor. Each field is null until
 * its setter runs.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取话费流量prepay_id
 */
public class GetFlowPrepayIdRequest extends Request {
    private String proKey;
    private String mobile;
    private String flowType;
    private String businessType;
    /**
     * Kept as text with no parsing or bounds check, so "0", an empty string or null are held
     * exactly as passed in.
     */
    private String total_fee;
    private String openKey;

    public GetFlowPrepayIdRequest() {
        super.setNamespace("GetFlowPrepayIdRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProKey() {
        return proKey;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProKey(String proKey) {
        this.proKey = proKey;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
