/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and returns it as lowercase hexadecimal.
 * sha1 passes the digest to toHexString, which joins the two-character output of byteToHexString
 * for each byte, so a 20-byte digest gives 40 characters.
 */
package cn.telvobex.support.utils;

import java.security.MessageDigest;

/**
 * 哈希算法， 得出了sha1 之加密
 */
public class HashUtil {
    /**
     * 用于获取一个String的sha1值
     *
     * @param string string
     * @return String，出错时为空串
     */
    public static String sha1(String string) {
        MessageDigest messageDigest;
        // Stays empty when hashing throws, including when a null string throws inside the try.
        String encdeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            final byte[] bytes = messageDigest.digest(string.getBytes("UTF-8"));
            encdeStr = toHexString(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encdeStr;
    }

    /**
     * 将指定byte数组转换成16进制字符串
     *
     * @param byteArray
     * @return
     */
    public static String toHexString(byte[] byteArray) {
        StringBuilder sb = new StringBuilder();
        for (byte aByteArray : byteArray) {
            sb.append(byteToHexString(aByteArray));
        }
        return sb.toString();
    }

    /**
     * 将指定byte转换成16进制字符串
     *
     * @param b
     * @return
     */
    private static String byteToHexString(byte b) {
        char[] Digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                'f'};

        // Widening sign-extends negative bytes, e.g. -1 becomes 0xffffffff.
        int ret = b;
        int m = ret;
        m = m >>> 4;
        // Masking keeps only the high nibble, so -1 gives index 15 ('f').
        m = m & 0xf;
        StringBuilder sb = new StringBuilder();
        sb.append(Digit[m]);
        m = ret;
        // Low nibble; for -1 this is also 'f', giving "ff".
        m = m & 0xf;
        sb.append(Digit[m]);
        return sb.toString();
    }
}
