/*
 * Carries one door device's serial number, MAC, type, state, access window, usage count, display
 * name and eKey as strings, with plain getters and setters. Equality and hashing depend on devSn
 * alone, so list, set and map lookups match a device whatever its other fields hold. Changing
 * devSn on a bean already stored as a HashSet element or HashMap key leaves it filed under the old
 * hash.
 */
package cn.telvobex.feparks.model.vo.door;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    private String devSn;
    private String deviceState;
    private String devMac;
    private String devType;
    private String privilege;
    private String openType;
    private String verified;
    private String startDate;
    private String endDate;
    /**
     * useCount and the two dates are strings, so counting uses or checking the access window needs
     * the caller to parse them.
     */
    private String useCount;
    private String showname;
    private String eKey;

    public String getDevMac() {
        return devMac;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getDevType() {
        return devType;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getEKey() {
        return eKey;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOpenType() {
        return openType;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getShowname() {
        return showname;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getVerified() {
        return verified;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void seteKey(String eKey) {
        this.eKey = eKey;
    }

    /**
     * A scanned door is looked up in the stored list by a bean holding only its serial number, so
     * two beans are the same door when their devSn is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceBean)) return false;
        // The instanceof test accepts subclasses and rejects null, and two beans that both have a
        // null devSn count as equal.
        return devSn == null ? ((DeviceBean) o).devSn == null : devSn.equals(((DeviceBean) o).devSn);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null devSn hashes to 0, and equal serial numbers give equal hashes
        // because String.hashCode depends only on the characters.
        return devSn == null ? 0 : devSn.hashCode();
    }
}
