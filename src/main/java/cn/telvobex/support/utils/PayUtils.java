/*
 * Payment helpers. They map an unchecked-order response into a PayMessageVO, sign request objects,
 * build a one-time payment code, and read and write payment settings in the shared UserPrefs
 * singleton. signObject flattens an object's fields into a sorted map with objectToMap, and
 * signParams joins them and hashes the result through DigestUtils. generateSign seeds an
 * OtpGenerator with the decrypted stored id and the interval from getIntervalTime. A password is
 * hashed and then passed through encryptValue before it is stored.
 */
package cn.telvobex.support.utils;

import android.util.Log;

import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderResponse;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.model.vo.PayRewardVO;
import cn.telvobex.support.otp.OtpClock;
import cn.telvobex.support.otp.OtpGenerator;
import cn.telvobex.support.preferences.UserPrefs;

import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class PayUtils {


    /**
     * Advert data is parsed only when it is non-empty. A parse failure leaves the reward null,
     * because JsonUtils.fromJson returns null.
     */
    public static PayMessageVO toPayMessage(QueryUnCheckOrderResponse queryUnCheckOrderResponse) {
        PayMessageVO payMessageVO = new PayMessageVO();
        payMessageVO.setOrder_id(queryUnCheckOrderResponse.getOrder_id());
        payMessageVO.setMch_name(queryUnCheckOrderResponse.getMch_name());
        payMessageVO.setDetail(queryUnCheckOrderResponse.getDetail());
        payMessageVO.setActual_fee(queryUnCheckOrderResponse.getActual_fee());

        if (StringUtils.isNotEmpty(queryUnCheckOrderResponse.getAdvert_data()))
            payMessageVO.setRewardVO(
                    JsonUtils.fromJson(queryUnCheckOrderResponse.getAdvert_data(), PayRewardVO.class)
            );
        return payMessageVO;
    }

    /**
     * Throws NumberFormatException if the stored id or the generated code is not numeric. The code
     * is multiplied as a long so the product does not overflow int; a code of 12 gives 6282190884.
     */
    public static String generateSign() throws Exception {
        OtpGenerator generator = new OtpGenerator(getDecryptedUserId(),
                new OtpClock(getIntervalTime()));
        String key = generator.generate();
        long port = Integer.parseInt(getStoredUserId());
        // the one-time code is mixed with the stored id and prefixed with "1"
        String finalPortStr = "1"
                + formatNumber(port + (Integer.parseInt(key) * 523515907L));
        return finalPortStr;
    }

    public static String formatNumber(long num) {
        String str = String.format("", num);
        return str;
    }


    public static String signObject(Object object, String appKey) {
        SortedMap<String, String> parameters = objectToMap(object);
        return signParams(parameters, appKey);
    }

    /**
     * Builds k=v& pairs in the map's iteration order, which is sorted by key for the TreeMap from
     * objectToMap. Null or empty values and the names sign, key, URL, openKey, serialVersionUID
     * and versionCode are skipped, then key=appKey is appended and the digest is uppercased.
     * Example: {a=1, b=, c=3} with appKey K is hashed as "a=1&c=3&key=K".
     */
    public static String signParams(SortedMap<String, String> params, String appKey) {
        StringBuffer sb = new StringBuffer();

        Set<Map.Entry<String, String>> es = params.entrySet();
        Iterator<Map.Entry<String, String>> it = es.iterator();

        while (it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            if (v == null || "".equals(v)
                    || "sign".equals(k)
                    || "key".equals(k)
                    || "URL".equals(k)
                    || "openKey".equals(k)
                    || "serialVersionUID".equals(k)
                    || "versionCode".equals(k)
                    ) {
                continue;
            }

            sb.append(k + "=" + v + "&");
        }
        sb.append("key=" + appKey);
        String sign = DigestUtils.digest(sb.toString(), "UTF-8").toUpperCase();
        Log.d("dd", "sign======" + sign);
        return sign;
    }

    /**
     * Reads only fields declared on the object's own class, not inherited ones, and leaves out
     * null values. Static fields such as serialVersionUID are included, which is why signParams
     * skips that name.
     */
    public static SortedMap<String, String> objectToMap(Object object) {
        SortedMap<String, String> map = new TreeMap<String, String>();
        try {

            Field[] fields = object.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                f.setAccessible(true);
                Object value = f.get(object);
                if (value != null) {
                    map.put(f.getName(), value.toString());
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return map;


    }

    /**
     * An empty new id clears the stored user data. A different non-empty id first resets one
     * stored entry and then saves the new id, and an unchanged id does nothing.
     */
    public static void updateUserId(String newUserId) {
        String currentUserId = getStoredUserId();
        if (StringUtils.isEmpty(newUserId)) {
            clearUserData();
        } else if (StringUtils.isNotEmpty(newUserId) && !newUserId.equals(currentUserId)) {
            UserPrefs.getInstance().put("", "");
            saveAccount(newUserId, null);
        }
    }

    /**
     * Each part is saved only when it is non-empty. The password passes through HashUtil.sha1 and
     * then encryptValue.
     */
    public static void saveAccount(String userId, String pwd) {
        if (StringUtils.isNotEmpty(userId))
            UserPrefs.getInstance().put("", userId);
        if (StringUtils.isNotEmpty(pwd))
            UserPrefs.getInstance().put("", encryptValue(HashUtil.sha1(pwd)));
    }

    /**
     * Empty flags are stored as "0".
     */
    public static void savePayFlags(String isOpen, String aliIsOpen, String ywtIsOpen) {
        UserPrefs.getInstance().put("", StringUtils.isEmpty(isOpen) ? "0" : isOpen);
        UserPrefs.getInstance().put("PAY_IS_OPEN_A_LI", StringUtils.isEmpty(aliIsOpen) ? "0" : aliIsOpen);
        UserPrefs.getInstance().put("PAY_IS_OPEN_YWT", StringUtils.isEmpty(ywtIsOpen) ? "0" : ywtIsOpen);
    }


    public static String getStoredUserId() {
        return UserPrefs.getInstance().get("", "");
    }

    /**
     * The login name is passed as the pwd argument, so it is stored hashed and encrypted.
     */
    public static void saveLoginName(String loginName) {
        saveAccount((String) null, loginName);
    }

    public static String getDecryptedUserId() {
        String uid = UserPrefs.getInstance().get("",
                "");
        if ("".equals(uid))
            uid = "";
        else
            uid = decryptValue(uid);
        return uid;
    }

    public static void saveUserIdRaw(String userId) {
        UserPrefs.getInstance().put("", userId);
    }

    /**
     * A missing setting defaults to 10, and a non-numeric stored value also gives 10.
     */
    public static int getIntervalTime() {
        int time;
        try {
            time = Integer.parseInt(UserPrefs.getInstance().get("PAY_INTERVAL_TIME", "10"));
        } catch (Exception e) {
            e.printStackTrace();
            time = 10;
        }
        return time;
    }

    public static void setIntervalTime(String time) {
        UserPrefs.getInstance().put("PAY_INTERVAL_TIME", time);
    }

    public static String getPayTimeout() {
        return UserPrefs.getInstance().get("", "5000");
    }

    public static void setBalance(String balance) {
        UserPrefs.getInstance().put("PAY_BALANCE", StringUtils.isEmpty(balance) ? "0.0" : balance);
    }

    public static String getBalance() {
        return UserPrefs.getInstance().get("PAY_BALANCE", "0.0");
    }

    private static String secretKey = "";


    /**
     * On a GeneralSecurityException this logs and returns the input unchanged. decryptValue
     * mirrors this, so a failed decryption passes the stored text through.
     */
    public static String encryptValue(String value) {
        try {
            return CryptoUtils.encrypt(secretKey, value);
        } catch (GeneralSecurityException e) {
            Log.e("PayUtils", e.getMessage(), e);
        }
        return value;
    }


    public static String getDefaultFlag(){
        return UserPrefs.getInstance().get("","0");
    }

    public static String decryptValue(String value) {
        try {
            return CryptoUtils.decrypt(secretKey, value);
        } catch (GeneralSecurityException e) {
            Log.e("PayUtils", e.getMessage(), e);
        }
        return value;
    }

    public static String isAliOpen() {
        return UserPrefs.getInstance().get("PAY_IS_OPEN_A_LI", "0");
    }

    public static String isYwtOpen() {
        return UserPrefs.getInstance().get("PAY_IS_OPEN_YWT", "0");
    }

    public static void clearUserData() {
        UserPrefs.getInstance().put("", "");
        UserPrefs.getInstance().put("", "");
        saveUserIdRaw("");
    }

    /**
     * Returns a four-digit number from 1000 to 9999. Math.random()*9000 lies in [0, 9000),
     * truncation gives 0 to 8999, and adding 1000 shifts the range.
     */
    public static String randomCode() {
        int num = (int) (Math.random() * 9000.0D) + 1000;
        String rnd = num + "";
        return rnd;
    }
}
