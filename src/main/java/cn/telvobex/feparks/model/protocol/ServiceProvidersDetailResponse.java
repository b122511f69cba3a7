/*
 * Reply with one service provider's name, contact person, phone and image, plus two separate
 * texts, compIntroduce and introduce.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class ServiceProvidersDetailResponse extends Response {
    private String phone;
    private String person;
    private String name;
    private String compIntroduce;
    private String introduce;
    /**
     * Held as a single string. Every getter returns null for any field the reply leaves out.
     */
    private String img;

    public String getCompIntroduce() {
        return compIntroduce;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }
}
