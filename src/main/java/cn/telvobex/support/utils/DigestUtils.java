/*
 * Hashes a string with MessageDigest and renders each digest byte as two entries from a
 * sixteen-entry lookup table. Any exception is swallowed, so the result is whatever resultString
 * held when it was thrown.
 */
package cn.telvobex.support.utils;

import java.security.MessageDigest;


public class DigestUtils {
    private final static String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "", "", "", "", "", ""};

    /**
     * Adds 256 to negative bytes, so -1 becomes 255, which gives table indexes 15 and 15.
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String digest(String origin, String charset) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("");
            // A null or empty charset means the string is encoded with the platform default
            // charset.
            if (charset == null || "".equals(charset))
                resultString = bytesToHex(md.digest(resultString.getBytes()));
            else
                resultString = bytesToHex(md.digest(resultString
                        .getBytes(charset)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    private static String bytesToHex(byte[] a) {
        StringBuffer result_buffer = new StringBuffer();
        for (int i = 0; i < a.length; i++) {
            result_buffer.append(byteToHex(a[i]));
        }
        return result_buffer.toString();
    }

}
