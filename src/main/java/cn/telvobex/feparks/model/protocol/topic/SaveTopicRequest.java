/*
 * Describes a call to the saveTopic path as a Request4RESTful with six caller-filled String fields
 * for content, imgs, shareUrl, type, urlImg and urlTitle, plus an openKey taken at construction.
 * Nothing in the class checks or combines these fields; each setter stores its argument as given,
 * null included, so the class itself enforces no rule on which ones must be present.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveTopicRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveTopic";
    private String content;
    private String imgs;
    private String shareUrl;
    private String type;
    private String urlImg;
    private String urlTitle;
    private String openKey;

    /**
     * Only url, openKey and isWithHttps are set here; the six content fields start null.
     */
    public SaveTopicRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
