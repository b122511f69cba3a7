/*
 * Builds a request registered under the namespace AreaListRequest that carries optional province,
 * city and parent-area ids alongside an open key.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AreaListRequest extends Request {
    private String area_parent_id;
    private String city_id;
    private String openKey;
    private String province_id;

    /**
     * Only the namespace and open key are set here, and the three ids remain null unless their
     * setters are called. Unlike the resource requests, no URL, park code or HTTPS flag is set.
     */
    public AreaListRequest() {
        super();
        super.setNamespace("AreaListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
