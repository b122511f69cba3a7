/*
 * Carries a point-mall exchange order to the integralExchange path. The constructor sets the path,
 * turns the HTTPS flag off and pre-fills openKey, and the caller then sets the remaining order
 * fields through the setters. Every field is a String, so counts and ids are passed as text, and
 * no range or format is checked here.
 */
package cn.telvobex.feparks.model.protocol.pointmall;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class IntegralExchangeRequest extends Request4RESTful {

    public IntegralExchangeRequest() {
        this.url = URL;
        this.isWithHttps = false;
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    /**
     * Static, so it is set when the class loads, before any constructor copies it into url.
     */
    private static String URL = "/mobilev2/integral/integralExchange";

    /**
     * No field except openKey has a default, so any field left unset stays null.
     */
    private String address_id;
    private String business_id;
    private String exchange_info;
    private String exchange_type;
    private String goods_num;
    private String mark_desc;
    private String num;
    /**
     * Generated in the constructor; calling setOpenKey replaces it.
     */
    private String openKey;
    private String pay_type;

    public String getAddress_id() {
        return address_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getMark_desc() {
        return mark_desc;
    }

    public String getNum() {
        return num;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setMark_desc(String mark_desc) {
        this.mark_desc = mark_desc;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
