/*
 * Turns an AMap location into one log line: a fixed failure text for null, the code and info for a
 * nonzero error code, else coordinates and address.
 */
package cn.telvobex.support.location;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果转成一行文字（日志用）
 */
public class LocationFormatter {

    public static String format(AMapLocation location) {
        if (location == null)
            return "定位失败：无结果";
        if (location.getErrorCode() != 0)
            return "定位失败：错误码" + location.getErrorCode() + " " + location.getErrorInfo();
        return "经度" + location.getLongitude() + " 纬度" + location.getLatitude() + " 地址" + location.getAddress();
    }
}
