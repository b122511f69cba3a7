/*
 * Keeps one lazily created instance over a private SharedPreferences file and reads or writes
 * Integer, String, Boolean and Long values. The typed accessor is chosen from the runtime type of
 * the value passed in.
 */
package cn.telvobex.support.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.telvobex.AppAccessor;

public class UserPrefs {

	private static UserPrefs instance;
    private static String prefsName = "User_Preferences";
    private SharedPreferences preferences;
	private Gson gson;

	private UserPrefs() {
        gson = new Gson();
        preferences = AppAccessor.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

	/**
	 * Being synchronized means concurrent first calls still create only one instance.
	 */
	public static synchronized UserPrefs getInstance() {
		if (instance == null)
			instance = new UserPrefs();
		return instance;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String propertyName, T defaultValue) {
		if(defaultValue instanceof Integer) {
            Integer temp = (Integer) defaultValue;
            return (T)new Integer(preferences.getInt(propertyName, temp));
        }
        else if(defaultValue instanceof String) {
            return (T)preferences.getString(propertyName, (String) defaultValue);
        }
        else if(defaultValue instanceof Boolean) {
            Boolean temp = (Boolean) defaultValue;
            return (T)new Boolean(preferences.getBoolean(propertyName, temp));
        }
        else if(defaultValue instanceof Long) {
            Long temp = (Long) defaultValue;
            return (T)new Long(preferences.getLong(propertyName, temp));
        }
        return null;

	}

    /**
     * Values of any other type, including null, match no branch, so the commit leaves the file
     * unchanged; commit blocks until the write finishes.
     */
    public void put(String propertyName, Object value) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        if(value instanceof Integer) {
            preferencesEditor.putInt(propertyName, (Integer) value);
        }
        else if(value instanceof String) {
            preferencesEditor.putString(propertyName, (String) value);
        }
        else if(value instanceof Boolean) {
            preferencesEditor.putBoolean(propertyName, (Boolean) value);
        }
        else if(value instanceof Long) {
            preferencesEditor.putLong(propertyName, (Long) value);
        }
        preferencesEditor.commit();
    }

}
