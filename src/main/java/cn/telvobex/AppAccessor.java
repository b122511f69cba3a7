/*
 * Static shortcuts onto the statics that MyTinkerApplicationLike fills in its onCreate, so callers
 * can read the context, cache, version and device token. Before onCreate runs, these return null
 * or zero.
 */
package cn.telvobex;

import android.content.Context;

import cn.telvobex.support.cache.DiskCache;

/**
 * 提供一些快捷访问应用全局数据的方法
 */
public class AppAccessor {

    /**
     * Throws rather than returning null when initCache failed or has not yet run.
     */
    public static DiskCache getCache() throws NullPointerException {
        if(MyTinkerApplicationLike.getCache() == null) throw new NullPointerException("Cache is null");
        return MyTinkerApplicationLike.getCache();
    }

    public static int getVersionCode() {
        return MyTinkerApplicationLike.VERSION_CODE;
    }

    public static String getVersionName() {
        return MyTinkerApplicationLike.VERSION_NAME;
    }

    public static String getDeviceToken() {
        return MyTinkerApplicationLike.DEVICE_TOKEN;
    }

    public static Context getContext() {
        return MyTinkerApplicationLike.getContext();
    }
}
