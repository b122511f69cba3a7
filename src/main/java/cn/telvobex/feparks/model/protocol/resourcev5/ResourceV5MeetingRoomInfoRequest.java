/*
 * Builds the meeting-room introduction request for /mobile/parkresource/getMeetingRoomInfo over
 * HTTPS. No identifier is passed in; the only payload fields are the open key and park code. Both
 * are captured when the object is constructed, so a request built before the user's park code
 * changes still carries the old code.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 会议室介绍
 */

public class ResourceV5MeetingRoomInfoRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getMeetingRoomInfo";
    private String openKey;
    private String parkscode;

    public ResourceV5MeetingRoomInfoRequest( ) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
