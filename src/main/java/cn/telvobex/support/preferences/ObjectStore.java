/*
 * Persists serializable objects in a private SharedPreferences file as encrypted hex strings.
 * putObject runs serialization, AesCipher.encrypt and bytesToHex in that order and commits the
 * result under the key. getObject reverses the chain with hexToBytes, AesCipher.decrypt and
 * deserialization. Both paths share one lazily fetched preferences handle cached in a static
 * field.
 */
package cn.telvobex.support.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import cn.telvobex.AppAccessor;

public class ObjectStore {
	private static SharedPreferences preferences;

	private static SharedPreferences getPreferences() {
		if (preferences == null) {
			// Mode 0 is Context.MODE_PRIVATE.
			preferences = AppAccessor.getContext().getSharedPreferences("yq_save_obj", 0);
		}
		return preferences;
	}

	/**
	 * Returns null when the key is absent, its string is empty, or any step throws, because every
	 * exception is caught and only printed.
	 */
	public static Object getObject(String key) {
		Object object = null;
		try {
			SharedPreferences sp = getPreferences();
			if (sp.contains(key)) {
				String string = sp.getString(key, "");
				if (!TextUtils.isEmpty(string)) {
					byte[] data = hexToBytes(string);
					byte[] after = AesCipher.decrypt(data);
					ByteArrayInputStream bais = new ByteArrayInputStream(after);
					ObjectInputStream ois = new ObjectInputStream(bais);
					object = ois.readObject();
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

   /**
    * Each byte becomes exactly two characters: -1 masks to 255 and gives "FF", while 10 gives "a",
    * which is padded and upper-cased to "0A".
    */
   public static String bytesToHex(byte[] bytes)  // convert byte array to upper-case hex characters
  {
    if (bytes == null) return null;
    if (bytes.length == 0) return "";
    StringBuffer buf = new StringBuffer(bytes.length);
    for (int i = 0; i < bytes.length; i++) {
      int b = bytes[i] & 0xFF;
      String h = Integer.toHexString(b);
      if (h.length()<2) buf.append(0);
      buf.append(h.toUpperCase());
    }
    return buf.toString(); }


	/**
	 * The object must be Serializable, or writeObject throws and the catch drops the write; commit
	 * stores synchronously and replaces any earlier value.
	 */
	public static void putObject(String key, Object obj) {
		try {
			SharedPreferences sp = getPreferences();
			SharedPreferences.Editor editor = sp.edit();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			byte[] o = baos.toByteArray();
			byte[] after = AesCipher.encrypt(o);
			String s = bytesToHex(after);
			editor.putString(key, s);
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("dd", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Accepts either case and ignores surrounding whitespace; it returns null for odd length or a
	 * non-hex character, and an empty array for an empty string.
	 */
	public static byte[] hexToBytes(String hexString) { //convert hex string to byte array
		byte[] byteArray = null;
		hexString = hexString.toUpperCase().trim();
		if (hexString.length()%2 != 0) return byteArray;
		else {
			int byteLen = hexString.length() / 2;
			byteArray = new byte[byteLen];
			for (int i = 0; i < hexString.length(); i++) {
				int ni, hi, lo;
				hi = hexString.charAt(i);
				if (hi >= '0' && hi <= '9') ni = (hi-'0')*16;
				else if (hi >= 'A' && hi <= 'F') ni = (hi-'A'+10)*16;
				else return null;
				// The pre-increment consumes the second digit, so i advances by two per pass and
				// i/2 is the byte index; for example, "0A" at i=1 writes 0*16+10 into
				// byteArray[0].
				lo = hexString.charAt(++i);
				if (lo >= '0' && lo <= '9') ni += (lo-'0');
				else if (lo >= 'A' && lo <= 'F') ni += (lo-'A')+10;
				else return null;
				byteArray[i/2] = (byte)ni;
			}
		}
		return byteArray;
	}
}
