/*
 * Carries seven strings for one appeal: title, cont, publisher, userimg, tel, res_type and
 * pub_time.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

public class ResourcesAppealDetailResponse extends Response {
    private String tel;
    private String userimg;
    private String res_type;
    private String publisher;
    private String cont;
    private String title;
    /**
     * pub_time is kept as text, so any ordering or formatting by time needs parsing first.
     */
    private String pub_time;

    public String getCont() {
        return cont;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getUserimg() {
        return userimg;
    }
}
