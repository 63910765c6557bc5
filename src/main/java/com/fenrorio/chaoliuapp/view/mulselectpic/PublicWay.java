/*
 * Holds process-wide static state: a mutable count and a shared list of activities.
 */
package com.fenrorio.chaoliuapp.view.mulselectpic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static int num = 9;
	
	public static List<Activity> activityList = new ArrayList<Activity>();
}
