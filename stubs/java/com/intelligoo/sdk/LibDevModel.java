// Stand-in for the intelligoo door-lock Bluetooth SDK's LibDevModel (SDK not served by any
// registry; the locks are Bluetooth devices). There is no Bluetooth here: a scan finds no device
// unless the run names some in the system property "intelligoo.devices" (serial numbers separated
// by commas), and opening a door succeeds (result 0) only for such a named device.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibDevModel {
    private static final int RSSI = -60;
    private static final int RESULT_NOT_FOUND = 48;

    public String devSn;
    public String devMac;
    public int devType;
    public String eKey;

    public static void scanDevice(Context context, boolean isScanAll, int scanTime, final ScanCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<Map<String, Integer>> found = new ArrayList<>();
                for (String sn : nearbySerials()) {
                    callback.onScanResultAtOnce(sn, RSSI);
                    Map<String, Integer> device = new HashMap<>();
                    device.put(sn, RSSI);
                    found.add(device);
                }
                callback.onScanResult(found);
            }
        }, scanTime);
    }

    public static void openDoor(Context context, LibDevModel device, final LibInterface.ManagerCallback callback) {
        final int result = device != null && nearbySerials().contains(device.devSn) ? 0 : RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(result, new Bundle());
            }
        });
    }

    private static List<String> nearbySerials() {
        String named = System.getProperty("intelligoo.devices", "").trim();
        return named.isEmpty() ? new ArrayList<String>() : Arrays.asList(named.split("\\s*,\\s*"));
    }
}
