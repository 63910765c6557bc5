/*
 * Shows the welcome layout, stores the screen size in shared preferences and, when a user id is
 * saved, reports the app start to the server. It then routes to the guide screen or the main
 * screen after a one-second delay. init() runs from onCreate, decides the route and posts a
 * delayed message, and mHandler turns that message into goHome() or goGuide(), each of which
 * finishes the splash. The "isFirst" preference is cleared on every launch, so the guide can
 * appear at most once per install.
 */
package com.fenrorio.chaoliuapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.http.client.HttpRequest;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.IntentUtil;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends InstrumentedActivity implements
		ResultInterface {
	/**
	 * One second between init() posting the routing message and the handler acting on it.
	 */
	private static final long SPLASH_DELAY_MILLIS = 1000;
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	private boolean isFirstIn = false;
	private NetInterface netInterface;
	/**
	 * Receives the single delayed message posted by init(); any other message code is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_HOME:
				goHome();
				break;
			case GO_GUIDE:
				goGuide();
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Push and analytics session hooks; each onResume call is matched by the onPause call
		// below.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);
		init();
	}

	public void init() {
		// The network helper must exist before setAppstart() runs, because that method posts
		// through it.
		netInterface = new NetInterface(this);
		netInterface.setResultInterface(this);
		setAppstart();
		// A missing key reads as true, so a fresh install counts as a first launch.
		isFirstIn = SharedUtil.getBoolean(getApplication(), "isFirst", true);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		SharedUtil.putInt(this, "screenwidth", width);
		SharedUtil.putInt(this, "screenheight", height);
		// Example: on a fresh install "isFirst" is absent (true) and "isLogin" is absent (false),
		// so the guide is shown. On every later launch "isFirst" is false and the app goes home.
		if (isFirstIn
				&& !SharedUtil.getBoolean(getApplication(), "isLogin", false)) {
			SharedUtil.putBoolean(getApplication(), "isFirst", false);
			mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
		} else {
			SharedUtil.putBoolean(getApplication(), "isFirst", false);
			mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
		}
	}

	/**
	 * Sends an app-start report with uid, type "1" and the version name, only when a non-empty
	 * "id" is stored. The reply only reaches onResultSuccess, which logs it, and routing never
	 * waits for it.
	 */
	private void setAppstart() {
		Map<String, String> map = new HashMap<String, String>();
		String uid = SharedUtil.getString(getApplication(), "id", "");
		if (!StringUtil.isEmptyOrNull(uid)) {
			map.put("uid", uid);
			map.put("type", "1");
			map.put("app_version", MyUtils.getVersionName(getApplication()));
			LogUtil.myee("appstart:" + map);
			netInterface.postParams(HttpRequest.HttpMethod.GET,
					"http://api.example/index.php?g=Mobile&m=Ucenter&a=apptime_up", map);
		}

	}

	public void goHome() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("from", "one");
		startActivity(intent);
		// Finishing removes the splash from the back stack, so pressing back from the main screen
		// does not return here.
		finish();

	}

	public void goGuide() {
		IntentUtil.intentNoparams(SplashActivity.this, GuideActivity.class);
		finish();

	}

	/**
	 * Failures and cancellations of the app-start report are deliberately ignored.
	 */
	@Override
	public void onResultFail(String msg) {

	}

	@Override
	public void onResultSuccess(String result) {
		LogUtil.myee("APPSTART:" + result);
	}

	@Override
	public void onResultCancelled() {

	}

}
