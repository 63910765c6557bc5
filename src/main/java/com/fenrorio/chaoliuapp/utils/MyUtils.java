package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenrorio.chaoliuapp.bean.ReturnData;

import java.util.regex.Pattern;

public class MyUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static void toastMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The versionName of the installed app, "" if it cannot be read.
	 */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The "imgwh" hint sent with image lists: the pixel width the images will be shown at.
	 */
	public static String getWidthType(Context context, int width) {
		return String.valueOf(width);
	}

	/**
	 * An 11-digit mainland mobile number starting 13 to 19.
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * Parses a reply envelope; null when the text is not valid JSON for it.
	 */
	public static ReturnData getReturnData(Context context, String result) {
		try {
			return new Gson().fromJson(result, ReturnData.class);
		} catch (Exception e) {
			LogUtil.e("getReturnData", "" + result);
			return null;
		}
	}
}
