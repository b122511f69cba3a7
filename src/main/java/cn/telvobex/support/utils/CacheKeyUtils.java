package cn.telvobex.support.utils;

public class CacheKeyUtils {

    /**
     * The address without its query, so the same image with other query parameters (tokens,
     * sizes) is found in the cache.
     */
    public static String fromUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
