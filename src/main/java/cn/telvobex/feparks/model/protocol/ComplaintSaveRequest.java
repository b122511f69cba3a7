/*
 * Request that submits one complaint or suggestion. The caller sets type, content, contact name,
 * phone and an image through setters before sending. The constructor sets the namespace and
 * encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ComplaintSaveRequest extends Request {
    private String img;
    private String type;
    private String contacts;
    private String phone;
    private String content;
    private String openKey;

    public ComplaintSaveRequest() {
        super.setNamespace("ComplaintSaveRequest");
        // Encoded once per instance, so an object that is reused keeps this first value.
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
