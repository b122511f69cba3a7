/*
 * Pairs a type string, fixed by the constructor and with no getter, with a DeviceBean that stays
 * null until setDeviceBean runs.
 */
package cn.telvobex.feparks.model.vo.door;

import java.io.Serializable;

public class DoorDev implements Serializable {
    private DeviceBean deviceBean;
    private String type;

    public DoorDev(String type) {
        this.type = type;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
