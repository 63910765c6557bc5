package com.fenrorio.chaoliuapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/** The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
