/*
 * Namespace-based request, extending Request, named "GenerateFlowOrderRequest". It gathers a
 * product key, mobile number, flow type, business type and total fee, all strings set by the
 * caller, plus a key produced in the constructor. Its fields match those of GetFlowPrepayIdRequest
 * one for one, and only the namespace differs.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 充值流量
 */
public class GenerateFlowOrderRequest extends Request {
    private String proKey;
    private String mobile;
    private String flowType;
    private String businessType;
    /**
     * Text, not a number. No parsing or range check happens here, so an empty or malformed amount
     * is stored unchanged.
     */
    private String total_fee;
    private String openKey;

    public GenerateFlowOrderRequest() {
        super.setNamespace("GenerateFlowOrderRequest");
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

    public  String getTotal_fee() {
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
