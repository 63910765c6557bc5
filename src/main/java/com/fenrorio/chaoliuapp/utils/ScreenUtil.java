package com.fenrorio.chaoliuapp.utils;

import android.content.Context;

public class ScreenUtil {

	/**
	 * The system status bar height in px, 0 when the system does not declare it.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
