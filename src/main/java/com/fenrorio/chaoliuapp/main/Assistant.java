package com.fenrorio.chaoliuapp.main;

import android.app.Activity;
import android.app.Application;

import com.fenrorio.chaoliuapp.utils.http.PersistentCookieStore;

import java.util.Stack;

/**
 * The application: one instance per process, holding the cookie store that every request shares
 * and the stack of open screens.
 */
public class Assistant extends Application {

	private static Assistant instance;
	private PersistentCookieStore persistentCookieStore;
	private ActivityManager activityManager = new ActivityManager();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		persistentCookieStore = new PersistentCookieStore(this);
	}

	public static Assistant getInstance() {
		return instance;
	}

	public PersistentCookieStore getPersistentCookieStore() {
		return persistentCookieStore;
	}

	public ActivityManager getActivityManager() {
		return activityManager;
	}

	/**
	 * The open screens, pushed in onCreate and popped in onDestroy by BaseActivity.
	 */
	public static class ActivityManager {
		private Stack<Activity> activityStack = new Stack<Activity>();

		public void pushActivity(Activity activity) {
			activityStack.push(activity);
		}

		public void popActivity(Activity activity) {
			activityStack.remove(activity);
		}
	}
}
