/*
 * Converts between bytes and single-line Base64 text using Android's Base64 with NO_WRAP, so no
 * line breaks are added.
 */
package cn.telvobex.support.preferences;

import android.util.Base64;

public class Base64Util {
	public static String encodeBase64(byte[] input) throws Exception {
		return new String(Base64.encode(input, Base64.NO_WRAP));

	}

	public static byte[] decodeBase64(String input) throws Exception {
		return Base64.decode(input.getBytes(), Base64.NO_WRAP);
	}
}
