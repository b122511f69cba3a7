/*
 * Builds a lost-and-found post: the constructor fills openKey and parkscode, and the caller sets
 * content, type and img.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class LostAndFoundSaveRequest extends Request {
    /**
     * Written only in the constructor, with no getter or setter, unlike parkscode, which
     * setParkscode can replace.
     */
    private String openKey;
    private String content;//发布内容 ,跟帖内容
    private String type;
    private String parkscode;
    private String img;

    public LostAndFoundSaveRequest(){
        super.setNamespace("LostAndFoundSaveRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
        // Copied once from UserManager, so the request keeps the park that was current at
        // construction even if it later changes.
        parkscode = UserManager.getInstance().getParksCode();
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
