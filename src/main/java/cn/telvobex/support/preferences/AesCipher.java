/*
 * Encrypts and decrypts byte arrays with 128-bit AES. Each public call first builds a key string
 * with generateKeyString, which draws a key from a KeyGenerator and returns it Base64-encoded. The
 * matching WithKey method decodes that string back to raw bytes, wraps them as an AES key and runs
 * a Cipher over the whole input in one doFinal call.
 */
package cn.telvobex.support.preferences;

import android.os.Build;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * A null or empty seed gets a default SecureRandom; any other seed feeds its platform-default
     * bytes to a provider-specific instance through setSeed. A 128-bit key is 16 bytes, so the
     * returned string is 24 Base64 characters.
     */
    private static String generateKeyString(String seed) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        SecureRandom secureRandom = null;
        if (seed != null && !"".equals(seed)) {
            if (Build.VERSION.SDK_INT >= 17)
                secureRandom = SecureRandom.getInstance("", "");
            else
                secureRandom = SecureRandom.getInstance("");
            secureRandom.setSeed(seed.getBytes());
        } else {
            secureRandom = new SecureRandom();
        }
        keyGenerator.init(128, secureRandom);
        return Base64Util.encodeBase64(keyGenerator.generateKey().getEncoded());
    }

    public static byte[] encrypt(byte[] bytes) throws Exception {
        return encryptWithKey(bytes, generateKeyString(""));
    }

    private static byte[] encryptWithKey(byte[] bytes, String key) throws Exception {
        byte[] raw = toAesKey(Base64Util.decodeBase64(key)).getEncoded();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 1 is Cipher.ENCRYPT_MODE; the bare "AES" transformation leaves the mode and padding
        // to the provider default.
        cipher.init(1, keySpec);
        return cipher.doFinal(bytes);
    }

    public static byte[] decrypt(byte[] bytes) throws Exception {
        return decryptWithKey(bytes, generateKeyString(""));
    }

    private static byte[] decryptWithKey(byte[] bytes, String key) throws Exception {
        byte[] raw = toAesKey(Base64Util.decodeBase64(key)).getEncoded();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE; any failure inside doFinal propagates to the caller as an
        // exception.
        cipher.init(2, keySpec);
        return cipher.doFinal(bytes);
    }

    private static Key toAesKey(byte[] keyBytes) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        return secretKeySpec;
    }
}
