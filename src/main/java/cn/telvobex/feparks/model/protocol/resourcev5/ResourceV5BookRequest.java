/*
 * Carries an order submission to /mobile/parkresource/saveOrder over HTTPS. The constructor fixes
 * the URL, the HTTPS flag, the order type, an open key from OpenKeyUtils and the current park code
 * from UserManager. Every other field starts null and is filled by setters before use: quantity,
 * contact person, message, payment type, date, room and source identifiers. All values are held as
 * strings, including nums and date, so any numeric or date formatting is up to the caller.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 *提交订单
 */
public class ResourceV5BookRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/saveOrder";
    private String type;
    private String nums;
    private String peoplePhone;
    private String peopleName;
    private String peopleMessage;
    private String payType;
    private String date;
    private String roomid;
    private String sourceId;
    private String openKey;
    private String parkscode;
    private String sources;

    /**
     * Only type is taken as an argument. Because the park code is read here, the request keeps the
     * code that was current at construction even if UserManager's value changes later, unless
     * setParkscode overwrites it.
     */
    public ResourceV5BookRequest(String type) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        // isWithHttps is inherited from Request4RESTful. It is assigned after super() has run, so
        // this value replaces whatever default the parent constructor set.
        super.isWithHttps = true;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public String getNums() {
        return nums;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPayType() {
        return payType;
    }

    public String getPeopleMessage() {
        return peopleMessage;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSources() {
        return sources;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPeopleMessage(String peopleMessage) {
        this.peopleMessage = peopleMessage;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public void setPeoplePhone(String peoplePhone) {
        this.peoplePhone = peoplePhone;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setType(String type) {
        this.type = type;
    }
}
