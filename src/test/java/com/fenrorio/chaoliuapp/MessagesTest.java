/*
 * Robolectric tests that drive the message centre against a test server started once for the
 * class. The helpers seed data by calling the server directly as a freshly signed-in second user,
 * then log in, open the main screen on its fourth tab and build MyMsgActivity from the intent that
 * screen starts. Each page of the centre is found by its fragment's typeID argument: the tests
 * read comments from 1, likes from 2 and notices from 3. Push tests broadcast JPush actions
 * through the application and idle the main looper, so the registered receivers run before the
 * assertions.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.login;
import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.fenrorio.chaoliuapp.activity.ChatOnLine;
import com.fenrorio.chaoliuapp.activity.InformationDetailActivity2;
import com.fenrorio.chaoliuapp.activity.MyMsgActivity;
import com.fenrorio.chaoliuapp.activity.NotifyDetailActivity;
import com.fenrorio.chaoliuapp.activity.OrderDetail;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.view.SlidingMenu;
import com.fenrorio.chaoliuapp.fragment.MymsgFragment;
import com.fenrorio.chaoliuapp.fragment.busi.MesoidFragment3;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message centre: comments and likes on my content, notices, deleting, opening them; push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MessagesTest {

	@BeforeClass
	public static void server() {
		// Static and run before any test, so every test shares one server and the data that
		// earlier tests seeded.
		TestSupport.startServer();
	}

	/** A server call (query after g=Mobile), as the app's server answers it. */
	static JsonObject call(String query) {
		// The query is appended after a fixed g=Mobile. Any I/O or JSON failure becomes an
		// AssertionError that carries the query, so the report names the call that failed.
		try (InputStream in = new URL("http://app.example/index.php?g=Mobile&" + query).openStream()) {
			// Reads the whole body as UTF-8 and requires a top-level JSON object; anything else
			// throws inside the try and ends in the same AssertionError.
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			throw new AssertionError(query, e);
		}
	}

	static String enc(String s) {
		// Form encoding: a space becomes '+' and non-ASCII text becomes percent-encoded UTF-8
		// bytes, which keeps the Chinese test texts intact in the query.
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	/** Another user, signed in through the server: "uid=..&token=..". */
	static String other(String name) {
		// The openid is System.nanoTime, so repeated calls send different qq identities; the name
		// is what the message rows later show and what row() searches for.
		JsonObject info = call("m=Public&a=authLogin&auth=qq&type=1&avatar=&openid=" + System.nanoTime()
				+ "&username=" + enc(name)).getAsJsonObject("data").getAsJsonObject("info");
		// The returned fragment is spliced verbatim into later queries, so comment() and like()
		// expect exactly this "uid=..&token=.." form.
		return "uid=" + info.get("id").getAsString() + "&token=" + info.get("token").getAsString();
	}

	static void comment(String who, String type, int cid, String text) {
		// Seeds a comment as that user on content of the given type and cid; a non-zero retcode
		// fails the test at once rather than leaving a missing row to time out later.
		assertEquals(0, call("m=Common&a=addComment&" + who + "&type=" + type + "&cid=" + cid + "&content=" + enc(text))
				.get("retcode").getAsInt());
	}

	static void like(String who, String type, int cid) {
		// Same as comment(), but this server action takes the target as id instead of cid.
		assertEquals(0, call("m=Common&a=opt_praise_comment&" + who + "&type=" + type + "&id=" + cid).get("retcode").getAsInt());
	}

	static String unique(String prefix) {
		// Keeps names short but distinct between tests: nanoTime mod 1e9 in base 36 has at most
		// six digits, and for example a remainder of 35 turns unique("x") into "xz".
		return prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
	}

	/** The main screen of a logged-in user, on the "me" tab. */
	static Activity mainOnMe() {
		// The "from"="one" extra matches what the notice detail sends when it goes back to the
		// main screen; setup() runs create, start and resume.
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "one")).setup().get();
		// The tab bar is the second child of the work area's parent, not a view with an id of its
		// own.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(3).performClick();
		// The tab click posts its work, so the looper is idled before callers look for views on
		// the "me" page.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The message centre as my page opens it. */
	static MyMsgActivity openMessages(Activity main) {
		main.findViewById(R.id.person_right2).performClick();
		// The centre is built from the exact intent that the page started, so any extras the app
		// put on it reach MyMsgActivity.
		Intent intent = nextStarted(main);
		assertEquals(MyMsgActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MyMsgActivity.class, intent).setup().get();
	}

	static View page(MyMsgActivity msg, int typeID) {
		// Pages are matched by their typeID argument rather than by position, because the fragment
		// manager's order is not the pager's order.
		for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("typeID") == typeID) {
				// Returns the fragment's root view field, on which the list is looked up.
				return ((MymsgFragment) f).mVRoot;
			}
		}
		throw new AssertionError("no page " + typeID);
	}

	static ListView list(MyMsgActivity msg, int typeID) {
		return (ListView) page(msg, typeID).findViewById(R.id.lv_msg);
	}

	/** The shown row of that list whose texts hold the given text. */
	static View row(ListView lv, String text) {
		// Waits until a matching row is laid out and then looks it up again; only currently
		// attached children are searched, not every adapter item.
		waitUntil("a row with " + text, () -> find(lv, text) != null);
		return find(lv, text);
	}

	private static View find(ListView lv, String text) {
		for (int i = 0; i < lv.getChildCount(); i++) {
			// texts() of the whole row is matched by substring, so any part of a row, such as the
			// sender's name, can identify it.
			if (texts(lv.getChildAt(i)).contains(text)) {
				return lv.getChildAt(i);
			}
		}
		return null;
	}

	/** My stored uid and token, for server calls as me. */
	static String me() {
		// Empty strings are used when nothing is stored, so calling this before login sends an
		// empty uid and token.
		return "uid=" + SharedUtil.getString(RuntimeEnvironment.getApplication(), "id", "") + "&token="
				+ SharedUtil.getString(RuntimeEnvironment.getApplication(), "token", "");
	}

	static Intent click(View row) {
		// The click goes to the row's inner item view; the row's context must be the activity so
		// that its started intent can be read.
		row.findViewById(R.id.ll_msg_item).performClick();
		return nextStarted((Activity) row.getContext());
	}

	static void push(String action, String extra, String value) {
		// Idling after the broadcast lets the receivers and the work they post finish before the
		// caller asserts.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(extra, value));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void messageCentreListsCommentsLikesAndNoticesAndClearsTheUnreadMark() {
		String name = unique("评论者");
		String who = other(name);
		comment(who, "2", 3, "好看 " + name);
		like(who, "2", 3);
		login("13800000003", "123456");
		// Set before the main screen is built so the "me" tab shows its unread dot from the start.
		SharedUtil.putString(RuntimeEnvironment.getApplication(), "has_msg", "1");
		Activity main = mainOnMe();
		assertTrue(main.findViewById(R.id.tv_main_dot3).isShown());

		MyMsgActivity msg = openMessages(main);
		// Opening the centre alone must reset the flag and hide the dot on the main activity that
		// is still alive.
		assertEquals("0", SharedUtil.getString(msg, "has_msg", ""));
		assertFalse(main.findViewById(R.id.tv_main_dot3).isShown());
		View comment = row(list(msg, 1), name);
		assertTrue(texts(comment).contains("好看 " + name));
		// Comment rows hide the praise icon; that is what tells them apart from like rows by the
		// same sender.
		assertFalse(comment.findViewById(R.id.praise_icon).isShown());
		// Switches the pager to the likes page, whose list the next lookup waits on.
		msg.findViewById(R.id.tv_msg_zan).performClick();
		View like = row(list(msg, 2), name);
		assertTrue(like.findViewById(R.id.praise_icon).isShown());
		assertFalse(texts(like).contains("好看"));
		msg.findViewById(R.id.tv_msg_sys).performClick();
		row(list(msg, 3), "欢迎使用");
	}

	@Test
	public void aFailedMessageListClosesItsLoadingDialog() throws Exception {
		login("13800000003", "123456");
		Activity main = mainOnMe();
		// While CommunityTest makes the server fail, every dialog shown while the centre loads
		// must end up closed.
		CommunityTest.serverFailing(() -> {
			openMessages(main);
			waitUntil("the loading dialogs closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		});
		// The error toast's text begins with "500".
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"));
	}

	@Test
	public void commentsPageOnAndRefreshWithNewOnes() {
		String name = unique("刷屏");
		String who = other(name);
		// Eleven comments, one more than the first page holds, so the oldest one, 第1条, lands on
		// page 2.
		for (int i = 1; i <= 11; i++) {
			comment(who, "2", 3, name + " 第" + i + "条");
		}
		login("13800000003", "123456");
		MyMsgActivity msg = openMessages(mainOnMe());
		ListView lv = list(msg, 1);
		row(lv, name + " 第11条");
		// The list wraps its adapter in a HeaderViewListAdapter; the wrapped one counts only
		// messages, 10 of them.
		assertEquals(10, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
		// the footer loads the next page
		lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
		waitUntil("the second page", () -> contents(lv).contains(name + " 第1条"));
		// Added after both pages are loaded, so only a refresh can bring it into the list.
		comment(who, "2", 3, name + " 新的");
		// Pulls down 400 px from near the top of the list to trigger a refresh.
		drag(lv, 50, 20, 50, 420);
		waitUntil("the refreshed first page", () -> contents(lv).startsWith(name + " 新的"));
		// A refresh replaces the list with page 1: 新的 followed by 第11条 down to 第3条, ten in all, so
		// 第1条 is gone rather than kept below.
		assertFalse(contents(lv).contains(name + " 第1条"));
	}

	/** The list's messages, comment texts first to last. */
	static String contents(ListView lv) {
		StringBuilder b = new StringBuilder();
		// Items are read from the wrapped adapter and cast to ImageList, so header and footer rows
		// are left out.
		ListAdapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			b.append(((ImageList) a.getItem(i)).getContent()).append('\n');
		}
		return b.toString();
	}

	static List<String> ids(ListView lv) {
		// Message ids in list order, used to check which of two classes sharing an id lost its
		// entry.
		List<String> ids = new ArrayList<>();
		ListAdapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			ids.add(((ImageList) a.getItem(i)).getId());
		}
		return ids;
	}

	/** A finger drag from (x0, y0) to (x1, y1), with layout passes between the moves. */
	static void drag(View v, int x0, int y0, int x1, int y1) {
		// Every event shares downTime t; each move's time is 30 ms apart, and idleFor advances the
		// looper clock by the same amount, so event times and looper time agree.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			// Step i covers i/10 of the distance with integer division; from y 20 to 420 the moves
			// go to 60, 100 and so on up to 420.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x1, y1, 0));
		// A full second of idle lets any fling, snap or refresh that the release starts finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void swipingAMessageUncoversTheButtonThatDeletesIt() {
		String name = unique("路人");
		comment(other(name), "2", 3, "删我 " + name);
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		login("13800000003", "123456");
		MyMsgActivity msg = openMessages(mainOnMe());
		ListView lv = list(msg, 1);
		// The row's root view is itself the SlidingMenu, which is what the drag scrolls.
		SlidingMenu menu = (SlidingMenu) row(lv, name);
		// A 200 px leftward drag across the row opens the menu.
		drag(menu, 300, 30, 100, 30);
		View delete = menu.findViewById(R.id.iv_del_msg);
		// The menu must end scrolled by exactly the delete button's width, fully open rather than
		// partly.
		assertEquals(delete.getWidth(), menu.getScrollX());
		delete.performClick();
		waitUntil("the row goes", () -> !contents(lv).contains(name));
		assertEquals("消息已删除", ShadowToast.getTextOfLatestToast());
		// The server's first page of my comments must also no longer hold the message, so the
		// deletion reached the server and was not only local.
		for (JsonElement m : call("m=Ucenter&a=getAllComment_new&page=0&" + me()).getAsJsonObject("data").getAsJsonArray("list")) {
			assertFalse(m.getAsJsonObject().get("content").getAsString().contains(name));
		}
	}

	@Test
	public void deletingAMessageRemovesItFromItsOwnClassOnly() {
		// user 1's seeded comment message, like message and notice all have id 1; like 2 and notice 2 share id 2
		login("13800000001", "123456");
		MyMsgActivity msg = openMessages(mainOnMe());
		ListView comments = list(msg, 1);
		// The delete button is clicked without a swipe; performClick works on a view that is not
		// uncovered.
		row(comments, "这双鞋在哪买的？").findViewById(R.id.iv_del_msg).performClick();
		waitUntil("the comment message goes", () -> !contents(comments).contains("这双鞋在哪买的？"));
		ListView notices = list(msg, 3);
		row(notices, "五一活动").findViewById(R.id.iv_del_msg).performClick();
		waitUntil("the notice goes", () -> find(notices, "五一活动") == null);

		// A fresh main screen and centre reload every list from the server instead of the old
		// adapters.
		MyMsgActivity again = openMessages(mainOnMe());
		// Waits for the ids that must survive in each class before checking the deleted ones, so
		// an unloaded list cannot pass the negative checks.
		waitUntil("the lists again", () -> ids(list(again, 1)).contains("3") && ids(list(again, 2)).containsAll(List.of("1", "2"))
				&& ids(list(again, 3)).contains("1"));
		// Comment 1 is gone, while like 1 and notice 1, with the same id, remain.
		assertFalse(ids(list(again, 1)).contains("1"));
		assertFalse(ids(list(again, 3)).contains("2"));
	}

	@Test
	public void aMessageOpensWhatItRefersTo() {
		String reader = unique("读者"), fan = unique("粉丝");
		String who = other(reader);
		// Type "0" with cid 1 targets the article whose title the opened intent must carry.
		comment(who, "0", 1, "写得好 " + reader);
		like(who, "0", 1);
		// Type "2" with id 2 targets the post whose content later arrives in the serialized extra.
		like(other(fan), "2", 2);
		login("13800000001", "123456");
		// The order and the chat post are made as me only to produce the order and chat notices;
		// their replies are not checked.
		call("m=Trade&a=orderDone&product_id=101&amount=1&reciever=A&telphone=13800000001&details=B&pay_type=1&" + me());
		call("m=chat&a=post_chat&text=" + enc("在吗") + "&img_url=&" + me());
		MyMsgActivity msg = openMessages(mainOnMe());

		Intent article = click(row(list(msg, 1), reader));
		assertEquals(InformationDetailActivity2.class.getName(), article.getComponent().getClassName());
		assertEquals("春夏流行色一览", article.getStringExtra("title"));
		assertEquals("1", article.getStringExtra("id"));
		Intent liked = click(row(list(msg, 2), reader));
		assertEquals("1", liked.getStringExtra("id"));
		// Only checks that the detail screen builds from the like's intent.
		Robolectric.buildActivity(InformationDetailActivity2.class, liked).setup();
		Intent post = click(row(list(msg, 2), fan));
		assertEquals(SocialDetail2.class.getName(), post.getComponent().getClassName());
		assertEquals("2", post.getStringExtra("id"));
		// The post travels as a serialized ImageList under "data", not only as an id.
		assertEquals("新入手的球鞋，脚感很好", ((ImageList) post.getSerializableExtra("data")).getContent());

		Intent order = click(row(list(msg, 3), "订单已提交"));
		assertEquals(OrderDetail.class.getName(), order.getComponent().getClassName());
		// The order id is only checked to be all digits, since the server assigns it.
		assertTrue(order.getStringExtra("order_id").matches("\\d+"));
		Intent chat = click(row(list(msg, 3), "您有一条在线客服消息"));
		assertEquals(ChatOnLine.class.getName(), chat.getComponent().getClassName());
	}

	@Test
	public void aNoticeIsReadFromItsPushAndFromTheList() {
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"Data\":{\"id\":\"2\",\"content\":"
				+ "\"五一期间全场包邮。\",\"time\":\"2024-05-01 09:00:00\",\"img\":\"\",\"title\":\"五一活动\"}}");
		// The receiver starts the activity from the application context, so the intent is read
		// from the application's shadow.
		Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NotifyDetailActivity.class.getName(), pushed.getComponent().getClassName());
		NotifyDetailActivity fromPush = Robolectric.buildActivity(NotifyDetailActivity.class, pushed).setup().get();
		String shown = texts(fromPush.getWindow().getDecorView());
		// The title is shown with a leading '#'.
		assertTrue(shown, shown.contains("#五一活动") && shown.contains("五一期间全场包邮。"));
		fromPush.returnIv.performClick();
		// Opened from a push, the back button starts a main screen with from=one instead of
		// returning a result.
		assertEquals("one", nextStarted(fromPush).getStringExtra("from"));

		login("13800000003", "123456");
		MyMsgActivity msg = openMessages(mainOnMe());
		Intent open = click(row(list(msg, 3), "欢迎使用"));
		assertEquals("1", open.getStringExtra("id"));
		NotifyDetailActivity notice = Robolectric.buildActivity(NotifyDetailActivity.class, open).setup().get();
		// Opened from the list with only an id, the notice's text has to be fetched, so the test
		// waits for it.
		waitUntil("the notice's text", () -> texts(notice.getWindow().getDecorView()).contains("欢迎来到潮流社区"));
		notice.returnIv.performClick();
		// Opened from the list, back sets result code 41 and finishes instead of starting the main
		// screen.
		assertEquals(41, shadowOf(notice).getResultCode());
		assertTrue(notice.isFinishing());
	}

	@Test
	public void aChatPushMarksUnreadAndRefreshesTheOpenChat() {
		login("13800000002", "123456");
		Activity main = mainOnMe();
		// Built with no intent; its first load must show the existing history line.
		ChatOnLine chat = Robolectric.buildActivity(ChatOnLine.class).setup().get();
		View chatList = chat.findViewById(R.id.chat_list);
		waitUntil("the chat", () -> texts(chatList).contains("1,怎么退换货？"));
		String text = unique("网页留言");
		call("m=chat&a=post_chat&img_url=&text=" + enc(text) + "&" + me());
		// Checked right after the server post, so the text appearing later can be put down to the
		// push.
		assertFalse(texts(chatList).contains(text));
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "聊天推送");
		// A chat push sets both unread flags and the main screen's dot.
		assertEquals("1", SharedUtil.getString(main, "has_msg", ""));
		assertEquals("1", SharedUtil.getString(main, "has_msg_message", ""));
		assertTrue(main.findViewById(R.id.tv_main_dot3).isShown());
		// The push makes the open chat reload, which brings in the server's reply to the new text.
		waitUntil("the new messages", () -> texts(chatList).contains("客服已收到您的消息：" + text));
	}

	@Test
	public void theReceiverFollowsTheLoginState() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Nobody is logged in yet, so these pushes must leave both flags unset.
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "聊天推送");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, "通知");
		// The two values are concatenated, so "" means both keys are still empty.
		assertEquals("", SharedUtil.getString(app, "has_msg", "") + SharedUtil.getString(app, "has_msg_message", ""));

		login("13800000002", "123456");
		// Reset to "0" before each push so that a "1" afterwards proves this push set it.
		SharedUtil.putString(app, "has_msg", "0");
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "其他消息");
		assertEquals("1", SharedUtil.getString(app, "has_msg", ""));
		// A message other than the chat text sets only the general flag, not the chat one.
		assertEquals("", SharedUtil.getString(app, "has_msg_message", ""));
		SharedUtil.putString(app, "has_msg", "0");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, "通知");
		assertEquals("1", SharedUtil.getString(app, "has_msg", ""));

		push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"Data\":{\"id\":\"1\",\"content\":"
				+ "\"c\",\"time\":\"t\",\"img\":\"\",\"title\":\"欢迎使用\"}}");
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyMsgActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("receiver", opened.getStringExtra("from"));
		// The receiver starts the centre from a non-activity context, which Android allows only
		// with FLAG_ACTIVITY_NEW_TASK.
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class, opened).setup().get();
		// A notice opened from a push selects pager item 2, the notices page.
		assertEquals(2, ((ViewPager) msg.findViewById(R.id.viewpage)).getCurrentItem());
	}

	@Test
	public void aPresalePushReloadsTheShopList() {
		StartTest.onWifi();
		// No login: the shop tab and its reload work signed out.
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "one")).setup().get();
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(2).performClick();
		Fragment shop = null;
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			// Keeps the last MesoidFragment3 the manager lists.
			shop = f instanceof MesoidFragment3 ? f : shop;
		}
		ListView goods = (ListView) shop.getView().findViewById(R.id.pullListView);
		// Waits for more than three goods so the list is past its first load.
		waitUntil("the shop's goods", () -> goods.getAdapter() != null && goods.getAdapter().getCount() > 3);
		Object first = ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter().getItem(0);
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "预售推送");
		waitUntil("the list reloaded", () -> {
			ListAdapter a = ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter();
			// The reload is detected by identity: any new first item object passes, even one equal
			// in value to the old one.
			return a.getCount() > 0 && a.getItem(0) != first;
		});
	}
}
