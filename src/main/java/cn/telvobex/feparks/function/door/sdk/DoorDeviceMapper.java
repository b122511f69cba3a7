package cn.telvobex.feparks.function.door.sdk;

import cn.telvobex.feparks.model.vo.door.DeviceBean;

/**
 * Turns a door reader loaded from the door cloud into the device the Bluetooth SDK opens.
 */
public class DoorDeviceMapper {

    public static com.intelligoo.sdk.LibDevModel toSdkDevice(DeviceBean bean) {
        com.intelligoo.sdk.LibDevModel device = new com.intelligoo.sdk.LibDevModel();
        device.devSn = bean.getDevSn();
        device.devMac = bean.getDevMac();
        device.devType = Integer.parseInt(bean.getDevType());
        device.eKey = bean.getEKey();
        return device;
    }
}
