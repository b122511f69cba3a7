/*
 * Read-only meeting room details: name, address, area, numOfPeople, pay_type, description and
 * image as strings, plus a list of tips and a list of times.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.util.List;

public class MeetingRoomVO {
    /**
     * Uses SiteTimeVO, the same entry type that SiteVO groups into morning, afternoon and evening
     * lists; when unset it is null.
     */
    private List<SiteTimeVO> times;
    private String pay_type;
    private List<String> tips;
    private String describe;
    private String image;
    private String numOfPeople;
    private String area;
    private String address;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNumOfPeople() {
        return numOfPeople;
    }

    public String getPay_type() {
        return pay_type;
    }

    public List<SiteTimeVO> getTimes() {
        return times;
    }

    public List<String> getTips() {
        return tips;
    }
}
