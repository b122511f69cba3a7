// Stand-in for the intelligoo door-lock Bluetooth SDK's ScanCallback (SDK not served by any registry).
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

public interface ScanCallback {
    /** Each device as it is found: serial number and signal strength. */
    void onScanResultAtOnce(String devSn, int rssi);

    /** Once the scan time is over: one map of serial number to signal strength per device. */
    void onScanResult(ArrayList<Map<String, Integer>> devices);
}
