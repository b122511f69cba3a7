/*
 * Fetches one submitted form record through the RESTful base class at
 * "/mobile/form/getFormDataDetail". The constructor assigns that path to the inherited url and
 * fills openKey, leaving dataId, faceId and park_code for the caller to set.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetFormDetailRequest extends Request4RESTful {
    private String park_code;
    private String dataId;
    private String faceId;
    private String openKey;
    /**
     * URL is a static, non-final field shared by every instance; because the constructor copies it
     * into url, reassigning it changes the path only for requests constructed afterwards.
     */
    private static String URL = "/mobile/form/getFormDataDetail";

    public GetFormDetailRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getDataId() {
        return dataId;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }
}
