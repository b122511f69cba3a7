/*
 * Implements DoorManager, using DoorSdkClient for login and device lists and a Bluetooth SDK for
 * scanning and opening doors. login stores the token that fetchDevices passes on, so login has to
 * succeed first. Fetched DeviceBeans are kept in devices and in ObjectStore, so a later scan can
 * work from the cache. Each scan matches advertised serial numbers against devices, marks matches
 * "1" and newly absent ones "0", moves matches to the front and reports only when the nearby set
 * changed. openDoor refuses devices marked "0".
 */
package cn.telvobex.feparks.function.door;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.telvobex.feparks.function.door.sdk.DoorDeviceMapper;
import cn.telvobex.feparks.function.door.client.DoorSdkClient;
import cn.telvobex.feparks.model.protocol.door.DoorUserVO;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.feparks.model.vo.door.DoorDev;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.preferences.ObjectStore;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoorManagerImpl implements DoorManager {

    private Context context;
    /**
     * Set only by a successful login; fetchDevices passes it to the client.
     */
    private String token;

    /**
     * The master list. Scans change its beans' states and reorder it in place.
     */
    private ArrayList<DeviceBean> devices;
    /**
     * Beans matched by the latest non-empty scan. previousBeans holds the scan before it, and the
     * two are compared to skip unchanged reports.
     */
    private List<DeviceBean> nearbyBeans = new ArrayList<>();
    private List<DeviceBean> previousBeans = new ArrayList<>();

    /**
     * True after a scan found any device. The first empty scan that follows then reports once, and
     * later empty scans stay silent.
     */
    private boolean wasNearby = false;

    public DoorManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Wraps each bean in a DoorDev and also stores the result under "door_dev_list", the cache
     * DoorListActivity reads. Every reported list therefore becomes the new cache.
     */
    private List<DoorDev> convertToDoorDevs(List<DeviceBean> deviceBeans) {
        List<DoorDev> doorDevList = new ArrayList<>();
        DoorDev doorDev;
        for (DeviceBean bean : deviceBeans) {
            doorDev = new DoorDev("door_type_ximo");
            doorDev.setDeviceBean(bean);
            doorDevList.add(doorDev);
        }
        ObjectStore.putObject("door_dev_list", doorDevList);
        return doorDevList;
    }

    @Override
    public void fetchDevices(final DevicesCallback callback) {
        DoorSdkClient client = DoorSdkClient.getInstance(context);
        client.fetchDevices(token, new DoorSdkClient.DeviceListCallback() {
            @Override
            public void onDevicesLoaded(ArrayList<DeviceBean> list) {
                Log.d("dd", "获得设备信息");
                devices = list;
                ObjectStore.putObject("door_ximo_dev_list", devices);
                callback.onDevicesLoaded(convertToDoorDevs(list));
            }

            @Override
            public void onError(String message) {
                callback.onDevicesFailure(message);
            }
        });
    }

    @Override
    public void scanNearbyDevices(final ScanCallback callback) {
        if (devices == null || devices.size() < 0) {
            // With no list in memory, falls back to the list saved by fetchDevices. If there is
            // none, the caller is told and no scan is started.
            devices = (ArrayList<DeviceBean>) ObjectStore.getObject("door_ximo_dev_list");
            if (devices == null) {
                callback.onNoDevices();
                return;
            }
        }
        com.intelligoo.sdk.LibDevModel.scanDevice(context, true, 1500, new com.intelligoo.sdk.ScanCallback() {
            @Override
            public void onScanResultAtOnce(String devSn, int rssi) {

            }

            @Override
            public void onScanResult(ArrayList<Map<String, Integer>> listScanDev) {
                if (listScanDev != null && listScanDev.size() > 0) {
                    wasNearby = true;
                    Log.d("dd", "附件设备：" + listScanDev.toString());
                    previousBeans.clear();
                    previousBeans.addAll(nearbyBeans);
                    nearbyBeans.clear();
                    // One probe bean is reused for every lookup. contains and indexOf depend on
                    // DeviceBean.equals treating the probe as equal to a stored bean.
                    DeviceBean deviceBean = new DeviceBean();
                    int index = -1;
                    String devSn = "";
                    for (int i = 0; i < listScanDev.size(); i++) {  //遍历附近设备
                        // Only the first key of each result map is used as the serial number.
                        for (String mac : listScanDev.get(i).keySet()) {
                            devSn = mac;
                            break;
                        }
                        deviceBean.setDevSn(devSn);
                        if (devices.contains(deviceBean)) {
                            index = devices.indexOf(deviceBean);
                            DeviceBean residentBean = devices.get(index);
                            residentBean.setDeviceState("1");
                            nearbyBeans.add(residentBean);
                        }
                    }
                    // Example: if the previous scan found A and B and this one finds B and A, the
                    // sizes match and containsAll holds, so nothing is reported. If this scan
                    // finds only A, B is set to "0" and the list is reordered with A first.
                    if (nearbyBeans.size() == previousBeans.size() && nearbyBeans.containsAll(previousBeans)) {
                        Log.d("dd", "不刷新");
                        return;
                    } else {
                        for (DeviceBean oldBean : previousBeans) {
                            if (!nearbyBeans.contains(oldBean)) {
                                oldBean.setDeviceState("0");
                            }
                        }
                        // move the nearby devices to the front of the list
                        devices.removeAll(nearbyBeans);
                        devices.addAll(0, nearbyBeans);
                        callback.onDevicesFound(convertToDoorDevs(devices));
                    }

                } else {
                    Log.d("dd", "附近没有设备");
                    // Only the first empty scan after a non-empty one resets the beans to "0" and
                    // reports.
                    if (wasNearby) {
                        for (DeviceBean bean : devices) {
                            bean.setDeviceState("0");
                            callback.onDevicesFound(convertToDoorDevs(devices));
                        }
                        nearbyBeans.clear();
                        wasNearby = false;
                    }
                }
            }
        });
    }

    @Override
    public void openDoor(DoorDev doorDev) {
        final com.intelligoo.sdk.LibDevModel sdkDevice = DoorDeviceMapper.toSdkDevice(doorDev.getDeviceBean());
        // 判断是否附近的设备是否可以开门
        if (StringUtils.equalsNonEmpty("0", doorDev.getDeviceBean().getDeviceState())) {
            ToastUtils.showToast("该设备不在开门范围内");
        } else {
            com.intelligoo.sdk.LibDevModel.openDoor(context, sdkDevice, new com.intelligoo.sdk.LibInterface.ManagerCallback() {
                @Override
                public void setResult(int result, Bundle data) {
                    // A result of 0 counts as success; any other code counts as failure.
                    ToastUtils.showToast(result == 0 ? "开门成功" : "开门失败");
                }
            });
        }
    }

    @Override
    public void login(String username, String password, final LoginCallback callback) {
        try {
            // Credentials are serialized to JSON for connect. If an IOException is thrown, only
            // the stack trace is printed, and neither callback method is called from here.
            DoorUserVO userVO = new DoorUserVO(username, password);
            DoorSdkClient client = DoorSdkClient.getInstance(context);
            client.connect(JsonUtils.toJson(userVO), new DoorSdkClient.LoginResultCallback() {
                @Override
                public void onSuccess(String token) {
                    DoorManagerImpl.this.token = token;
                    Log.d("dd", "登录成功");
                    callback.onLoginSuccess();
                }

                @Override
                public void onError(String message) {
                    callback.onLoginFailure();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
