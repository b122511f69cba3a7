/*
 * Builds the request under namespace SaveExchangeInfoRequest, carrying an address id, a
 * consumption type, exchange info, the prize id and an open key.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 保存兑换信息
 */

public class SaveExchangeInfoRequest extends Request {
    private String address_id;//中奖地址id
    private String consum_type;//消费类型
    /**
     * exchange_info is a plain string, so any structure inside it is decided by the caller.
     */
    private String exchange_info;//兑换信息
    private String id;//当前中奖的id
    private String openKey;

    /**
     * Only the namespace and open key are set at construction. The other four fields stay null
     * until their setters run, so each needed value must be filled in before sending.
     */
    public SaveExchangeInfoRequest() {
        super.setNamespace("SaveExchangeInfoRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setConsum_type(String consum_type) {
        this.consum_type = consum_type;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
