package cn.telvobex.support.utils;

import cn.telvobex.support.http.RequestHelper;

public class UrlUtils {

    /**
     * A file address as the server gives it, made absolute: a path is put after the server's base
     * address.
     */
    public static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return RequestHelper.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }
}
