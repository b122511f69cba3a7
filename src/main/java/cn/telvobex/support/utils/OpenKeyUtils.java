/*
 * Packs the current user's credentials into a single-line text key. buildOpenKey copies the stored
 * user's name, password, id and park code into an OpenKey with encode type "0". encodeOpenKey
 * serialises that to JSON, encodes it as UTF-8 bytes, and then applies Base64.
 */
package cn.telvobex.support.utils;

import android.util.Base64;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.http.base.OpenKey;

public class OpenKeyUtils {

    /**
     * A null user gives a key with only the encode type set.
     */
    private static OpenKey buildOpenKey(UserVO userTO) {
        OpenKey openKey = new OpenKey();
        openKey.setEncodeType("0");
        if (userTO != null) {
            openKey.setUsername(userTO.getUserName());
            openKey.setPassword(userTO.getPassword());
            openKey.setOpenId(userTO.getUserID());
            openKey.setParkscode(userTO.getParkCode());
        }
        return openKey;
    }
    /**
     * NO_WRAP keeps the Base64 output on one line. If serialising or encoding throws, the initial
     * value is returned.
     */
    public static String encodeOpenKey() {
        UserStore store = new UserStore();
        OpenKey openKey = buildOpenKey(store.getUser());

        String encode = "";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            byte[] temp = gson.toJson(openKey).getBytes("utf-8");
            encode = Base64.encodeToString(temp, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encode;
    }

}
