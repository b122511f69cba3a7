package cn.telvobex.support.utils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import cn.telvobex.support.preferences.AesCipher;
import cn.telvobex.support.preferences.ObjectStore;

/**
 * Text encrypted by AesCipher and kept as hex, as ObjectStore keeps its objects. AesCipher's
 * public calls make their key themselves, so key is not passed on.
 */
public class CryptoUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String value) throws GeneralSecurityException {
        try {
            return ObjectStore.bytesToHex(AesCipher.encrypt(value.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static String decrypt(String key, String value) throws GeneralSecurityException {
        try {
            return new String(AesCipher.decrypt(ObjectStore.hexToBytes(value)), UTF_8);
        } catch (Exception e) {
            throw new GeneralSecurityException(e);
        }
    }
}
