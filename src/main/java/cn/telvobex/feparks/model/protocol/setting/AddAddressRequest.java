/*
 * Carries the fields for adding an address as a Request tagged with the namespace
 * AddAddressRequest, plus an openKey captured when the object is built. Callers construct it, fill
 * the address fields through the setters, and then hand the object on. Every field is a String,
 * including is_default and the two ids, and each setter stores its argument as given, null
 * included.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AddAddressRequest extends Request {
    private String address;
    private String area_id;
    private String city_id;
    private String is_default;
    private String mob_phone;
    private String true_name;
    private String openKey;


    /**
     * The open key is read once, here, so a request built before the key changes keeps the old
     * value unless setOpenKey replaces it.
     */
    public AddAddressRequest() {
        super.setNamespace("AddAddressRequest");
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAddress() {
        return address;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
