/*
 * Request at /mobilev4/homepage/saveUserFunRelativeOverlying. The constructor sets url, an open
 * key and a false isWithHttps. The caller must then supply overlying_column_id and overlying_type,
 * which start null and are stored exactly as given.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 保存用户最近使用功能
 */
public class SaveRecentlyUsedFunRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveUserFunRelativeOverlying";

    private String openKey;
    private String overlying_column_id;
    private String overlying_type;

    public SaveRecentlyUsedFunRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();

        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOverlying_column_id() {
        return overlying_column_id;
    }

    public String getOverlying_type() {
        return overlying_type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * No check is made here, so an empty or null id is passed along unchanged.
     */
    public void setOverlying_column_id(String overlying_column_id) {
        this.overlying_column_id = overlying_column_id;
    }

    /**
     * Stored as free text; any allowed set of type values is not enforced by this class.
     */
    public void setOverlying_type(String overlying_type) {
        this.overlying_type = overlying_type;
    }
}
