/*
 * Reply holding one address record as five String fields on top of the base Response, each
 * read-only; getter names keep the fields' underscores, as in getTrue_name.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Response;

public class DefaultAddressResponse extends Response {
    private String id;
    private String address;
    private String true_name;
    private String mob_phone;
    private String addr;

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getTrue_name() {
        return true_name;
    }
}
