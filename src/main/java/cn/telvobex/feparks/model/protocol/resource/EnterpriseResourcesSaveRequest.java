/*
 * Submits a new enterprise resource. The constructor sets the namespace and openKey, and the
 * caller fills in the name, type, summary, address, image, contact phone, publisher and proxy flag
 * through the setters.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EnterpriseResourcesSaveRequest extends Request {

    private String address;

    private String img;

    /**
     * Kept as a string like every other field, so the flag's encoding is left to the caller.
     */
    private String is_proxy;

    private String publisher;

    private String res_name;

    private String res_type;

    private String summary;

    private String tel;

    /**
     * Generated in the constructor. Unlike the other fields it has no getter or setter here, so
     * the key cannot be read or replaced through this class.
     */
    private String openKey;

    public EnterpriseResourcesSaveRequest() {
        super.setNamespace("EnterpriseResourcesSaveRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAddress() {
        return address;
    }

    public String getImg() {
        return img;
    }

    public String getIs_proxy() {
        return is_proxy;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getSummary() {
        return summary;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_proxy(String is_proxy) {
        this.is_proxy = is_proxy;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
