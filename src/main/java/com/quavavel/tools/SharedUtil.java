package com.quavavel.tools;

import android.content.Context;

/**
 * Reads the app's settings file, the same "config" preferences that utils.SharedUtil writes.
 */
public class SharedUtil {
	private static final String NAME = "config";

	public static int getInt(Context context, String key, int defValue) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
	}
}
