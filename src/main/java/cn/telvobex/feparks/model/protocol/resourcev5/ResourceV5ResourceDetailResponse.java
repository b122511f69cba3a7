/*
 * Holds the detail of one resource as returned by the server: name, score, review count, contact
 * and address text, a description, three tips for morning, afternoon and night, two KeyValueVO
 * lists and a comma-joined images string. transformImages has no list-taking setter. The
 * no-argument setTransformImages() fills it from images, and until then getTransformImages()
 * returns null unless the public field was assigned directly.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.http.base.Response;

import java.util.Arrays;
import java.util.List;

public class ResourceV5ResourceDetailResponse extends Response {
    public String name;
    public String score;
    public String remark_num;
    public String images;
    public String address;
    public String tel;
    public String address_tip;
    public String desc;
    /**
     * The three tip fields are independent strings. Nothing here checks that any of them is
     * present, so each may be null.
     */
    public String morning_tip;
    public String afternoon_tip;
    public String night_tip;
    public List<KeyValueVO> introduce_list;
    public List<KeyValueVO> service_list;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMorning_tip() {
        return morning_tip;
    }

    public void setMorning_tip(String morning_tip) {
        this.morning_tip = morning_tip;
    }

    public String getAfternoon_tip() {
        return afternoon_tip;
    }

    public void setAfternoon_tip(String afternoon_tip) {
        this.afternoon_tip = afternoon_tip;
    }

    public String getNight_tip() {
        return night_tip;
    }

    public void setNight_tip(String night_tip) {
        this.night_tip = night_tip;
    }

    public List<KeyValueVO> getIntroduce_list() {
        return introduce_list;
    }

    public void setIntroduce_list(List<KeyValueVO> introduce_list) {
        this.introduce_list = introduce_list;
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
     * Splits images on commas: "p1.jpg,p2.jpg,p3.jpg" yields three entries, and an empty images
     * string yields one empty entry. String.split drops trailing commas. The list from
     * Arrays.asList is fixed-size, so adding or removing throws UnsupportedOperationException,
     * though set() on an existing index works.
     */
    public void setTransformImages() {
        // When images is null the method returns early and leaves any earlier transformImages list
        // in place.
        if(images == null) return;
        transformImages= Arrays.asList(images.split(","));
    }
}
