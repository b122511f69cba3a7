/*
 * Carries the contract id for a contract-detail call under the namespace
 * "ContractViewDetailRequest". openKey is computed by OpenKeyUtils.encodeOpenKey() when the object
 * is built, and a later setOpenKey call overrides that value.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 合同详情
 */

public class ContractViewDetailRequest extends Request {
    private String openKey;
    private String contractId;

    public ContractViewDetailRequest() {
        super.setNamespace("ContractViewDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getContractId() {
        return contractId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
