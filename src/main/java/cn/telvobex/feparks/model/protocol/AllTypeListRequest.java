/*
 * Request payload for a typed list within the current park. parkscode is read from the user
 * session at construction, and type picks one of the TYPE_ codes below.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class AllTypeListRequest extends Request {
    private String parkscode;
    private String type;

    public AllTypeListRequest() {
        super.setNamespace("AllTypeListRequest");
        parkscode = UserManager.getInstance().getParkscode();
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Codes for type, sent as the strings "0" to "5"; the constructor sets no type, so it is null
     * unless setType is called.
     */
    public static final String TYPE_NEWS = "0";// 新闻
    public static final String TYPE_NOTICE = "1";// 公告
    public static final String TYPE_PROVIDER = "2";// 服务商
    public static final String TYPE_EXPERT = "3";// 专家
    public static final String TYPE_SERVICEGUIDE = "4";// 服务指南
    public static final String TYPE_RES_TYPE = "5";// 资产类型
}
