/*
 * Holds the app's storage paths and its time spans in milliseconds as mutable statics. The
 * directory paths start under the device's external storage, and initDirectory can move them to
 * another base at run time.
 */
package com.fenrorio.chaoliuapp.data;

import android.os.Environment;

public class SystemConst {

	public static String STORE_DIR_NAME = "MainFrame";
	
	public static String BASE_DIR =  Environment.getExternalStorageDirectory() + "/" + STORE_DIR_NAME;
	
	public static String JSON_DIR = BASE_DIR + "/json/";
	
	public static String IMAGE_DIR = BASE_DIR + "/image/";
	
	/**
	 * Unlike the other paths, this one is relative: it starts from the folder name, not from
	 * BASE_DIR.
	 */
	public static String IMAGE_CACHE = STORE_DIR_NAME + "/image";
	
	public static String HOT_KEY_DIR = BASE_DIR + "/hotkey/";
	
	public static String CACHE_HTTP_DATA_DIR = BASE_DIR + "/cachehttp/";
	
	public static String TMP_FILE = BASE_DIR + "/temp/";
	
	public static String LOG_FILE = BASE_DIR + "/log/";
	
	public static String APPLICATION_ICON_DIR = BASE_DIR + "/application/";
	
	/**
	 * Rebuilds the derived paths from a new base. IMAGE_CACHE is not rebuilt.
	 * system_Path should not end in "/", because each subpath adds its own.
	 */
	public static void initDirectory(String system_Path){
		BASE_DIR = system_Path;
		JSON_DIR = BASE_DIR + "/json/";
		IMAGE_DIR = BASE_DIR + "/image/";
		HOT_KEY_DIR = BASE_DIR + "/hotkey/";
		CACHE_HTTP_DATA_DIR = BASE_DIR + "/cachehttp/";
		TMP_FILE = BASE_DIR + "/temp/";
		LOG_FILE = BASE_DIR + "/log/";
		APPLICATION_ICON_DIR = BASE_DIR + "/application/";
	}
	
	public static long SECOND = 1000;
	
	public static long MINUTE = SECOND * 60;
	
	public static long HOUR = MINUTE * 60;
	
	public static long DAY = 24 * HOUR;
	
	public static long WEEK = DAY * 7;
	
	public static long HALF_DAY = HOUR * 12;
	
	/**
	 * A month is fixed at 30 days, so YEAR below works out to 360 days, not 365.
	 */
	public static long MONTH = DAY * 30;
	
	public static long YEAR = MONTH * 12;
	
}
