package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The app's settings and login state, kept in one SharedPreferences file.
 */
public class SharedUtil {

	public static final String NAME = "config";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return sp(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return sp(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).apply();
	}

	public static int getInt(Context context, String key, int defValue) {
		return sp(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).apply();
	}

	/** The app's own values, which outlive a logout: the first-run flag and the screen's size. */
	private static final List<String> APP_KEYS = Arrays.asList("isFirst", "screenwidth", "screenheight");

	/**
	 * Logout: removes the user's values, keeps the app's own and the measured visible height.
	 */
	public static void clearUserData(Context context, int visiableHeight) {
		SharedPreferences.Editor editor = sp(context).edit();
		for (String key : sp(context).getAll().keySet()) {
			if (!APP_KEYS.contains(key)) {
				editor.remove(key);
			}
		}
		editor.putInt("visiableHeight", visiableHeight).apply();
	}

	/**
	 * Stores a Serializable object as the Base64 text of its serialized bytes.
	 */
	public static void saveObjectToShare(Context context, String key, Serializable object) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			oos.close();
			putString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads an object stored by saveObjectToShare; null when none is stored or it cannot be read.
	 */
	public static Object getObjectFromShare(Context context, String key) {
		String text = getString(context, key, null);
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
			Object object = ois.readObject();
			ois.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
