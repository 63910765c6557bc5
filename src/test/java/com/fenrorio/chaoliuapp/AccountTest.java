/*
 * Drives the account screens in Robolectric against a test server started once per class, reading
 * captcha and SMS codes from that server's log rather than from the screens. Registration goes
 * LoginActivity, Register1 (phone and captcha), RegistActivity (SMS code and password), then back
 * to LoginActivity; forgot password and change password reuse the last two screens with SMS mode
 * "1" instead of "2". The tests share the app's preferences (SharedUtil), the cookie store and the
 * growing server log, so helpers take a log offset before an action and read only what follows it.
 * Logging in, social sign-in and logout are checked through the stored preferences and the me tab.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.serverLog;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.RegistActivity;
import com.fenrorio.chaoliuapp.activity.Register1;
import com.fenrorio.chaoliuapp.activity.SetingActivity;
import com.fenrorio.chaoliuapp.bean.Info;
import com.fenrorio.chaoliuapp.main.Assistant;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpUriRequest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account: register, forgot password, log in with phone or a social account, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Runs once before every test of the class, since all of them talk to this server.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A phone number that no other test registers. */
	private static String newPhone() {
		// "139" plus eight zero-padded random digits, e.g. nextInt 4321 gives "13900004321".
		return "139" + String.format("%08d", new Random().nextInt(100000000));
	}

	private static Intent started(Activity activity, String what) {
		// A one-element array lets the lambda keep the intent it found, since a captured local
		// must be effectively final.
		Intent[] next = {null};
		waitUntil(what, () -> (next[0] = nextStarted(activity)) != null);
		return next[0];
	}

	private static void toast(String text) {
		// Only the latest toast counts, so a matching toast followed by another one does not
		// satisfy the wait.
		waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static boolean shown(Activity activity, int id) {
		View view = activity.findViewById(id);
		// isShown needs the view and all its ancestors visible, so a view inside a hidden layout
		// counts as not shown.
		return view != null && view.isShown();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The last code of the server's log lines that match {@code regex} and came after {@code from}. */
	private static String code(int from, String regex, String what) {
		// Waits until at least one line after from matches, then scans them all and keeps the last
		// group 1, so after a reload or a repeated request the newest code wins. from is a
		// character offset into the log, usually its length taken just before the action.
		Pattern p = Pattern.compile(regex);
		waitUntil(what, () -> p.matcher(serverLog().substring(from)).find());
		Matcher m = p.matcher(serverLog().substring(from));
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	private static LoginActivity loginScreen() {
		// As the me tab's "log in" link opens it.
		return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", "abc")).setup().get();
	}

	/** Register1 as the login screen's register or forgot-password link opens it. */
	private static Register1 register1(int link) {
		// nextStarted is read at once, with no wait, since the link starts Register1 during the
		// click.
		LoginActivity login = loginScreen();
		login.findViewById(link).performClick();
		return Robolectric.buildActivity(Register1.class, nextStarted(login)).setup().get();
	}

	/** The code of the captcha image the screen loaded, under the key it keeps and sends. */
	private static String captcha(Register1 screen) {
		// The captcha key is the screen's private field "random", read by reflection because the
		// server logs the code under that key.
		String key = ReflectionHelpers.getField(screen, "random");
		// Offset 0 searches the whole log; taking the last match gives the most recent image for
		// this key.
		return code(0, "\\[captcha\\] key " + key + " code (\\w+)", "the captcha image of key " + key);
	}

	/** Passes Register1's captcha check: the SMS step that it opens. */
	private static RegistActivity smsStep(Register1 screen, String phone) {
		// Phone and the correct captcha code, then the button; the next screen is awaited since
		// the check goes through the server.
		type(screen, R.id.accountEt, phone);
		type(screen, R.id.code, captcha(screen));
		screen.findViewById(R.id.btn_regist).performClick();
		return Robolectric.buildActivity(RegistActivity.class, started(screen, "the SMS step")).setup().get();
	}

	/** Asks for the SMS code: the code the server sent. */
	private static String sms(RegistActivity screen, String phone, String mode) {
		// Offset taken before the tap so an older SMS logged for the same phone is not read.
		int from = serverLog().length();
		screen.findViewById(R.id.getCodeTv).performClick();
		String code = code(from, "\\[sms\\] " + phone + " mode " + mode + " code (\\d+)", "the SMS code");
		toast("发送请求成功，请注意查收"); // the reply handled: the screen reads the next one as the submit's
		return code;
	}

	private static void submit(RegistActivity screen, String sms, String password) {
		type(screen, R.id.codeEt, sms);
		type(screen, R.id.passwordEt, password);
		screen.findViewById(R.id.registerBtn).performClick();
	}

	/**
	 * Runs the whole registration and checks the captcha reload, the SMS countdown and the return
	 * to the login screen on the way.
	 */
	private static void register(String phone, String password) {
		Register1 first = register1(R.id.tvregist);
		assertNotNull(captcha(first));
		// The image must be on screen before the tap that reloads it.
		waitUntil("the captcha image shown", () -> ((ImageView) first.findViewById(R.id.pic_code)).getDrawable() != null);
		int from = serverLog().length();
		first.findViewById(R.id.pic_code).performClick();
		// The key is read after the tap, and the new code must appear in the log after from under
		// that key.
		String key = ReflectionHelpers.getField(first, "random");
		assertNotNull("a tap reloads the captcha", code(from, "\\[captcha\\] key " + key + " code (\\w+)", "a new captcha"));
		RegistActivity second = smsStep(first, phone);
		// Mode "2" is the registration SMS; the forgot and change flows below use "1".
		String sms = sms(second, phone, "2");
		// The countdown shows on the code button as text ending in "秒".
		waitUntil("the countdown", () -> ((TextView) second.findViewById(R.id.getCodeTv)).getText().toString().endsWith("秒"));
		submit(second, sms, password);
		// A successful registration opens the login screen and finishes the SMS step.
		assertEquals(LoginActivity.class.getName(), started(second, "the login screen").getComponent().getClassName());
		assertTrue(second.isFinishing());
	}

	@Test
	public void registerThenLogIn() {
		String phone = newPhone();
		register(phone, "abc123");
		String id = TestSupport.login(phone, "abc123");
		// The new account's id must not be "1", "2" or "3"; the login test below shows 13800000002
		// logging in as "2".
		assertFalse(id.isEmpty() || id.equals("1") || id.equals("2") || id.equals("3"));
		assertEquals(phone, SharedUtil.getString(app(), "username", ""));
	}

	@Test
	public void registerRefusesWrongCaptchaRegisteredPhoneAndWrongSmsCode() {
		Register1 first = register1(R.id.tvregist);
		type(first, R.id.accountEt, newPhone());
		type(first, R.id.code, "0000"); // the captcha never holds a 0
		first.findViewById(R.id.btn_regist).performClick();
		toast("图形验证码错误");
		assertNull(nextStarted(first));

		// 13800000002 is an existing account (it logs in below), so asking for its SMS code is
		// refused.
		RegistActivity taken = smsStep(first, "13800000002");
		taken.findViewById(R.id.getCodeTv).performClick();
		toast("该手机号已注册");

		String phone = newPhone();
		RegistActivity second = smsStep(register1(R.id.tvregist), phone);
		String sms = sms(second, phone, "2");
		// Chooses a code that surely differs from the one sent: "000000", or "111111" when the
		// sent code is "000000".
		submit(second, sms.equals("000000") ? "111111" : "000000", "abc123");
		toast("短信验证码错误");
		assertNull(nextStarted(second));
		assertFalse(second.isFinishing());
	}

	@Test
	public void forgotPasswordSetsANewPassword() {
		String phone = newPhone();
		register(phone, "old111");
		Register1 first = register1(R.id.tvforgetpw);
		// The forgot-password link opens the same Register1, with its button reading "提交".
		assertEquals("提交", ((TextView) first.findViewById(R.id.btn_regist)).getText().toString());
		RegistActivity second = smsStep(first, phone);
		submit(second, sms(second, phone, "1"), "new222");
		// The screen finishing marks the reset as done; the toast is checked afterwards.
		waitUntil("the reset", second::isFinishing);
		toast("密码已重置");
		oldRefusedNewAccepted(phone, "old111", "new222");
	}

	@Test
	public void changePasswordFromSettings() {
		String phone = newPhone();
		register(phone, "old333");
		TestSupport.login(phone, "old333");
		SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
		settings.findViewById(R.id.changePwdLayout).performClick();
		Intent next = nextStarted(settings);
		assertEquals("modify", next.getStringExtra("from"));
		RegistActivity second = smsStep(Robolectric.buildActivity(Register1.class, next).setup().get(), phone);
		submit(second, sms(second, phone, "1"), "new444");
		waitUntil("the change", second::isFinishing);
		// Marks the app logged out before the checks below log in again.
		SharedUtil.putBoolean(app(), "isLogin", false);
		oldRefusedNewAccepted(phone, "old333", "new444");
	}

	private static void oldRefusedNewAccepted(String phone, String oldPassword, String newPassword) {
		// The old password must now be refused and the new one accepted; TestSupport.login returns
		// an empty id on failure.
		LoginActivity login = loginScreen();
		type(login, R.id.etaccount, phone);
		type(login, R.id.edpw, oldPassword);
		login.findViewById(R.id.btnlogin).performClick();
		toast("手机号或密码错误");
		assertFalse(TestSupport.login(phone, newPassword).isEmpty());
	}

	@Test
	public void loginStoresTheUserAndTheMeTabShowsIt() {
		// MainActivity opened as the launch path does, with "from" = "one".
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "one")).setup().get();
		// The tab bar is the second child of the work area's parent; tab index 3 is the me tab,
		// which shows no_login_layout while logged out.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(3).performClick();
		waitUntil("the me tab", () -> shown(main, R.id.no_login_layout));
		main.findViewById(R.id.click_login_tv).performClick();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(main)).setup().get();
		type(login, R.id.etaccount, "13800000002");
		type(login, R.id.edpw, "123456");
		login.findViewById(R.id.btnlogin).performClick();
		waitUntil("the login", login::isFinishing);
		// A phone login stores the flag, id "2", type "normal", a token, the name, the status and
		// the Info object.
		assertTrue(SharedUtil.getBoolean(app(), "isLogin", false));
		assertEquals("2", SharedUtil.getString(app(), "id", ""));
		assertEquals("normal", SharedUtil.getString(app(), "loginType", ""));
		assertFalse(SharedUtil.getString(app(), "token", "").isEmpty());
		assertFalse(SharedUtil.getString(app(), "username", "").isEmpty());
		assertNotNull(SharedUtil.getString(app(), "status", null));
		assertEquals("2", ((Info) SharedUtil.getObjectFromShare(app(), "info")).getId());
		// The server's session cookie is kept in the persistent cookie store.
		assertTrue(Assistant.getInstance().getPersistentCookieStore().getCookies().stream()
				.anyMatch(c -> c.getName().equals("PHPSESSID")));
		// The push alias becomes the user id once logged in.
		waitUntil("the push alias", () -> "2".equals(JPushInterface.getAlias()));
		waitUntil("the me tab logged in", () -> shown(main, R.id.login_layout)
				&& !shown(main, R.id.no_login_layout));
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.btnlogin).performClick();
		// Empty fields are refused locally with an immediate toast, so no wait is needed; the
		// wrong password goes to the server, hence the wait below.
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		type(login, R.id.etaccount, "13800000001");
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.edpw, "wrong!");
		login.findViewById(R.id.btnlogin).performClick();
		toast("手机号或密码错误");
		assertFalse(SharedUtil.getBoolean(app(), "isLogin", false));
		assertFalse(login.isFinishing());
	}

	/** Signs in with the icon that is labelled so; returns the user id. */
	private static String social(int icon, String label) {
		// Clears the flag first; otherwise a value left from an earlier sign-in would end the wait
		// below at once.
		SharedUtil.putBoolean(app(), "isLogin", false);
		LoginActivity login = loginScreen();
		assertEquals(label, login.findViewById(icon).getContentDescription());
		login.findViewById(icon).performClick();
		waitUntil("the sign-in", () -> SharedUtil.getBoolean(app(), "isLogin", false));
		assertTrue(login.isFinishing());
		return SharedUtil.getString(app(), "id", "");
	}

	@Test
	public void socialSignInCreatesTheUserOnceAndSignsHimInAgain() {
		// Each icon signs in twice: the first creates an account named after the provider's sample
		// user, the second must return that same id.
		int[] icons = {R.id.qqLoginTv, R.id.weixinLoginTv, R.id.sinaTv};
		String[] labels = {"微信登录", "QQ登录", "微博登录"};
		String[] names = {"WeChat Sample", "QQ Sample", "Weibo Sample"};
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < icons.length; i++) {
			String id = social(icons[i], labels[i]);
			assertEquals(names[i], SharedUtil.getString(app(), "username", ""));
			assertEquals(id, social(icons[i], labels[i]));
			ids.add(id);
		}
		// Three providers give three different accounts, none of them the ids "1" to "3".
		assertEquals(3, ids.size());
		assertFalse(ids.contains("1") || ids.contains("2") || ids.contains("3"));
	}

	@Test
	public void logoutFromSettingsClearsTheUserAndTheMeTabOffersLogin() {
		StartTest.afterSplash(); // the first start, with its guide
		TestSupport.login("13800000003", "123456");
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "one")).setup().get();
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(3).performClick();
		waitUntil("the me tab logged in", () -> shown(main, R.id.login_layout));
		// The me tab's left button opens the settings screen.
		main.findViewById(R.id.left).performClick();
		SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, nextStarted(main)).setup().get();
		settings.findViewById(R.id.exitBtn).performClick();
		// The exit button asks for confirmation; pressing its positive button logs out.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil("the logout", settings::isFinishing);
		assertFalse(SharedUtil.getBoolean(app(), "isLogin", false));
		assertEquals("", SharedUtil.getString(app(), "id", ""));
		assertEquals("", SharedUtil.getString(app(), "token", ""));
		// The session cookies are dropped as well as the id and the token.
		assertTrue(Assistant.getInstance().getPersistentCookieStore().getCookies().isEmpty());
		Intent next = nextStarted(settings);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// After logout the login screen opens with "from" = "send".
		assertEquals("send", next.getStringExtra("from"));

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		// Cancelling that login screen goes back to MainActivity, whose me tab then offers login
		// again.
		login.findViewById(R.id.iv_cancel).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
		waitUntil("the me tab's login offer", () -> shown(main, R.id.no_login_layout));
		// the app's own settings stay: the next start skips the guide
		assertTrue(SharedUtil.getInt(app(), "screenheight", 0) > 0);
		// afterSplash gives the intent the splash screen starts: MainActivity, not the guide.
		assertEquals(MainActivity.class.getName(), StartTest.afterSplash().getComponent().getClassName());
	}

	@Test
	public void registerSendsThePasswordAndCodeInAnHttpsBody() {
		String phone = newPhone();
		Register1 first = register1(R.id.tvregist);
		RegistActivity second = smsStep(first, phone);
		// The handler's private "request" holds the last request it made, read by reflection; here
		// it is Register1's captcha check.
		HttpUriRequest check = ReflectionHelpers.getField(first.netInterface.handler, "request");
		// Method and scheme joined, so one assertion checks both POST and https.
		assertEquals("POST https", check.getMethod() + " " + check.getURI().getScheme());
		submit(second, sms(second, phone, "2"), "abc123");
		started(second, "the login screen");
		HttpUriRequest sent = ReflectionHelpers.getField(second.netInterface.handler, "request");
		assertEquals("POST https", sent.getMethod() + " " + sent.getURI().getScheme());
		// The password stays out of the URL, so it travels in the POST body.
		assertFalse(sent.getURI().toString().contains("abc123"));
	}
}
