/*
 * Builds the HTTPS request to /mobile/parkresource/viewComment for a list of reviews. The review
 * type given at construction filters the list, and res_type and venues_id can optionally narrow it
 * when set later.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 查看评价列表
 */

public class ResourcrV5CommentListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/viewComment";
    private String openKey;
    private String parkscode;
    private String res_type;
    private String type;//评价类型
    private String venues_id;


    /**
     * The open key and park code are fixed when the object is created. res_type and venues_id
     * start null and are filled only if their setters are called.
     */
    public ResourcrV5CommentListRequest(String type) {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
        this.type = type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getType() {
        return type;
    }

    public String getVenues_id() {
        return venues_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    /**
     * Replaces the type that was passed to the constructor.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }
}
