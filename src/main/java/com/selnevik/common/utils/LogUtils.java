/*
 * Sends debug messages to Android's Log.d under the caller's tag.
 */
package com.selnevik.common.utils;

import android.util.Log;

public class LogUtils {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
