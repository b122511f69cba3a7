/*
 * Carries the current user's profile edits, header icon and nickname, set through setters; the
 * constructor sets the namespace and generates the open key once. Fields left unset stay null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PersonInfoRequest extends Request {
    private String headerIcon;
    private String nickname;
    private String openKey;

    public PersonInfoRequest() {
        super.setNamespace("PersonInfoRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Overwrites the key generated in the constructor.
     */
    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
