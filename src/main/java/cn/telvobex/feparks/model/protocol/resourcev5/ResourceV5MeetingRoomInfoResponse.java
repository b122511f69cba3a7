/*
 * Holds a meeting room's introduction as returned by the server, with a comma-joined images string
 * and a KeyValueVO service list. Unlike the apartment response, there is no introduce_list and no
 * list-taking setter for transformImages. Apart from direct assignment to the public field, the
 * no-argument setTransformImages() is therefore the only way to fill it.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.http.base.Response;

import java.util.Arrays;
import java.util.List;

/**
 * 会议室介绍
 */

public class ResourceV5MeetingRoomInfoResponse extends Response {
    public String name;
    public String score;
    public String remark_num;
    public String images;
    public String address;
    public String tel;
    public String address_tip;
    public String summary;
    public List<KeyValueVO> service_list;
    /**
     * Null until setTransformImages() is run after images is populated, unless code assigns this
     * public field directly.
     */
    public List<String> transformImages;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark_num() {
        return remark_num;
    }

    public void setRemark_num(String remark_num) {
        this.remark_num = remark_num;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress_tip() {
        return address_tip;
    }

    public void setAddress_tip(String address_tip) {
        this.address_tip = address_tip;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<KeyValueVO> getService_list() {
        return service_list;
    }

    public void setService_list(List<KeyValueVO> service_list) {
        this.service_list = service_list;
    }

    public List<String> getTransformImages() {
        return transformImages;
    }

    /**
     * Splitting on commas turns "x.png,y.png" into two entries, and a trailing comma adds no empty
     * entry. The returned Arrays.asList view cannot grow or shrink.
     */
    public void setTransformImages() {
        // If images is null, transformImages is left as it was.
        if(images == null) return;
        transformImages= Arrays.asList(images.split(","));
    }
}
