/*
 * Holds a login result: the user's id, names, contact details, card number, trust and admin flags,
 * type, enterprise name, a password string and the parks list. Each field has a matching getter
 * and setter that store and return values unchanged. All scalars are Strings, and parksList is
 * returned as the stored reference.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class LoginResponse extends Response {
    private String id;
    /**
     * Kept as text, so callers compare strings rather than booleans.
     */
    private String isadmin;//是否园区服务管理员
    private String headerIcon;
    private String username;//用户名
    private String nickname;//昵称
    private String true_name;
    private String gender;
    private String phone;
    /**
     * card_no and is_trust match same-named fields in the homepage responses, but nothing here
     * links them.
     */
    private String card_no;
    private String is_trust;
    /**
     * Null until setParksList runs, so callers must handle both null and an empty list.
     */
    private List<ParkVO> parksList;
    /**
     * Stored and returned exactly as set; this class does no hashing or masking of it.
     */
    private String password;
    /**
     * A raw type code. The homepage requests in this package remap the type read from UserManager
     * ("4" to "1", "2" to "0") rather than reading this field.
     */
    private String usertype;
    private String enterprise_name;
    /**
     * Text flag with no default, so getIsShowChange returns null until it is set.
     */
    private String isShowChange;



    public String getCard_no() {
        return card_no;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getId() {
        return id;
    }

    public String getIsShowChange() {
        return isShowChange;
    }

    public String getIs_trust() {
        return is_trust;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ParkVO> getParksList() {
        return parksList;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShowChange(String isShowChange) {
        this.isShowChange = isShowChange;
    }

    public void setIs_trust(String is_trust) {
        this.is_trust = is_trust;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParksList(List<ParkVO> parksList) {
        this.parksList = parksList;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
