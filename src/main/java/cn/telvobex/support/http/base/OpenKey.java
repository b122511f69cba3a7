package cn.telvobex.support.http.base;

/**
 * The logged-in user's credentials that OpenKeyUtils turns into JSON and Base64 and that most
 * requests carry as "openKey".
 */
public class OpenKey {
    private String encodeType;
    private String username;
    private String password;
    private String openId;
    private String parkscode;

    public void setEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
