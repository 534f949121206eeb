/*
 * Stores and reads single values in one private preferences file, choosing the typed editor method
 * or getter from the value's runtime class. putValue and removeValue both save through
 * EditorApplier, which calls apply when the Editor class has it and commit otherwise.
 */
package com.selnevik.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferencesUtils {
	private static final String sharedPreferName = "mlt_adscfg_sp";

	public static void putValue(Context context, String key, Object value) {

		SharedPreferences sp = context.getSharedPreferences(sharedPreferName,
				context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Types other than String, Integer, Boolean, Float and Long are saved as their toString
		// text, so they read back only with a String default.
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer)
			editor.putInt(key, ((Integer) value).intValue());
		else if (value instanceof Boolean)
			editor.putBoolean(key, ((Boolean) value).booleanValue());
		else if (value instanceof Float)
			editor.putFloat(key, ((Float) value).floatValue());
		else if (value instanceof Long)
			editor.putLong(key, ((Long) value).longValue());
		else {
			editor.putString(key, value.toString());
		}
		EditorApplier.apply(editor);

	}

	public static Object getValue(Context context, String key, Object defaultObj) {
		SharedPreferences sp = context.getSharedPreferences(sharedPreferName,
				context.MODE_PRIVATE);
		// The default's class picks the getter; a null or unsupported default returns null, and a
		// stored value of another type makes SharedPreferences throw ClassCastException.
		if (defaultObj instanceof String)
			return sp.getString(key, (String) defaultObj);
		if (defaultObj instanceof Integer)
			return Integer.valueOf(sp.getInt(key, ((Integer) defaultObj)
					.intValue()));
		if (defaultObj instanceof Boolean)
			return Boolean.valueOf(sp.getBoolean(key,
					((Boolean) defaultObj).booleanValue()));
		if (defaultObj instanceof Float)
			return Float.valueOf(sp.getFloat(key,
					((Float) defaultObj).floatValue()));
		if (defaultObj instanceof Long) {
			return Long
					.valueOf(sp.getLong(key, ((Long) defaultObj).longValue()));
		}
		return null;
	}

	public static void removeValue(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferName,
				context.MODE_PRIVATE).edit();
		editor.remove(key);
		EditorApplier.apply(editor);

	}

	// 有 apply 时异步提交，否则退回 commit
	private static class EditorApplier {
		/**
		 * Looked up once when the nested class is first used; null means the Editor class has no
		 * apply method.
		 */
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				return SharedPreferences.Editor.class.getMethod("apply",
						new Class[0]);
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor, new Object[0]);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			// Reached when apply is missing or its reflective call fails, so the edit is still
			// saved, synchronously.
			editor.commit();
		}
	}

}
