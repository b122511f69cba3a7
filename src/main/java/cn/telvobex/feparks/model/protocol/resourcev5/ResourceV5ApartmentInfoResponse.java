/*
 * Holds the apartment introduction returned by the server: text fields, two lists of KeyValueVO
 * pairs and a comma-joined image string. The image string becomes a list only when the no-argument
 * setTransformImages() runs. No getter triggers that, so getTransformImages() returns null until
 * that method or the list setter has been called, or the public field is assigned directly.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.http.base.Response;

import java.util.Arrays;
import java.util.List;

/**
 * 公寓介绍
 */

public class ResourceV5ApartmentInfoResponse extends Response {
    public String name;
    public String score;
    public String remark_num;
    public String images;
    public String address;
    public String tel;
    public String address_tip;
    public String summary;
    public String less_desc;
    public List<KeyValueVO> introduce_list;
    public List<KeyValueVO> service_list;
    /**
     * Filled from images by the no-argument setTransformImages(), or directly by the list-taking
     * setter below.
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

    public String getLess_desc() {
        return less_desc;
    }

    public void setLess_desc(String less_desc) {
        this.less_desc = less_desc;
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

    public void setTransformImages(List<String> transformImages) {
        this.transformImages = transformImages;
    }

    /**
     * Splits images on commas, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. String.split drops
     * trailing empty pieces, so "a.jpg," gives one element, while an empty images string gives a
     * one-element list holding "". The list from Arrays.asList is fixed-size: add or remove on it
     * throws UnsupportedOperationException.
     */
    public void setTransformImages() {
        // When images is null the method returns early and keeps the previous transformImages
        // value, so a list set earlier is not cleared.
        if(images == null) return;
        transformImages= Arrays.asList(images.split(","));
    }
}
