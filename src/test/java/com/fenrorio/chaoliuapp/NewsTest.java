/*
 * Robolectric tests for the news tab and its article screen against a shared test server. Each
 * test starts the app through the splash, builds MainActivity from the intent the splash starts,
 * finds the MyAutoListView that holds a title by scanning the view tree, taps that row and builds
 * InformationDetailActivity2 from the started intent. Helpers read the detail's comment list as
 * "uid:content", the like avatars' view ids, the like icon's resource and the latest popup. When a
 * tap needs login, loginFor answers the LoginActivity request with RESULT_OK, and some checks
 * query the server directly with get().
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.CommentActivity;
import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;
import com.fenrorio.chaoliuapp.activity.InformationDetailActivity2;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.view.NewPagerSlidingTabStrip;
import com.fenrorio.chaoliuapp.view.SlideShowView;
import com.fenrorio.chaoliuapp.view.pullrefresh.MyAutoListView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** News (tab 0): categories, article lists, an article with its likes, comments, replies, sharing and goods link. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@BeforeClass
	public static void server() {
		// Runs once before all tests, so data that a test adds stays on the server for the later
		// ones.
		TestSupport.startServer();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Waits, then lets the replies that the screen chains after that one arrive too (the like avatars after the comments). */
	private static void settle(String what, java.util.function.BooleanSupplier condition) {
		// After the condition holds, idles in 10 ms looper steps for 300 ms of wall time; the
		// number of steps depends on how fast each runs, but replies chained after the first one
		// get time to arrive.
		waitUntil(what, condition);
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** The app's start: splash, then the main screen on its news tab. */
	private static Activity main() {
		SharedUtil.putBoolean(app(), "isFirst", false);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// One second of looper time lets the splash's delayed start fire; main is then built from
		// that intent, so it gets whatever extras the splash put on it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return Robolectric.buildActivity(MainActivity.class, nextStarted(splash.get())).setup().get();
	}

	private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
		// Pre-order walk that appends parents before their children, so get(0) is the first match
		// from the top of the tree.
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
		return out;
	}

	private static List<String> titles(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Only ImageList items count, which skips header and footer rows whose items are other
			// objects or null.
			if (list.getItemAtPosition(i) instanceof ImageList) {
				out.add(((ImageList) list.getItemAtPosition(i)).getTitle());
			}
		}
		return out;
	}

	/** The news list that holds the article, once loaded. */
	private static MyAutoListView listWith(Activity main, String title) {
		// A one-element array lets the lambda hand the list back. The tree is rescanned on every
		// poll, since the pager creates category lists late; if several hold the title, the last
		// one found wins.
		MyAutoListView[] found = {null};
		waitUntil("the article " + title, () -> {
			for (MyAutoListView l : all(main.getWindow().getDecorView(), MyAutoListView.class, new ArrayList<>())) {
				if (titles(l).contains(title)) {
					found[0] = l;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** From the app's start, taps the article in its category's list and opens what it starts. */
	private static InformationDetailActivity2 open(String title) {
		StartTest.onWifi();
		Activity main = main();
		MyAutoListView list = listWith(main, title);
		// Turns the index among article titles into an adapter position by adding the headers;
		// with one header, the first article is at position 1.
		int pos = titles(list).indexOf(title) + list.getHeaderViewsCount();
		// The position is also passed as the id, and there is no view.
		list.performItemClick(null, pos, pos);
		Intent intent = nextStarted(main);
		assertEquals(InformationDetailActivity2.class.getName(), intent.getComponent().getClassName());
		InformationDetailActivity2 detail = Robolectric.buildActivity(InformationDetailActivity2.class, intent).setup().get();
		// The article has loaded once the time view has text, and its comments once either the
		// empty prompt shows or at least one comment is in the list.
		settle("the article and its first comments", () -> ((TextView) detail.findViewById(R.id.detailTimeTv)).length() > 0
				&& (detail.findViewById(R.id.click_send_msg_layout).isShown() || !comments(detail).isEmpty()));
		return detail;
	}

	private static ListView commentList(Activity detail) {
		// The article's head is this ListView's header, and the comments are its items.
		return (ListView) detail.findViewById(R.id.mylinearlayout);
	}

	/** The comments shown, as "uid:content". */
	private static List<String> comments(Activity detail) {
		ListView list = commentList(detail);
		List<String> out = new ArrayList<>();
		// Starts after the headers so only comment items are read.
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			ImageList c = (ImageList) list.getItemAtPosition(i);
			out.add(c.getUid() + ":" + c.getContent());
		}
		return out;
	}

	/** The row view of the comment with this content, scrolled into view. */
	private static View row(Activity detail, String content) {
		ListView list = commentList(detail);
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			if (content.equals(((ImageList) list.getItemAtPosition(i)).getContent())) {
				// Selects the row, idles, then measures and lays out again at the current size so
				// the row's view exists at once.
				list.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
				list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
				// The child index is the position minus the first visible one, for example
				// position 12 with 10 first visible gives child 2.
				return list.getChildAt(i - list.getFirstVisiblePosition());
			}
		}
		throw new AssertionError("no comment " + content);
	}

	private static List<Integer> likers(Activity detail) {
		ViewGroup row = (ViewGroup) detail.findViewById(R.id.horizontalLayout);
		List<Integer> out = new ArrayList<>();
		for (int i = 0; i < row.getChildCount(); i++) {
			// Each avatar's view id; the tests compare these with user ids, so [1] means only user
			// 1 likes it.
			out.add(row.getChildAt(i).getId());
		}
		return out;
	}

	private static int likeIcon(Activity detail) {
		// The resource the like icon's drawable was created from, which the tests compare with the
		// normal and selected like drawables.
		return shadowOf(((ImageView) detail.findViewById(R.id.praiseCountIv)).getDrawable()).getCreatedFromResId();
	}

	/** Logs in as the login screen the detail started asks, and hands its result back. */
	private static void loginFor(Activity detail, String phone) {
		// Takes the request that the previous tap made, so this must follow a tap that asks for
		// login, and it uses up that entry.
		ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
		assertEquals(InformationDetailActivity2.GO_LOGIN, asked.requestCode);
		login(phone, "123456");
		// Hands RESULT_OK with no data back to the detail as if the login screen had returned.
		shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
	}

	private static View popup() {
		// The most recent popup the application shows; the detail's share and delete menus are
		// popups.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static String get(String url) throws Exception {
		// Reads the whole body as UTF-8 text.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String commentNum(String id) throws Exception {
		String reply = get("http://content.example/index.php?g=Mobile&m=Common&a=getCommentList&type=0&id=" + id);
		// Without DOTALL, '.' does not match line breaks, so this only works on a one-line reply.
		// With no match, the whole reply is returned and shows in the failed assertion. For
		// example, {"comment_num":"2"} gives "2"; with several matches, the greedy leading .*
		// picks the last.
		return reply.replaceAll(".*\"comment_num\":\"(\\d+)\".*", "$1");
	}

	private static ClickableSpan goodsLink(Activity detail) {
		TextView body = (TextView) detail.findViewById(R.id.detailContentTv);
		ClickableSpan[] spans = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
		// Exactly one clickable span must be in the body, so spans[0] is that link.
		assertEquals(1, spans.length);
		return spans[0];
	}

	@Test
	public void newsTabShowsItsCategoriesAndOfflineItsRefreshRetries() {
		// The network is cleared before the app starts, so the first load of the news tab sees no
		// connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Activity main = main();
		View refresh = main.findViewById(R.id.btn_refresh);
		NewPagerSlidingTabStrip tabs = all(main.getWindow().getDecorView(), NewPagerSlidingTabStrip.class, new ArrayList<>()).get(0);
		assertTrue(refresh.isShown());
		assertFalse(tabs.isShown());
		assertEquals("网络不可用！", ShadowToast.getTextOfLatestToast());
		refresh.performClick();
		// A retry with the network still down leaves the refresh button shown.
		assertTrue("still no network", refresh.isShown());
		StartTest.onWifi();
		refresh.performClick();
		// With the network back, a retry hides the button at once, before the categories arrive.
		assertFalse(refresh.isShown());
		waitUntil("the categories", () -> texts(tabs).equals("潮流资讯\n球鞋\n街拍\n"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the row's picture decoded
	public void eachCategoryListsItsArticlesPagedAndPullsToRefresh() {
		TestSupport.nativeGraphics();
		StartTest.onWifi();
		Activity main = main();
		NewPagerSlidingTabStrip tabs = all(main.getWindow().getDecorView(), NewPagerSlidingTabStrip.class, new ArrayList<>()).get(0);
		MyAutoListView sneakers = listWith(main, "经典复刻球鞋回归");
		// This category holds exactly one article.
		assertEquals(List.of("经典复刻球鞋回归"), titles(sneakers));
		waitUntil("the tabs", () -> texts(tabs).contains("街拍"));
		// Index 2 of the tab strip's TextViews, in pre-order, is the third category, 街拍.
		all(tabs, TextView.class, new ArrayList<>()).get(2).performClick();
		MyAutoListView street = listWith(main, "一周街拍精选10");
		assertEquals(10, titles(street).size());
		// Page 1 has the ten newest, so the oldest article only comes with page 2.
		assertFalse("page 2 holds the oldest", titles(street).contains("城市街拍第12期"));
		View row = street.getChildAt(street.getHeaderViewsCount());
		// A row's texts are its title, time and category, each followed by a line break.
		assertEquals("一周街拍精选10\n2024-05-11 09:00:00\n街拍\n", texts(row));
		waitUntil("its first image", () -> ((ImageView) row.findViewById(R.id.showImageView)).getDrawable() != null);

		// The load-more footer is the list's last row.
		street.getAdapter().getView(street.getCount() - 1, null, street).performClick();
		// Eleven articles in all: the ten from page 1 and the oldest.
		waitUntil("page 2", () -> titles(street).size() == 11 && titles(street).contains("城市街拍第12期"));

		// A pull down from the top, and the release.
		long t = SystemClock.uptimeMillis();
		// Down near the top left, then eight moves from y 50 to 400 in 50 px steps, each timed t+y
		// with 20 ms idles between.
		street.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 50; y <= 400; y += 50) {
			street.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		street.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 400, 0));
		// The refresh reloads page 1 in place of both pages, so 11 becomes 10.
		waitUntil("page 1 again", () -> titles(street).size() == 10);
	}

	@Test
	public void anArticleShowsItsBodyAuthorLikesAndComments() {
		InformationDetailActivity2 detail = open("春夏流行色一览");
		View head = commentList(detail).getChildAt(0);
		// The head's first text is the slideshow counter, 1/1 for an article with one picture.
		waitUntil("the slideshow of its one image", () -> texts(head).startsWith("1/1\n"));
		String shown = texts(head);
		// Title, time, author and body follow each other in the head's texts.
		assertTrue(shown, shown.contains("春夏流行色一览\n2024-04-28 09:00:00\n编辑部\n今年春夏，柔和的薄荷绿和亮橙色成为主角。"));
		assertTrue(comments(detail).contains("2:期待新款"));
		waitUntil("the like avatars", () -> likers(detail).equals(List.of(1)));
	}

	@Test
	public void theListsEndLoadsTheNextPageOfComments() throws Exception {
		login("13800000002", "123456");
		String token = SharedUtil.getString(app(), "token", "");
		for (int i = 1; i <= 11; i++) {
			get("http://app.example/index.php?g=Mobile&m=Common&a=addComment&type=0&cid=6&uid=2&token=" + token + "&content=c" + i);
		}
		InformationDetailActivity2 detail = open("一周街拍精选2");
		assertEquals(10, comments(detail).size());
		// Scrolling to c2, the last of the first page, is what loads the next page.
		row(detail, "c2");
		// Page 2 brings the single oldest comment, c1, to the end.
		waitUntil("page 2", () -> comments(detail).size() == 11 && comments(detail).get(10).equals("2:c1"));
	}

	@Test
	public void likingAnArticleAsksForLoginFirstThenToggles() {
		InformationDetailActivity2 detail = open("春夏流行色一览");
		detail.findViewById(R.id.praiseCountIv).performClick();
		// Logged out, the tap shows the login toast and leaves the icon unliked.
		assertEquals(detail.getString(R.string.toast_notlogin_tip), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_comment_like_nomal, likeIcon(detail));
		loginFor(detail, "13800000001");
		// The login reloads the article as user 1, whose seeded like turns the icon selected.
		waitUntil("the reload as user 1, who likes it", () -> likeIcon(detail) == R.drawable.btn_comment_like_selected);

		detail.findViewById(R.id.praiseCountIv).performClick();
		// An unlike changes the icon and clears the avatars; liking again brings back user 1's
		// avatar.
		waitUntil("the unlike", () -> likeIcon(detail) == R.drawable.btn_comment_like_nomal && likers(detail).isEmpty());
		detail.findViewById(R.id.praiseCountIv).performClick();
		waitUntil("the like", () -> likeIcon(detail) == R.drawable.btn_comment_like_selected && likers(detail).equals(List.of(1)));
	}

	@Test
	@Config(qualifiers = "h800dp") // the comment box within the screen's height, where the face panel measures it
	public void commentingWithAFaceRefusesAnEmptyComment() {
		login("13800000002", "123456");
		InformationDetailActivity2 detail = open("卫衣的五种穿法");
		detail.findViewById(R.id.comment_iv).performClick();
		assertTrue(detail.findViewById(R.id.show_comment_layout).isShown());
		detail.findViewById(R.id.send_done).performClick();
		// Sending with an empty box is refused with this toast.
		assertEquals(detail.getString(R.string.comment_not_null), ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.comment_iv).performClick();
		// Lets the reopened box's posted work run before the face button is tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		EditText input = (EditText) detail.findViewById(R.id.send_content);
		detail.findViewById(R.id.send_face_iv).performClick();
		View panel = detail.findViewById(R.id.add_tool);
		assertTrue(panel.isShown());
		GridView faces = all(panel, GridView.class, new ArrayList<>()).get(0);
		// Picks the first face in the panel's grid.
		faces.performItemClick(null, 0, 0);
		input.append("好看 " + SystemClock.uptimeMillis());
		// The face takes the input's first six characters; the stored comment is expected with
		// them as "[f001]", for example six face characters plus "好看 123" give "[f001]好看 123".
		String text = "[f001]" + input.getText().toString().substring(6);
		// The face is drawn as exactly one ImageSpan in the input.
		assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
		detail.findViewById(R.id.send_done).performClick();
		waitUntil("the new comment", () -> comments(detail).contains("2:" + text));
		assertEquals(detail.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
		// After a successful send, the input is cleared.
		assertEquals("", input.getText().toString());
	}

	@Test
	public void replyingToACommentThenDeletingMyReply() {
		login("13800000003", "123456");
		InformationDetailActivity2 detail = open("春夏流行色一览");
		row(detail, "期待新款").performClick();
		ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
		// Tapping someone else's comment opens the reply screen for result with request code 999.
		assertEquals(999, asked.requestCode);
		CommentActivity reply = Robolectric.buildActivity(CommentActivity.class, asked.intent).setup().get();
		assertEquals("回复街头阿杰:", ((EditText) reply.findViewById(R.id.commentEditText)).getHint().toString());
		String text = "同感 " + SystemClock.uptimeMillis();
		((EditText) reply.findViewById(R.id.commentEditText)).setText(text);
		reply.findViewById(R.id.rightTv_other).performClick();
		// Sending finishes the reply screen.
		waitUntil("the reply", reply::isFinishing);
		assertEquals(999, shadowOf(reply).getResultCode());
		// Robolectric does not pass results back between activities, so the reply's code and
		// intent are handed to the detail by hand.
		shadowOf(detail).receiveResult(asked.intent, 999, shadowOf(reply).getResultIntent());
		settle("the reply in the list", () -> comments(detail).contains("3:" + text));
		View mine = row(detail, text);
		// The row shows the reply with the replied-to name in front.
		assertTrue(texts(mine).contains("回复街头阿杰:" + text));

		// A long press on my own reply opens the popup with the delete action.
		mine.performLongClick();
		View delete = popup().findViewById(R.id.deleteTextView);
		assertTrue(delete.isShown());
		delete.performClick();
		waitUntil("the reply gone", () -> !comments(detail).contains("3:" + text));
		// Deleting the reply leaves the comment it answered.
		assertTrue(comments(detail).contains("2:期待新款"));
	}

	@Test
	public void commentCountFollowsAddingAndDeleting() throws Exception {
		login("13800000001", "123456");
		InformationDetailActivity2 detail = open("一周街拍精选1");
		View none = detail.findViewById(R.id.click_send_msg_layout);
		// The empty-comments prompt shows because this article starts with no comments.
		assertTrue(none.isShown());
		EditText input = (EditText) detail.findViewById(R.id.send_content);
		for (String text : new String[] {"第一条", "第二条"}) {
			detail.findViewById(R.id.comment_iv).performClick();
			input.setText(text);
			detail.findViewById(R.id.send_done).performClick();
			// Each send is settled before the next so the second one does not go out while the
			// first reload is still running.
			settle("the comment " + text, () -> comments(detail).contains("1:" + text));
		}
		assertFalse(none.isShown());
		// The server's own count for the article has risen to two.
		assertEquals("2", commentNum("5"));
		for (String text : new String[] {"第一条", "第二条"}) {
			row(detail, text).performLongClick();
			popup().findViewById(R.id.deleteTextView).performClick();
			waitUntil("the deletion of " + text, () -> !comments(detail).contains("1:" + text));
		}
		assertEquals("0", commentNum("5"));
		// Deleting both takes the count back to 0 and brings back the prompt.
		assertTrue("the empty-list prompt is back", none.isShown());
	}

	@Test
	public void sharingAsksForLoginAndTheCopiedLinkServesTheArticle() throws Exception {
		InformationDetailActivity2 detail = open("经典复刻球鞋回归");
		detail.findViewById(R.id.infomation_share).performClick();
		View pop = popup();
		assertTrue(pop.findViewById(R.id.share_layout).isShown());
		pop.findViewById(R.id.share_weixin).performClick();
		// A logged-out share shows the login toast, and that tap asks for login, which loginFor
		// answers.
		assertEquals(detail.getString(R.string.text_login_please), ShadowToast.getTextOfLatestToast());
		loginFor(detail, "13800000002");
		detail.findViewById(R.id.infomation_share).performClick();
		// The content view captured before is clicked again, which works only if the screen reuses
		// one popup.
		pop.findViewById(R.id.share_weixin).performClick();
		// This toast text has a leading space.
		waitUntil("the share's result", () -> ShadowToast.showedToast(" 分享成功"));

		detail.findViewById(R.id.infomation_share).performClick();
		pop.findViewById(R.id.share_copy).performClick();
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		String link = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		// The copied link names the article by id with is_share=1.
		assertEquals("http://content.example/index.php?g=Mobile&m=Information&a=getNoticeDetailById&id=3&is_share=1", link);
		String page = get(link);
		assertTrue(page, page.contains("<title>经典复刻球鞋回归</title>") && page.contains("多款经典配色本月复刻发售。"));
		detail.findViewById(R.id.infomation_share).performClick();
		CommunityTest.back(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()); // closed by the back key
		// After the back key closes the share popup, the window's alpha is 1, with no tolerance.
		assertEquals(1f, detail.getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void aGoodsIdLinkOpensThatGoods() {
		InformationDetailActivity2 detail = open("春夏流行色一览");
		// Calls the span's onClick directly with the body view, as a tap on the link would.
		goodsLink(detail).onClick(detail.findViewById(R.id.detailContentTv));
		Intent intent = nextStarted(detail);
		assertEquals(GoodsInfo2.class.getName(), intent.getComponent().getClassName());
		Activity goods = Robolectric.buildActivity(GoodsInfo2.class, intent).setup().get();
		// The goods screen loads its data, so the test waits for the goods name.
		waitUntil("the goods", () -> texts(goods.getWindow().getDecorView()).contains("薄荷绿连帽卫衣"));
	}

	@Test
	public void aGoodsNameLinkSearchesTheShop() {
		InformationDetailActivity2 detail = open("卫衣的五种穿法");
		goodsLink(detail).onClick(detail.findViewById(R.id.detailContentTv));
		Intent intent = nextStarted(detail);
		assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("search", intent.getStringExtra("type"));
		// A link that carries a goods name opens a shop search for it.
		assertEquals("卫衣", intent.getStringExtra("goodsname"));
	}

	@Test
	public void theSlideshowTurnsBackToItsFirstPictureAndIsBuiltOnceOnTheReload() throws Exception {
		InformationDetailActivity2 detail = open("经典复刻球鞋回归");
		ViewGroup show = (ViewGroup) detail.findViewById(R.id.slideShowView);
		// The slideshow builds its pager once its pictures load.
		waitUntil("the slideshow", () -> show.findViewById(R.id.viewPager) != null);
		View pager = show.findViewById(R.id.viewPager);
		// the timer turns the pages; the frames a screen draws finish each turn
		for (String shown : new String[] {"2/2\n", "1/2\n"}) {
			// Each poll idles 20 ms and calls computeScroll so the scroller finishes the frames a
			// screen would draw; the order 2/2 then 1/2 shows the timer wraps back to the first
			// picture.
			waitUntil("the picture " + shown, () -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				pager.computeScroll();
				return texts(show).startsWith(shown);
			});
		}
		// Reads the private timer field by reflection to check it is shut down after the reload.
		Field timer = SlideShowView.class.getDeclaredField("scheduledExecutorService");
		timer.setAccessible(true);
		ScheduledExecutorService first = (ScheduledExecutorService) timer.get(show);
		detail.findViewById(R.id.praiseCountIv).performClick();
		loginFor(detail, "13800000001");
		// Waits for either a second child or a new pager, so a doubled build shows up in the count
		// below instead of passing unseen.
		waitUntil("the reload's slideshow", () -> show.getChildCount() > 1 || show.findViewById(R.id.viewPager) != pager);
		assertEquals(1, show.getChildCount());
		assertTrue("the first timer stopped", first.isShutdown());
	}

	@Test
	public void anArticleWithoutPicturesOpens() {
		InformationDetailActivity2 detail = open("春夏流行色一览");
		// Feeds a reply with an empty img array straight to the screen's result handler, with
		// request code 0.
		detail.onResultSuccess("{\"retcode\":0,\"retmsg\":\"获取成功\",\"data\":{\"info\":{\"title\":\"无图\","
				+ "\"time\":\"2024-05-01 09:00:00\",\"username\":\"编辑部\",\"comment_num\":\"0\",\"img\":[]}}}", 0);
		// The time from that reply is shown, so a reply without pictures was handled.
		assertEquals("2024-05-01 09:00:00", ((TextView) detail.findViewById(R.id.detailTimeTv)).getText().toString());
	}

	@Test
	public void aDeletedCommentStaysGoneWhenTheCommentBoxCloses() {
		login("13800000001", "123456");
		InformationDetailActivity2 detail = open("一周街拍精选3");
		detail.findViewById(R.id.comment_iv).performClick();
		((EditText) detail.findViewById(R.id.send_content)).setText("马上删掉");
		detail.findViewById(R.id.send_done).performClick();
		settle("the comment", () -> comments(detail).contains("1:马上删掉"));
		row(detail, "马上删掉").performLongClick();
		popup().findViewById(R.id.deleteTextView).performClick();
		waitUntil("the deletion", () -> !comments(detail).contains("1:马上删掉"));
		detail.findViewById(R.id.comment_iv).performClick();
		detail.findViewById(R.id.send_cancel).performClick();
		// Closing the box with cancel must not bring back the deleted comment; the article has no
		// other comments.
		assertEquals(List.of(), comments(detail));
	}
}
