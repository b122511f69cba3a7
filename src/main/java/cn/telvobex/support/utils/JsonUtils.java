/*
 * Converts between JSON text and objects using Gson.
 */
package cn.telvobex.support.utils;

public class JsonUtils {

    /**
     * Builds a new Gson on every call, and prints parse errors and returns null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = null;
        try {
            result = new com.google.gson.GsonBuilder().create().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object obj) {
        return new com.google.gson.GsonBuilder().create().toJson(obj);
    }

}
