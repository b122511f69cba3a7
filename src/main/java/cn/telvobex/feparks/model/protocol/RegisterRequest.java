/*
 * Collects registration data. The constructor fills the device-side fields itself: the Android
 * release string from Build.VERSION.RELEASE, the app version name and device token from
 * AppAccessor, and a fixed device type. Phone, user name, password, icon, nickname, verification
 * code, gender and park code are left null for the caller to set. Every field has a setter, so the
 * device-side values can also be overridden after construction. Unlike most requests in this
 * package it carries no open key.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Build;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request;

public class RegisterRequest extends Request {
    private String phone;//手机号码
    private String username;//用户名
    private String password;//密码
    private String headerIcon;// 头像
    private String nickname;// 昵称
    private String verifyCode;// 验证码
    private String gender; // 性别
    private String parkscode;
    private String osVersion;//操作系统版本
    private String version;//  当前版本
    private String deviceType;// 设备类型
    private String token;

    public RegisterRequest() {
        super.setNamespace("RegisterRequest");
        // Read when the object is built, so it reflects the OS of the running device, for example
        // "10" on an Android 10 phone.
        osVersion = Build.VERSION.RELEASE;
        version = AppAccessor.getVersionName();
        // Captured at construction; a request built before the token changes keeps whatever value
        // AppAccessor returned then.
        token = AppAccessor.getDeviceToken();
        // Constant code set for every instance; setDeviceType can replace it.
        deviceType = "3";
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
