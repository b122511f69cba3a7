/*
 * Declares the door-device operations the list screen uses: logging in, fetching the account's
 * devices, scanning for nearby ones and opening a door. Login, fetching and scanning each report
 * their results through their own callback interface.
 */
package cn.telvobex.feparks.function.door;

import cn.telvobex.feparks.model.vo.door.DoorDev;

import java.util.List;

public interface DoorManager {
    interface DevicesCallback {
        void onDevicesLoaded(List<DoorDev> devices);
        void onDevicesFailure(String message);
    }

    void fetchDevices(DevicesCallback callback);

    interface ScanCallback {
        void onNoDevices();
        void onDevicesFound(List<DoorDev> devices);
    }

    void scanNearbyDevices(ScanCallback callback);
    void openDoor(DoorDev doorDev);

    interface LoginCallback {
        void onLoginSuccess();
        void onLoginFailure();
    }

    void login(String username, String password, LoginCallback callback);
}
