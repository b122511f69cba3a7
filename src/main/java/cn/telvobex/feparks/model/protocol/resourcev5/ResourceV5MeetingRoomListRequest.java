/*
 * Builds the meeting-room list request for /mobile/parkresource/getMeetingRoomList over HTTPS. The
 * open key and park code are captured in the constructor, and the date is supplied later through
 * its setter.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 会议室列表
 */

public class ResourceV5MeetingRoomListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getMeetingRoomList";
    private String openKey;
    private String parkscode;
    /**
     * The constructor does not set date, so it stays null until setDate is called. It is kept as a
     * plain string with no format check.
     */
    private String date;

    public ResourceV5MeetingRoomListRequest() {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
