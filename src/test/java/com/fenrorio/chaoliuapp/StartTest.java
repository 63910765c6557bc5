package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenrorio.chaoliuapp.activity.GuideActivity;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Start: splash, guide, the main screen's four tabs, the app-start report. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Runs once per class. startServer also resets the server's seed data and drops the shared
	 * event bus, so screens from earlier classes stop reacting.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	static void onWifi() {
		onNetwork(ConnectivityManager.TYPE_WIFI);
	}

	static void onNetwork(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network becomes a connected, available network of the given type, with
		// subtype 0.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED));
	}

	static Intent afterSplash() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A splash that starts the next screen without finishing would stay on the back stack,
		// which this assertion rejects.
		assertTrue("the splash leaves the back stack", splash.get().isFinishing());
		// Takes the next started intent off the shadow's queue, or null if the splash started
		// nothing.
		return nextStarted(splash.get());
	}

	@Test
	public void firstRunShowsTheGuideOnceThenTheMainScreen() {
		// Both splashes run in the same test with the same stored values. The first splash goes to
		// the guide, so whatever it stores is what makes the second go to the main screen with a
		// "from" extra of "one".
		assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
		Intent second = afterSplash();
		assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
		assertEquals("one", second.getStringExtra("from"));
	}

	@Test
	public void loggedInUserSkipsTheGuide() {
		// isLogin alone is set here, with isFirst left as on a first run, and the splash still
		// goes straight to the main screen.
		SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
		assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void guideLeadsToTheMainScreen() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// The guide must start MainActivity and finish itself, so back does not return to it.
		guide.findViewById(R.id.toMain).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void mainScreenFillsItsFourTabsFromTheServer() {
		onWifi();
		SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
		// Building from the splash's intent hands MainActivity the same extras a real launch
		// would.
		Activity main = Robolectric.buildActivity(MainActivity.class, afterSplash()).setup().get();
		final View root = main.findViewById(R.id.main_layout);
		// The news page holds a "tabs" view too: the bar is the one beside the work area.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		// tabs children 0 to 3 are news, community, shop and me, as the waits below show.
		ViewGroup tabs = (ViewGroup) bar.findViewById(R.id.tabs);
		waitUntil("news categories and articles", () -> texts(root).contains("潮流资讯")
				&& texts(root).contains("春夏流行色一览"));
		tabs.getChildAt(1).performClick();
		waitUntil("the community feed", () -> texts(root).contains("雨天也要出门拍照"));
		tabs.getChildAt(2).performClick();
		waitUntil("the shop's goods", () -> texts(root).contains("薄荷绿连帽卫衣"));
		tabs.getChildAt(3).performClick();
		waitUntil("the login offer of the me tab", () -> main.findViewById(R.id.no_login_layout).isShown());
		// texts skips views that are not VISIBLE, so this passes only once the shop page is hidden
		// behind the me tab.
		assertTrue(!texts(root).contains("薄荷绿连帽卫衣"));
	}

	@Test
	public void newsAndShopLoadOnMobileData() {
		// Same flow as the Wi-Fi test but on a mobile connection, checking news and shop still
		// load.
		onNetwork(ConnectivityManager.TYPE_MOBILE);
		SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
		Activity main = Robolectric.buildActivity(MainActivity.class, afterSplash()).setup().get();
		final View root = main.findViewById(R.id.main_layout);
		waitUntil("news articles", () -> texts(root).contains("春夏流行色一览"));
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(2).performClick();
		waitUntil("the shop's goods", () -> texts(root).contains("薄荷绿连帽卫衣"));
	}

	@Test
	public void appStartIsReportedForAStoredUser() {
		SharedUtil.putString(RuntimeEnvironment.getApplication(), "id", "2");
		afterSplash();
		// serverLog gives an empty string while the log file cannot be read, so the wait keeps
		// polling instead of failing at once.
		waitUntil("the server's record of the start", () -> TestSupport.serverLog().contains("[apptime_up] uid 2"));
	}
}
