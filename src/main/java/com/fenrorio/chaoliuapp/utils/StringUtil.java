package com.fenrorio.chaoliuapp.utils;

public class StringUtil {

	/**
	 * True for null, "" and text of spaces only.
	 */
	public static boolean isEmptyOrNull(String str) {
		return str == null || str.trim().length() == 0;
	}
}
