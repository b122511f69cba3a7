package cn.telvobex.support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.preferences.UserPrefs;

/**
 * Keys for the "sign" field of requests (PayUtils.signObject): the app's own signing certificate,
 * or this device's token.
 */
public class SignUtils {

    /**
     * The certificate the app is signed with, as hex; "" when it can't be read.
     */
    public static String getSignKey(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures != null && signatures.length > 0 ? signatures[0].toCharsString() : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The token this device was given at its first start (MyTinkerApplicationLike), which the server
     * also holds.
     */
    public static String getDeviceId(Context context) {
        return UserPrefs.getInstance().get("DEVICE_TOKEN", "");
    }

    public static String sign(Context context, Request request) {
        return PayUtils.signObject(request, getSignKey(context));
    }
}
