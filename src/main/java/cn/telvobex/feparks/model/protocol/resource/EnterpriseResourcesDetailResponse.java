/*
 * Holds ten strings describing one resource, from res_name and res_type to publisher, contacts,
 * phone numbers and a summary.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

public class EnterpriseResourcesDetailResponse extends Response {
    /**
     * is_proxy is a string flag, not a boolean, so callers compare its text and must allow for
     * null.
     */
    private String is_proxy;
    private String img;
    /**
     * tel and contacts_tel are separate fields; each getter returns only its own value, so
     * swapping them changes which number is shown.
     */
    private String tel;
    private String contacts_tel;
    private String res_name;
    private String res_type;
    private String address;
    private String summary;
    private String publisher;
    private String contacts;

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContacts_tel() {
        return contacts_tel;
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
}
