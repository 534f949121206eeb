/*
 * Lazily created singleton over the private SharedPreferences file named playgame. It offers
 * synchronous string writes, removal, and reads with an optional default.
 */
package com.tencent.tmsecure.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存储读取
 */
public class PrefsHelper {

	private static PrefsHelper instance;

	private static String prefsName = "playgame";
	public SharedPreferences preferences;
	
	private PrefsHelper(Context context, String name, int mode) {
		preferences = context.getSharedPreferences(name, mode);
	}

	public static PrefsHelper getInstance(Context ctx) {
		if (instance == null) {
			synchronized (PrefsHelper.class) {
				if (instance == null) {
					// The context from the first call opens the file. Contexts passed later are
					// ignored.
					instance = new PrefsHelper(ctx, prefsName,
							0);
				}
			}
		}
		return instance;
	}

	public void remove2(String key) {
		// commit() writes synchronously, so the change is on disk when the call returns.
		preferences.edit().remove(key).commit();
	}

	public void putString2(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * Only the first varargs value is used as the default, and with none the default is "".
	 */
	public String getString(String key, String... defaultVal) {
		if (defaultVal.length > 0) {
			return preferences.getString(key, defaultVal[0]);
		} else {
			return preferences.getString(key, "");
		}
	}
}
