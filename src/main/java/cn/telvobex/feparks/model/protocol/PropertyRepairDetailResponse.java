/*
 * Reply with the details of one repair request: status, content, contact name and phone, address,
 * pictures, and the creation, acceptance and finish times. All of them are kept as strings.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class PropertyRepairDetailResponse extends Response {
    private String status;
    private String content;
    private String phone;
    private String pics;
    /**
     * Times arrive as text and are not parsed here. accepttime and finishtime stay null when the
     * reply leaves them out.
     */
    private String accepttime;
    private String finishtime;
    private String address;
    private String contacts;
    private String createtime;

    public String getAccepttime() {
        return accepttime;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPics() {
        return pics;
    }

    public String getStatus() {
        return status;
    }
}
