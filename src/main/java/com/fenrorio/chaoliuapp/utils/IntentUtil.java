package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {

	/**
	 * Opens the given screen with no extras.
	 */
	public static void intentNoparams(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}
}
