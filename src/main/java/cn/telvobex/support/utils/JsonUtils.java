package cn.telvobex.support.utils;

public class JsonUtils {

    public static <T> T fromJson(String tojsons, Class<T> userType) {
        T u = null;
        try {
            u = new com.a.a.g().a().a(tojsons, userType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u;
    }

    public static String toJson(Object obj) {
        return new com.a.a.g().a().a(obj);
    }

}
