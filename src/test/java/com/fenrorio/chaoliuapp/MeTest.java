/*
 * Exercises the "me" side of the app in Robolectric against the test server that TestSupport
 * starts once per class: the user's own page, the profile hub and its editors, points, settings,
 * feedback, other users' pages, and the follows and fans lists. Setup that the screens under test
 * do not do themselves goes straight to the server over HTTP. That covers registering, logging in,
 * posting and following, and the same calls read back what the server stored. The screens are
 * driven by building activities, clicking views and checking the intents they start. waitUntil
 * polls for replies that arrive asynchronously.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.login;
import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.AddressActivity;
import com.fenrorio.chaoliuapp.activity.ChatOnLine;
import com.fenrorio.chaoliuapp.activity.FeedbackActivity;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.ModifyName;
import com.fenrorio.chaoliuapp.activity.MyHomeActivity3;
import com.fenrorio.chaoliuapp.activity.MyInfomation;
import com.fenrorio.chaoliuapp.activity.MyIntergralActivity;
import com.fenrorio.chaoliuapp.activity.MyPraiseShowFragment;
import com.fenrorio.chaoliuapp.activity.SelectImgActivity;
import com.fenrorio.chaoliuapp.activity.SetingActivity;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.bean.ChatBean;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.ModifyEvent;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewAddHead;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Me: my page, the profile hub and its editors, points, settings, feedback, other users' pages, follows and fans. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

	/**
	 * One shared generator for the random phones and captcha keys, so the users registered by
	 * different tests differ from each other.
	 */
	private static final Random RND = new Random();

	/**
	 * Runs once before any test, because every test below talks to the server, either directly or
	 * through the screens.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	/** A server call made outside the app (to set up state); returns the reply's text. */
	private static String call(String host, String query) throws Exception {
		// The host only selects which service answers. The path is always index.php with the given
		// query string, unchanged, so callers must encode their own values, as enc does.
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + "/index.php?" + query).openConnection();
		// The body is read as UTF-8 and closed by try-with-resources. No status check is made, so
		// the text is whatever getInputStream yields.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Encodes form-style: spaces become '+', and '/', ':' and '|' become percent escapes. This
	 * keeps post content and image URLs intact inside a query.
	 */
	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	/**
	 * Scans the whole server log and keeps the last match's first group, so the most recent
	 * matching entry wins. Returns null when nothing matches.
	 */
	private static String logged(String regex) {
		Matcher m = Pattern.compile(regex).matcher(TestSupport.serverLog());
		String found = null;
		// Loop keeps overwriting found, so an earlier captcha or SMS for the same key or phone is
		// ignored in favour of the newest.
		while (m.find()) {
			found = m.group(1);
		}
		return found;
	}

	/** Registers a fresh user (password 123456) through the server's own steps; returns the phone. */
	private static String newUser() throws Exception {
		// The phone is "139" plus eight digits, 10000000 to 99999998, giving 11 digits; for
		// example nextInt returning 0 yields 13910000000. The key has six digits, 100000 to
		// 999998.
		String phone = "139" + (10000000 + RND.nextInt(89999999)), key = "" + (100000 + RND.nextInt(899999));
		String host = "api.service.example";
		// Step one asks for a captcha under that key. Its code is then read back from the server
		// log, since no screen shows it here.
		call(host, "g=Mobile&m=Public&a=code&mobile=" + key);
		String code = logged("\\[captcha\\] key " + key + " code (\\w+)");
		// Step two sends the SMS with the captcha, and step three registers with the SMS code,
		// also taken from the log. The order matters: each step needs the previous step's code.
		call(host, "g=Api&m=Sms&a=send&mode=2&mobile=" + phone + "&code=" + code + "&rand_code=" + key);
		String sms = logged("\\[sms\\] " + phone + " mode 2 code (\\d+)");
		assertTrue(call(host, "g=Mobile&m=Public&a=doRegister&mobile=" + phone + "&verify=" + sms + "&username=" + phone
				+ "&password=123456&repassword=123456").contains("\"retcode\":0"));
		return phone;
	}

	/** A login made outside the app: the reply's text, and its session cookie in sid[0]. */
	private static String loginOutside(String phone, String[] sid) throws Exception {
		// Logs in with the fixed password 123456 that newUser registers. The reply body carries
		// the user's fields, and the header carries the session.
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/index.php?g=Mobile&m=Public&a=login&type=1"
				+ "&password=123456&mobile=" + phone).openConnection();
		try (InputStream in = c.getInputStream()) {
			// Keeps only the "name=value" part before the first ';', which is what a Cookie
			// request header needs. The caller passes a one-slot array to receive it.
			sid[0] = c.getHeaderField("Set-Cookie").split(";")[0];
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Captures a string-valued JSON field up to the next double quote. The assert uses the key as
	 * its message, so a missing field fails the test with that name.
	 */
	private static String field(String json, String key) {
		Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)\"").matcher(json);
		assertTrue(key, m.find());
		return m.group(1);
	}

	/** What the server holds for that user, as its login answers it. */
	private static String info(String phone) throws Exception {
		// Each call logs in afresh and throws the cookie away. The reply is read for fields such
		// as id, token, username and the order_ fields.
		return loginOutside(phone, new String[1]);
	}

	/** Publishes n posts "<phone> post <first+i>" for that user. */
	private static void posts(String phone, int first, int n) throws Exception {
		// The token is fetched once and reused for every post. For example, posts(p, 0, 41)
		// publishes "p post 0" through "p post 40", each with one image URL ending in '|'.
		String token = field(info(phone), "token");
		for (int i = first; i < first + n; i++) {
			call("forum.example", "g=Mobile&m=Forum&a=submitSingle&type=2&token=" + token + "&content="
					+ enc(phone + " post " + i) + "&img=" + enc("http://app.example/img/" + phone + i + ".png|"));
		}
	}

	/** The first user follows the second, outside the app. */
	private static void follow(String phone, String other) throws Exception {
		// Needs the other user's id and this user's token, so it performs two outside logins
		// before the follow call.
		call("app.example", "g=Mobile&m=focus&a=focus_on&bid=" + field(info(other), "id") + "&token=" + field(info(phone), "token"));
	}

	/** The points the server gives that user's session. */
	private static String score(String phone) throws Exception {
		// The score call is addressed by the session cookie rather than a token, so it logs in
		// first and sends that cookie.
		String[] sid = new String[1];
		loginOutside(phone, sid);
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/index.php?g=Mobile&m=Ucenter&a=myScore").openConnection();
		c.setRequestProperty("Cookie", sid[0]);
		try (InputStream in = c.getInputStream()) {
			return field(new String(in.readAllBytes(), StandardCharsets.UTF_8), "score");
		}
	}

	/**
	 * Builds the main screen with the "from" extra "one". The bottom bar is taken as the second
	 * child of the work area's parent, and the fourth tab in it is clicked to reach the me tab.
	 */
	private static Activity meTab() {
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "one")).setup().get();
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(3).performClick();
		return main;
	}

	/** The me tab of a user just logged in, once the server has answered it. */
	private static Activity myPage(String phone) {
		// The app-side login comes first so that the me tab loads this user's data rather than the
		// login offer.
		login(phone, "123456");
		Activity main = meTab();
		// Either outcome counts as loaded: the empty-state view for a user with no posts, or at
		// least one post in the grid.
		waitUntil("my posts", () -> main.findViewById(R.id.no_data).isShown() || !shown(main).isEmpty());
		return main;
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Guards against clicks that start a different screen than expected before building the
		// target activity from that same intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks the view and opens the screen it starts. */
	private static <T extends Activity> T openBy(Activity from, int view, Class<T> type) {
		from.findViewById(view).performClick();
		return open(type, nextStarted(from));
	}

	private static GridView grid(Activity a) {
		// The pull-to-refresh wrapper holds the real GridView whose adapter and selection the
		// tests drive.
		return ((PullToRefreshGridViewAddHead) a.findViewById(R.id.person_gridview)).getRefreshableView();
	}

	/** The posts in a profile grid (header cells hold none). */
	private static List<ImageList> shown(Activity a) {
		// Header cells return null items and are skipped. The result is only the posts, in adapter
		// order, which the tests below check as newest first.
		ListAdapter ad = grid(a).getAdapter();
		List<ImageList> out = new ArrayList<>();
		for (int i = 0; i < ad.getCount(); i++) {
			if (ad.getItem(i) != null) out.add((ImageList) ad.getItem(i));
		}
		return out;
	}

	/** A finger pulling the view's content down from its top. */
	private static void pullDown(View v) {
		// Idles the main looper first so that layout and pending work have run before the gesture
		// starts.
		ShadowLooper.idleMainLooper();
		long t = SystemClock.uptimeMillis();
		// Down at y=10, then twenty moves from y=30 to y=410 in steps of 20, timed t+y, then up at
		// t+500. The total drag is 400 pixels straight down at x=50.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 30; y <= 410; y += 20) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text directly, so any text watcher on the field runs just as it does for typed
	 * input.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Opens a picker by clicking its field and picks the named entry; returns all entries. */
	private static List<String> pick(Activity a, int field, String name) {
		// The click opens the field's picker, taken as the latest alert dialog. All its entries
		// are collected before any choice is made.
		a.findViewById(field).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		List<String> items = new ArrayList<>();
		for (CharSequence c : shadowOf(d).getItems()) items.add(c.toString());
		// With a name the matching entry is clicked. With null the dialog is only dismissed, so
		// pick(..., null) just lists the choices.
		if (name != null) shadowOf(d).clickOnItem(items.indexOf(name));
		else d.dismiss();
		return items;
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The row of a user list that shows that name. */
	private static View row(Activity list, String name) {
		// Only the list's current child views are searched, so the row has to be on screen.
		ListView lv = (ListView) list.findViewById(R.id.pullListView);
		waitUntil("the row of " + name, () -> {
			// Matches any text in the row's view tree, via texts, that contains the name, not only
			// an exact label.
			for (int i = 0; i < lv.getChildCount(); i++) if (texts(lv.getChildAt(i)).contains(name)) return true;
			return false;
		});
		// The same scan repeated once the wait is over, returning the first row found.
		for (int i = 0; i < lv.getChildCount(); i++) if (texts(lv.getChildAt(i)).contains(name)) return lv.getChildAt(i);
		return null;
	}

	@Test
	public void myPageOffersLoginThenShowsMyCountsAndPagesMyPosts() throws Exception {
		String phone = newUser();
		// The user is not yet logged in inside the app, so the me tab must show the login offer.
		Activity main = meTab();
		waitUntil("the login offer", () -> main.findViewById(R.id.no_login_layout).isShown());
		main.findViewById(R.id.click_login_tv).performClick();
		// The offer's click starts the login screen with the "from" extra "abc".
		assertEquals("abc", open(LoginActivity.class, nextStarted(main)).getIntent().getStringExtra("from"));

		// With 41 posts and 40 posts per page on the own page, the first load holds 40 and
		// scrolling adds the one that is left.
		posts(phone, 0, 41);
		login(phone, "123456");
		TextView count = (TextView) main.findViewById(R.id.person_announce);
		waitUntil("my counters and first page", () -> count.getText().toString().equals("41") && shown(main).size() == 40);
		assertEquals(phone, text(main, R.id.person_name));
		assertEquals("0", text(main, R.id.person_fens));
		assertEquals("0", text(main, R.id.person_fouce));
		// Newest first: of posts 0 to 40, post 40 heads the first page.
		assertEquals(phone + " post 40", shown(main).get(0).getContent());
		// Selecting the last cell scrolls to the end, which makes the grid ask for the next page.
		grid(main).setSelection(grid(main).getAdapter().getCount() - 1);
		waitUntil("the second page", () -> shown(main).size() == 41);
		// The second page brings the oldest post, 0, as the 41st entry.
		assertEquals(phone + " post 0", shown(main).get(40).getContent());

		posts(phone, 41, 1);
		// Back to the top before pulling, since the pull only starts from the top of the content.
		grid(main).setSelection(0);
		pullDown(main.findViewById(R.id.person_gridview));
		// The refresh replaces rather than appends: the count becomes 42, the grid holds 40 again,
		// and the new post 41 is first.
		waitUntil("the refreshed first page", () -> count.getText().toString().equals("42") && shown(main).size() == 40);
		assertEquals(phone + " post 41", shown(main).get(0).getContent());
	}

	@Test
	public void profileHubShowsMeOpensItsEditorsAndChangesMyAvatar() throws Exception {
		String phone = newUser();
		Activity main = myPage(phone);
		// On the own page the follow area opens the profile hub rather than following.
		MyInfomation info = openBy(main, R.id.person_fouce_layout, MyInfomation.class);
		assertTrue(texts(info.getWindow().getDecorView()).contains(phone));
		assertEquals(field(info(phone), "id"), text(info, R.id.info_id_tv));
		info.findViewById(R.id.info_name_layout).performClick();
		assertEquals("modify_name", open(ModifyName.class, nextStarted(info)).getIntent().getStringExtra("from"));
		info.findViewById(R.id.info_msg_layout).performClick();
		assertEquals("modify_msg", open(ModifyName.class, nextStarted(info)).getIntent().getStringExtra("from"));
		openBy(info, R.id.info_address_layout, AddressActivity.class);
		openBy(info, R.id.info_intergral_layout, MyIntergralActivity.class);
		// Opened with the user's own id and name, the page shows a profile label in the follow
		// area, and that area opens the hub too.
		MyHomeActivity3 myHome = Robolectric.buildActivity(MyHomeActivity3.class,
				new Intent().putExtra("uid", text(info, R.id.info_id_tv)).putExtra("username", phone)).setup().get();
		assertEquals("更多资料", text(myHome, R.id.person_fouce_tv2));
		openBy(myHome, R.id.person_fouce_layout, MyInfomation.class);

		info.findViewById(R.id.info_head_layout).performClick();
		// The avatar picker is started for a result, so it is read from the started-for-result
		// queue rather than with nextStarted.
		Intent pickImage = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(SelectImgActivity.class.getName(), pickImage.getComponent().getClassName());
		File picture = new File("src/main/res/drawable/applogo.png");
		// The picked path is handed over through a static field. It has to be set before the
		// result is delivered, because the result carries no data.
		SelectImgActivity.strImgPath = picture.getPath();
		shadowOf(info).receiveResult(pickImage, Activity.RESULT_OK, null);
		// The toast check tolerates null, since no toast may exist while the upload is still
		// running.
		waitUntil("the new avatar", () -> toast() != null && toast().equals("修改头像成功"));
		String avatar = SharedUtil.getString(info, "avatar", "");
		// The avatar URL saved locally must be the one the server now reports for the user.
		assertEquals(avatar, field(info(phone), "avatar"));
		try (InputStream in = new URL(avatar).openStream()) {
			// The bytes downloaded from that URL must equal the picked file's bytes.
			assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), in.readAllBytes()));
		}
	}

	@Test
	public void nicknameAndBioAreSavedWithEmojiConvertedAndAnEmptyNameIsRefused() throws Exception {
		String phone = newUser();
		login(phone, "123456");
		MyInfomation info = Robolectric.buildActivity(MyInfomation.class, new Intent()).setup().get();
		info.findViewById(R.id.info_name_layout).performClick();
		ModifyName name = open(ModifyName.class, nextStarted(info));
		// Saving with an empty name is refused with a toast and does not close the screen.
		name.findViewById(R.id.rightTv_done).performClick();
		assertEquals("用户名不可空", toast());
		type(name, R.id.modify_name, "阿杰\uD83D\uDE00");
		name.findViewById(R.id.rightTv_done).performClick();
		// The editor finishes only after the server accepts the change, so finishing marks the
		// save as done.
		waitUntil("the saved nickname", name::isFinishing);
		assertEquals("阿杰[f001]", text(info, R.id.info_name_tv));

		info.findViewById(R.id.info_msg_layout).performClick();
		ModifyName bio = open(ModifyName.class, nextStarted(info));
		type(bio, R.id.modify_name, "每天一张街拍");
		bio.findViewById(R.id.rightTv_done).performClick();
		waitUntil("the saved bio", bio::isFinishing);
		assertEquals("每天一张街拍", text(info, R.id.info_msg_tv));
		// A fresh outside login must report both edits, proving they reached the server and not
		// only the screen.
		String server = info(phone);
		assertEquals("阿杰[f001]", field(server, "username"));
		assertEquals("每天一张街拍", field(server, "user_info"));
	}

	@Test
	public void shippingInfoIsSavedWithThePickedPlaceAndABadPhoneIsRefused() throws Exception {
		String phone = newUser();
		login(phone, "123456");
		MyInfomation info = Robolectric.buildActivity(MyInfomation.class, new Intent()).setup().get();
		AddressActivity address = openBy(info, R.id.info_address_layout, AddressActivity.class);
		type(address, R.id.receiveNameEt, "张三");
		// Ten digits; the 11-digit number below is accepted.
		type(address, R.id.phoneEt, "1391234567");
		type(address, R.id.addressDetailEt, "中山路1号");
		pick(address, R.id.provinceEt, "浙江省");
		// Picking a province fills in its first city and that city's first county.
		assertEquals("杭州市", text(address, R.id.cityEt));
		assertEquals("上城区", text(address, R.id.areaEt));
		pick(address, R.id.cityEt, "台州市");
		assertEquals("椒江区", text(address, R.id.areaEt));
		pick(address, R.id.areaEt, "路桥区");
		address.findViewById(R.id.rightTv).performClick();
		assertEquals("手机号格式不正确，请重新输入", toast());
		// After the refusal the screen stays open, so the same form can be corrected.
		assertTrue(!address.isFinishing());

		type(address, R.id.phoneEt, "13912345678");
		address.findViewById(R.id.rightTv).performClick();
		waitUntil("the saved address", address::isFinishing);
		// The saved place goes back to the caller as province, city and county joined with no
		// separator, under the "area" extra.
		assertEquals(0x10, shadowOf(address).getResultCode());
		assertEquals("浙江省台州市路桥区", shadowOf(address).getResultIntent().getStringExtra("area"));
		String server = info(phone);
		assertEquals("张三", field(server, "order_receiver"));
		assertEquals("13912345678", field(server, "order_mobile"));
		assertEquals("浙江省台州市路桥区", field(server, "order_address"));
		assertEquals("中山路1号", field(server, "order_detailaddress"));
	}

	@Test
	public void everyProvinceLeadsToItsOwnCitiesAndEveryCityToItsOwnCounties() {
		AddressActivity address = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("from", "info")).setup().get();
		Set<List<String>> seen = new HashSet<>();
		List<String> provinces = pick(address, R.id.provinceEt, null);
		assertEquals(31, provinces.size());
		int cities = 0;
		for (String province : provinces) {
			pick(address, R.id.provinceEt, province);
			for (String city : pick(address, R.id.cityEt, null)) {
				pick(address, R.id.cityEt, city);
				List<String> counties = pick(address, R.id.areaEt, null);
				// seen.add returns false for a county list already seen, so two cities sharing one
				// list fail here and name the pair.
				assertTrue(province + city, !counties.isEmpty() && seen.add(counties));
				cities++;
			}
		}
		assertEquals(342, cities);
	}

	@Test
	public void myPointsAreShown() throws Exception {
		login("13800000001", "123456");
		MyInfomation info = Robolectric.buildActivity(MyInfomation.class, new Intent()).setup().get();
		MyIntergralActivity points = openBy(info, R.id.info_intergral_layout, MyIntergralActivity.class);
		// Read after the screen opens; the wait then compares the screen with the server's own
		// figure.
		String expected = score("13800000001");
		waitUntil("my points", () -> text(points, R.id.intergralTv).equals(expected));
		assertTrue(!text(points, R.id.getIntergralTv).isEmpty() && !text(points, R.id.payIntergralTv).isEmpty());
	}

	@Test
	public void pointsFollowTheSessionOfTheLoginAndAreRefusedAfterLogout() throws Exception {
		login("13800000001", "123456");
		String first = score("13800000001");
		MyIntergralActivity points = Robolectric.buildActivity(MyIntergralActivity.class).setup().get();
		waitUntil("the first user's points", () -> text(points, R.id.intergralTv).equals(first));

		SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
		settings.findViewById(R.id.exitBtn).performClick();
		// Confirms the logout dialog. Idling the looper lets the click's work run before checking
		// which screen was started.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		MyIntergralActivity none = Robolectric.buildActivity(MyIntergralActivity.class).setup().get();
		// With no session the screen's loading dialog still has to close. Its total must not be
		// the previous user's.
		waitUntil("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(!text(none, R.id.intergralTv).equals(first));

		login("13800000002", "123456");
		String other = score("13800000002");
		// A new login has to be reflected in a freshly opened points screen.
		MyIntergralActivity second = Robolectric.buildActivity(MyIntergralActivity.class).setup().get();
		waitUntil("the second user's points", () -> text(second, R.id.intergralTv).equals(other));
	}

	@Test
	public void settingsShowAndClearTheCacheAndOpenChatAndFeedback() throws Exception {
		// A non-empty file in the cache dir makes the reported size differ from "0K". Clearing
		// must delete it and show "0K".
		Activity main = myPage(newUser());
		File cached = new File(main.getCacheDir(), "cached.bin");
		Files.write(cached.toPath(), new byte[3000]);
		SetingActivity settings = openBy(main, R.id.left, SetingActivity.class);
		assertTrue(!text(settings, R.id.cacheSize_tv).equals("0K"));
		assertEquals("v1.0", text(settings, R.id.version));
		settings.findViewById(R.id.clearCacheDataLayout).performClick();
		waitUntil("the cleared cache", () -> text(settings, R.id.cacheSize_tv).equals("0K"));
		// The file is gone, not just the label reset.
		assertTrue(!cached.exists());
		openBy(settings, R.id.chatLayout, ChatOnLine.class);
		openBy(settings, R.id.feedbackLayout, FeedbackActivity.class);
	}

	@Test
	public void feedbackIsSentAndEmptyOrOverlongTextIsRefused() throws Exception {
		login(newUser(), "123456");
		SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
		FeedbackActivity feedback = openBy(settings, R.id.feedbackLayout, FeedbackActivity.class);
		// Whitespace alone counts as empty.
		type(feedback, R.id.feedbackcontentEt, "   ");
		feedback.findViewById(R.id.commitBtn).performClick();
		assertEquals("请输入你的建议内容", toast());
		// Setting 501 characters triggers the limit through the field's watcher; the text is cut
		// to 500 and the counter reads "0字" at the limit.
		type(feedback, R.id.feedbackcontentEt, String.join("", Collections.nCopies(501, "长")));
		assertEquals("字数达到上限", toast());
		assertEquals(500, text(feedback, R.id.feedbackcontentEt).length());
		assertEquals("0字", text(feedback, R.id.tv_num));
		type(feedback, R.id.feedbackcontentEt, "希望多上新款");
		feedback.findViewById(R.id.commitBtn).performClick();
		waitUntil("the server's thanks", () -> "感谢您的反馈".equals(toast()));
		// After the server's thanks the field is emptied for the next message.
		assertEquals("", text(feedback, R.id.feedbackcontentEt));
	}

	@Test
	public void anotherUsersPageShowsTheirPostsFollowsAndUnfollowsAndOpensAPost() throws Exception {
		String me = newUser(), fan = newUser();
		posts(fan, 0, 2);
		follow(fan, me);
		Activity main = myPage(me);
		// Waits for the fan count, since my page's counters may arrive after its posts.
		waitUntil("my fan", () -> text(main, R.id.person_fens).equals("1"));
		MyPraiseShowFragment fans = openBy(main, R.id.person_fens_layout, MyPraiseShowFragment.class);
		// Tapping the avatar in the fan's row opens their page.
		row(fans, fan).findViewById(R.id.praiseHead).performClick();
		MyHomeActivity3 home = open(MyHomeActivity3.class, nextStarted(fans));
		waitUntil("their posts", () -> shown(home).size() == 2);
		assertEquals("2", text(home, R.id.person_announce));
		assertEquals("0", text(home, R.id.person_fens));
		assertEquals("1", text(home, R.id.person_fouce));
		assertEquals(fan, text(home, R.id.person_name));
		assertEquals("加关注", text(home, R.id.person_fouce_tv2));
		home.findViewById(R.id.person_fouce_layout).performClick();
		waitUntil("the follow", () -> text(home, R.id.person_fouce_tv2).equals("已关注"));
		home.findViewById(R.id.person_fouce_layout).performClick();
		waitUntil("the unfollow", () -> text(home, R.id.person_fouce_tv2).equals("加关注"));

		GridView grid = grid(home);
		// Header cells come first and the two posts last, newest first, so count-2 is "post 1" and
		// count-1 is "post 0".
		grid.performItemClick(null, grid.getAdapter().getCount() - 2, 0);
		Intent detail = nextStarted(home);
		assertEquals(SocialDetail2.class.getName(), detail.getComponent().getClassName());
		assertEquals(fan + " post 1", ((ImageList) detail.getSerializableExtra("data")).getContent());
	}

	@Test
	public void followsAndFansListsUnfollowAndFollowBack() throws Exception {
		String me = newUser(), followed = newUser(), fan = newUser();
		follow(me, followed);
		follow(fan, me);
		Activity main = myPage(me);
		MyPraiseShowFragment follows = openBy(main, R.id.person_focus_layout, MyPraiseShowFragment.class);
		View row = row(follows, followed);
		assertTrue(texts(row).contains("已关注"));
		row.findViewById(R.id.fousestatue_layout).performClick();
		// The unfollow asks for confirmation in a popup window. Its sure button performs the
		// unfollow.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.sure).performClick();
		ListView list = (ListView) follows.findViewById(R.id.pullListView);
		waitUntil("the unfollowed row to go", () -> !texts(list).contains(followed));
		// The server's own count for me must reach 0, not only the list.
		assertEquals("0", field(call("forum.example", "g=Mobile&m=Forum&a=getSingleList&uid=" + field(info(me), "id")), "focus_number"));

		MyPraiseShowFragment fans = openBy(main, R.id.person_fens_layout, MyPraiseShowFragment.class);
		View fanRow = row(fans, fan);
		assertTrue(texts(fanRow).contains("加关注"));
		fanRow.findViewById(R.id.fousestatue_layout).performClick();
		// The row is looked up again, since the list redraws after the follow; following back
		// shows the mutual state.
		waitUntil("the follow back", () -> texts(row(fans, fan)).contains("互相关注"));
	}

	@Test
	public void aUserListHidesTheFollowButtonOnMyRowOnly() throws Exception {
		String me = newUser(), other = newUser(), star = newUser();
		follow(me, star);
		follow(other, star);
		login(me, "123456");
		MyPraiseShowFragment fans = Robolectric.buildActivity(MyPraiseShowFragment.class, new Intent()
				.putExtra("id", field(info(star), "id")).putExtra("from", "person_fens")).setup().get();
		View mine = row(fans, me);
		assertEquals(View.GONE, mine.findViewById(R.id.fousestatue_layout).getVisibility());
		ListView lv = (ListView) fans.findViewById(R.id.pullListView);
		ListAdapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Finds the other fan's item by username in the adapter, so the check does not depend
			// on which rows are on screen.
			if (a.getItem(i) instanceof ImageList && other.equals(((ImageList) a.getItem(i)).getUsername())) {
				View reused = a.getView(i, mine, lv); // my row, drawn again for the other fan
				assertEquals(View.VISIBLE, reused.findViewById(R.id.fousestatue_layout).getVisibility());
				return;
			}
		}
		// Reached only if the adapter held no item for the other fan.
		fail("no row of " + other);
	}

	@Test
	public void followNeedsALoginAndCountsAndMutualStatesFollowEveryToggle() throws Exception {
		String me = newUser(), other = newUser();
		Intent toOther = new Intent(RuntimeEnvironment.getApplication(), MyHomeActivity3.class)
				.putExtra("uid", field(info(other), "id")).putExtra("username", other).putExtra("uri", "");
		MyHomeActivity3 guest = Robolectric.buildActivity(MyHomeActivity3.class, toOther).setup().get();
		guest.findViewById(R.id.person_fouce_layout).performClick();
		// The guest's tap starts the login screen with the "from" extra "MYAC".
		assertEquals("MYAC", open(LoginActivity.class, nextStarted(guest)).getIntent().getStringExtra("from"));

		Activity main = myPage(me);
		MyHomeActivity3 home = Robolectric.buildActivity(MyHomeActivity3.class, toOther).setup().get();
		// The other user has no posts, so the empty-state view marks the page as loaded.
		waitUntil("their page", () -> home.findViewById(R.id.no_data).isShown());
		TextView fans = (TextView) home.findViewById(R.id.person_fens);
		TextView myFollows = (TextView) main.findViewById(R.id.person_fouce), myFans = (TextView) main.findViewById(R.id.person_fens);
		home.findViewById(R.id.person_fouce_layout).performClick();
		waitUntil("the follow", () -> text(home, R.id.person_fouce_tv2).equals("已关注"));
		// Counts are refreshed only on a pull, so each side is pulled before its number is
		// checked.
		pullDown(home.findViewById(R.id.person_gridview));
		waitUntil("their fan count", () -> fans.getText().toString().equals("1"));
		pullDown(main.findViewById(R.id.person_gridview));
		waitUntil("my follow count", () -> myFollows.getText().toString().equals("1"));

		follow(other, me);
		pullDown(main.findViewById(R.id.person_gridview));
		waitUntil("my fan count", () -> myFans.getText().toString().equals("1"));
		// Once the follow runs both ways, my follows list and my fans list each label the other
		// user as mutual.
		assertTrue(texts(row(openBy(main, R.id.person_focus_layout, MyPraiseShowFragment.class), other)).contains("互相关注"));
		assertTrue(texts(row(openBy(main, R.id.person_fens_layout, MyPraiseShowFragment.class), other)).contains("互相关注"));

		home.findViewById(R.id.person_fouce_layout).performClick();
		waitUntil("the unfollow", () -> text(home, R.id.person_fouce_tv2).equals("加关注"));
		pullDown(home.findViewById(R.id.person_gridview));
		waitUntil("their fan count", () -> fans.getText().toString().equals("0"));
		pullDown(main.findViewById(R.id.person_gridview));
		// After the unfollow my follows drop to 0, while my fans stay at 1 because the other user
		// still follows me.
		waitUntil("my follow count", () -> myFollows.getText().toString().equals("0") && myFans.getText().toString().equals("1"));
	}

	@Test
	public void countiesFollowAProvincePickedAgainAfterACity() {
		AddressActivity address = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("from", "info")).setup().get();
		pick(address, R.id.provinceEt, "浙江省");
		pick(address, R.id.cityEt, "台州市");
		pick(address, R.id.provinceEt, "北京市");
		assertTrue(pick(address, R.id.areaEt, null).contains(text(address, R.id.areaEt)));
	}

	@Test
	public void myPageReloadsFromItsFirstPageAfterALoginAndAfterDeletingAPost() throws Exception {
		String phone = newUser();
		posts(phone, 0, 41);
		Robolectric.buildActivity(SplashActivity.class).setup(); // it keeps the screen's width for the pictures
		Activity main = myPage(phone);
		grid(main).setSelection(grid(main).getAdapter().getCount() - 1);
		// 41 posts fill one page of 40, plus a second page of one.
		waitUntil("the second page", () -> shown(main).size() == 41);
		grid(main).setSelection(0); // at the end of the grid, the reloaded first page would at once ask for the next
		login(phone, "123456");
		// The login reload replaces the two pages with the first 40.
		waitUntil("the first page after the login", () -> shown(main).size() == 40);

		grid(main).setSelection(grid(main).getAdapter().getCount() - 1);
		waitUntil("the second page again", () -> shown(main).size() == 41);
		// The last cell is the oldest post, 0, which is opened and then deleted.
		grid(main).performItemClick(null, grid(main).getAdapter().getCount() - 1, 0);
		SocialDetail2 detail = open(SocialDetail2.class, nextStarted(main));
		ListView comments = (ListView) detail.findViewById(R.id.mylinearlayout);
		View head = comments.getAdapter().getView(0, null, comments);
		// The detail's header row shows its send-comment area only once the post has loaded.
		waitUntil("the post and its comments", () -> head.findViewById(R.id.click_send_msg_layout).getVisibility() == View.VISIBLE);
		// The share button opens a popup whose delete entry removes the post.
		head.findViewById(R.id.infomation_share).performClick();
		// Back to the top, for the same reason as the earlier selection before reloading.
		grid(main).setSelection(0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_delete).performClick();
		waitUntil("the first page after the deletion", () -> shown(main).size() == 40);
		// With post 0 gone, posts 1 to 40 remain, so the oldest on the first page, at index 39, is
		// post 1.
		assertEquals(phone + " post 1", shown(main).get(39).getContent());
	}

	@Test
	public void aFailedRefreshOfMyPageStopsItsIndicator() throws Exception {
		Activity main = myPage(newUser());
		PullToRefreshGridViewAddHead grid = (PullToRefreshGridViewAddHead) main.findViewById(R.id.person_gridview);
		CommunityTest.serverFailing(() -> {
			pullDown(grid);
			// Right after the gesture the grid has started refreshing, so the later stop is a real
			// change.
			assertTrue(grid.isRefreshing());
			waitUntil("the refresh to end", () -> !grid.isRefreshing());
		});
	}

	/** The page of that user, as another screen opens it. */
	private static Intent pageOf(String phone) throws Exception {
		// The empty "uri" extra matches what another screen passes when it opens a page.
		return new Intent(RuntimeEnvironment.getApplication(), MyHomeActivity3.class)
				.putExtra("uid", field(info(phone), "id")).putExtra("username", phone).putExtra("uri", "");
	}

	@Test
	public void aProfileThatFailsToLoadClosesItsLoadingDialog() throws Exception {
		Intent intent = pageOf(newUser());
		CommunityTest.serverFailing(() -> {
			open(MyHomeActivity3.class, intent);
			waitUntil("the loading dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
		});
		// Checked after serverFailing returns: the toast shows the failure's status, starting with
		// "500".
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
	}

	@Test
	public void aLoginReloadsAProfileFromItsFirstPage() throws Exception {
		String owner = newUser();
		posts(owner, 0, 21);
		MyHomeActivity3 home = open(MyHomeActivity3.class, pageOf(owner));
		waitUntil("the first page", () -> shown(home).size() == 20);
		grid(home).setSelection(grid(home).getAdapter().getCount() - 1);
		waitUntil("the second page", () -> shown(home).size() == 21);
		// Back to the top so that the reload after login is not at once followed by a next-page
		// request.
		grid(home).setSelection(0);
		login(owner, "123456");
		waitUntil("the first page again", () -> shown(home).size() == 20);
	}

	@Test
	public void aFollowTappedWhileThePostsReloadKeepsBoth() throws Exception {
		String me = newUser(), other = newUser();
		posts(other, 0, 2);
		login(me, "123456");
		MyHomeActivity3 home = open(MyHomeActivity3.class, pageOf(other));
		waitUntil("their posts", () -> shown(home).size() == 2);
		// The watcher latches the followed label once it has appeared, even if a later reply
		// redraws the old label.
		boolean[] followed = { false }; // shown once: the posts' reply may then draw the state it was sent with
		((TextView) home.findViewById(R.id.person_fouce_tv2)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				followed[0] |= s.toString().equals("已关注");
			}
		});
		EventBus.getDefault().post(new ModifyEvent("-1", 9)); // a like elsewhere reloads the posts,
		home.findViewById(R.id.person_fouce_layout).performClick(); // and a follow is tapped meanwhile
		// Both the posts' reload and the follow have to finish; neither may cancel the other.
		waitUntil("the posts and the follow", () -> shown(home).size() == 2 && followed[0]);
	}

	@Test
	public void aProfileRefreshedToNoPostsShowsNone() throws Exception {
		// The one post is deleted on the server outside the app, so the profile must learn of it
		// only through a refresh.
		String owner = newUser();
		posts(owner, 0, 1);
		MyHomeActivity3 home = open(MyHomeActivity3.class, pageOf(owner));
		waitUntil("the post", () -> shown(home).size() == 1);
		call("app.example", "g=Mobile&m=Ucenter&a=delPost&id=" + shown(home).get(0).getId() + "&token=" + field(info(owner), "token"));
		boolean[] told = { false };
		// The observer records whether the adapter announced a change, so the emptied grid is
		// redrawn and not left stale.
		grid(home).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0] = true;
			}
		});
		pullDown(home.findViewById(R.id.person_gridview));
		waitUntil("no posts, and the grid told so", () -> home.findViewById(R.id.no_data).isShown() && told[0]);
	}

	@Test
	public void theFansListStaysWhenTheFollowsListIsReloaded() throws Exception {
		String me = newUser(), fan = newUser();
		follow(fan, me);
		MyPraiseShowFragment fans = Robolectric.buildActivity(MyPraiseShowFragment.class,
				new Intent().putExtra("id", field(info(me), "id")).putExtra("from", "person_fens")).setup().get();
		// Waits until the fan's row is on screen before sending the event.
		row(fans, fan);
		EventBus.getDefault().post(new ChatBean(3, ""));
		// Idles the looper in 10 ms slices for one second, so any reload the event triggers has
		// time to run and clear the list.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		assertTrue(texts(fans.findViewById(R.id.pullListView)).contains(fan));
	}
}
