package com.fenrorio.chaoliuapp.utils;

import com.fenrorio.chaoliuapp.R;

public class CommonUtils {

	/** Shown in place of a list whose loading failed. */
	public static final int FAILED_IMG = R.drawable.newdefaultpicture;
}
