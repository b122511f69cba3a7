/*
 * Carries an evaluation of one property repair: the caller sets the repair id, three ratings and
 * free-text content through setters, and the constructor sets the namespace and open key. The
 * ratings are strings, so their scale is not fixed here and no range is checked.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PropertyEvaluateRequest extends Request {
    /**
     * Left null until set; the constructor does not fill it.
     */
    private String propertyid;//物业报修Id
    private String quality;// 维修质量
    private String speed;// 维修速度
    private String attitude;// 服务态度
    private String content;//评价内容
    private String openKey;

    public PropertyEvaluateRequest() {
        super.setNamespace("PropertyEvaluateRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAttitude() {
        return attitude;
    }

    public String getContent() {
        return content;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public String getQuality() {
        return quality;
    }

    public String getSpeed() {
        return speed;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
