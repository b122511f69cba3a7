/*
 * Holds the venue details returned by the backend: address, tips for the morning, afternoon and
 * night sessions, booking window, rating, contact data and two lists of KeyValueVO entries. Every
 * field is public and also has a plain getter and setter, so it can be filled either way. Image
 * addresses arrive as one comma-separated string in images. setTransformImages must be called
 * after images is filled to split that string into transformImages, which otherwise stays null.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.http.base.Response;

import java.util.Arrays;
import java.util.List;

/**
 * 后端返回资源场馆信息的结构类
 **/
public class ResourceV5VenuesInfoResponse extends Response {
    public String address;//详细地址。
    public String address_tip;//地址提示
    public String afternoon_tip;//尾盘提示
    /**
     * Numeric-looking values such as days, remark_num and score are kept as strings, so callers
     * must parse them before doing any arithmetic.
     */
    public String days;//预订几天之内。
    public String images;//图片地址，多个地址逗号分隔
    public String morning_tip;//首盘提示
    public String name;//标题
    public String night_tip;//夜场提示
    public String remark_num;//评价数量
    public String score;//评价分数
    public String summary;//场馆简介
    public String tel;//电话
    public List<KeyValueVO> introduce_list;//场馆介绍
    public List<KeyValueVO> service_list;//服务内容
    /**
     * Derived from images rather than received, and stays null until setTransformImages runs while
     * images is non-null.
     */
    public List<String> transformImages; // 转换后的图片

    public String getAddress() {
        return address;
    }

    public String getAddress_tip() {
        return address_tip;
    }

    public String getAfternoon_tip() {
        return afternoon_tip;
    }

    public String getDays() {
        return days;
    }

    public String getImages() {
        return images;
    }

    public List<KeyValueVO> getIntroduce_list() {
        return introduce_list;
    }

    public String getMorning_tip() {
        return morning_tip;
    }

    public String getName() {
        return name;
    }

    public String getNight_tip() {
        return night_tip;
    }

    public String getRemark_num() {
        return remark_num;
    }

    public String getScore() {
        return score;
    }

    public List<KeyValueVO> getService_list() {
        return service_list;
    }

    public String getSummary() {
        return summary;
    }

    public String getTel() {
        return tel;
    }

    public List<String> getTransformImages() {
        return transformImages;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_tip(String address_tip) {
        this.address_tip = address_tip;
    }

    public void setAfternoon_tip(String afternoon_tip) {
        this.afternoon_tip = afternoon_tip;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Does not refresh transformImages, so call setTransformImages again after changing images.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduce_list(List<KeyValueVO> introduce_list) {
        this.introduce_list = introduce_list;
    }

    public void setMorning_tip(String morning_tip) {
        this.morning_tip = morning_tip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNight_tip(String night_tip) {
        this.night_tip = night_tip;
    }

    public void setRemark_num(String remark_num) {
        this.remark_num = remark_num;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setService_list(List<KeyValueVO> service_list) {
        this.service_list = service_list;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Splits on commas, so "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], and String.split drops
     * trailing empty pieces. The list from Arrays.asList is fixed-size, so calling add or remove
     * on it throws. When images is null, the previous transformImages is left as it was.
     */
    public void setTransformImages() {
        if(images != null){
            transformImages = Arrays.asList(images.split(","));
        }
    }
}
