package cn.telvobex.support.utils;

public class JsonUtils {

    public static <T> T fromJson(String tojsons, Class<T> userType) {
        T u = null;
        try {
            u = new com.google.gson.GsonBuilder().create().fromJson(tojsons, userType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u;
    }

    public static String toJson(Object obj) {
        return new com.google.gson.GsonBuilder().create().toJson(obj);
    }

}
