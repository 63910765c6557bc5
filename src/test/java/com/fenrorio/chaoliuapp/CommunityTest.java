/*
 * Drives the app's community tab under Robolectric against the server that TestSupport starts,
 * whose seed data the tests count on: five posts, their likes, comments and follows. Robolectric
 * only records the intent each screen starts, so each test builds the next activity from that
 * intent by hand. community() goes from the splash to the tab, shown() waits for a feed fragment's
 * list, rows(), contents(), row() and item() read that list's wrapped adapter, and detail() opens
 * a post and waits for it to load. Tests that add posts or comments, whether straight on the
 * server or through the app, remove them in finally blocks so later tests still see the seeded
 * counts. serverFailing swaps the server's store out by reflection, so that requests fail while
 * its steps run.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.CheckPhotoActivity;
import com.fenrorio.chaoliuapp.activity.CommentActivity;
import com.fenrorio.chaoliuapp.activity.CommentListActivity;
import com.fenrorio.chaoliuapp.activity.ImagePagerActivity;
import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.activity.MyPraiseShowFragment;
import com.fenrorio.chaoliuapp.activity.SocialDetail2;
import com.fenrorio.chaoliuapp.activity.SocialListActicity;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.bean.IsDeleteComment;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.fragment.SociolListFragment;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.fenrorio.chaoliuapp.utils.NetInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.http.GsonHttpUtil;
import com.fenrorio.chaoliuapp.utils.http.OnSuccessListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.apache.http.client.methods.HttpUriRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Community (tab 1): the feeds, a post's detail, likes, comments, follows, deleting, sharing, the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	// Seeded posts (stubs/server/seed.json), newest first: 5 by user 2, 4 by 1, 3 by 3, 2 by 1, 1 by 2.
	private static final String RAIN = "雨天也要出门拍照", HOODIE = "卫衣+工装裤，简单好看", MARKET = "周末去逛了潮流市集",
			SHOES = "新入手的球鞋，脚感很好", STREET = "今天的街拍，黑白配色永不过时";

	/**
	 * Runs once for the whole class, so the seeded data must come back to its first state after
	 * every test; the finally blocks below see to that.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	/**
	 * Runs before every test, ahead of any activity a test builds.
	 */
	@Before
	public void freshEventBus() throws Exception {
		TestSupport.freshEventBus();
	}

	// ---- the jobs

	@Test
	public void findFeedShowsTheStripsAndTheNewestPostsAndRefreshes() throws Exception {
		// community() leaves the main screen on its community tab; the feeds load from the server
		// as the tab's fragments start.
		MainActivity main = community();
		// Waiting for RAIN, the newest seeded post, means the first page of the find feed has
		// arrived.
		ListView feed = shown(main, "find", RAIN);
		// Exactly the five seeded posts, in the newest-first order given in the constants'
		// comment.
		assertEquals(List.of(RAIN, HOODIE, MARKET, SHOES, STREET), contents(feed));
		// the hot strip by likes, the recommended one by comments; their pictures open the posts
		assertEquals(HOODIE, opened(main, tile(feed, R.id.recyclerview_hottest, 1), R.id.recycler_social_iv).getContent());
		// The strip with the id recyclerview_newest is the one ordered by comments, so its tile 1
		// is STREET; opened() also checks that the intent targets SocialDetail2.
		assertEquals(STREET, opened(main, tile(feed, R.id.recyclerview_newest, 1), R.id.recycler_social_iv).getContent());
		// The post is made by user 3 on the server, behind the app's back, so the app can learn of
		// it only by refreshing.
		String id = post("刚刚发布的新帖");
		try {
			// A drag from the top of the list starts the refresh.
			pull(feed);
			// Index 0: the refresh must put the new post at the top of the list, not add it at the
			// end.
			waitUntil("the refreshed feed", () -> contents(feed).indexOf("刚刚发布的新帖") == 0);
		} finally {
			// Deleted in finally, even when the wait fails, so later tests that check
			// contents(feed).size() == 5 still see only the seeded posts.
			call("m=Ucenter&a=delPost&uid=3&token=" + token("13800000003") + "&id=" + id);
		}
	}

	@Test
	public void focusFeedShowsThePostsOfFollowedUsers() {
		// Any login is stored by TestSupport before community() builds the screens, so the feeds
		// load for that user.
		TestSupport.login("13800000001", "123456");
		ListView feed = shown(community(), "focus", RAIN);
		// Only RAIN and STREET, the two seeded posts by user 2, make up user 1's focus feed.
		assertEquals(List.of(RAIN, STREET), contents(feed));
	}

	@Test
	public void lookMoreOpensTheListsSortedByLikesOrByComments() {
		MainActivity main = community();
		ListView feed = shown(main, "find", RAIN);
		// Index -1 binds the strip's last tile, which holds the look_more view.
		tile(feed, R.id.recyclerview_hottest, -1).findViewById(R.id.look_more).performClick();
		// The feed records the list screen's intent, and the screen is built from it by hand.
		SocialListActicity hot = Robolectric.buildActivity(SocialListActicity.class, nextStarted(main)).setup().get();
		ListView list = hot.findViewById(R.id.pullListView);
		// Waits until all five posts are in before comparing their order.
		waitUntil("the hot list", () -> contents(list).size() == 5);
		// Sorted by likes, most liked first: SHOES leads and MARKET comes last.
		assertEquals(List.of(SHOES, HOODIE, STREET, RAIN, MARKET), contents(list));
		tile(feed, R.id.recyclerview_newest, -1).findViewById(R.id.look_more).performClick();
		SocialListActicity recommended = Robolectric.buildActivity(SocialListActicity.class, nextStarted(main)).setup().get();
		ListView list2 = recommended.findViewById(R.id.pullListView);
		waitUntil("the recommended list", () -> contents(list2).size() == 5);
		// Sorted by comment count: SHOES still leads, and STREET moves up to second.
		assertEquals(List.of(SHOES, STREET, RAIN, HOODIE, MARKET), contents(list2));
	}

	@Test
	public void aPostOpensWithItsImagesLikesAndComments() {
		MainActivity main = community();
		// row() draws a fresh row for SHOES, and clicking it makes the feed start the detail.
		row(shown(main, "find", SHOES), SHOES).performClick();
		// detail() returns only once the post's images and its first comments have loaded.
		SocialDetail2 detail = detail(main).get();
		ListView comments = detail.findViewById(R.id.mylinearlayout);
		// SHOES has three seeded comments; rows() counts only the wrapped adapter's items, without
		// the list's header.
		assertEquals(3, rows(comments).getCount());
		View head = detailHead(detail);
		assertTrue(texts(head).contains(SHOES));
		// The seeded SHOES post has a single image.
		assertEquals(1, ((ViewGroup) head.findViewById(R.id.socialDetailImage)).getChildCount());
		ViewGroup likes = head.findViewById(R.id.horizontalLayout);
		// The last child of the likes strip is the like count, and SHOES has two likes in the
		// seed.
		assertEquals("2", ((TextView) likes.getChildAt(likes.getChildCount() - 1)).getText().toString());
		// Comment 1 is a reply, so its text starts with the reply-to prefix before the words.
		assertTrue(texts(rows(comments).getView(1, null, comments)).contains("回复街头阿杰:商城里就有"));
	}

	@Test
	public void likeTogglesInTheFeedAndTheDetailAfterLoggingIn() {
		MainActivity main = community();
		ListView feed = shown(main, "find", RAIN);
		// Logged out, the like icon sends no like and starts the login screen instead.
		row(feed, RAIN).findViewById(R.id.praiseCountIv).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		TestSupport.login("13800000003", "123456");
		// The feed is looked up again so that the clicks below go to the list as it stands after
		// the login.
		feed = shown(main, "find", RAIN);
		View row = row(feed, RAIN);
		row.findViewById(R.id.praiseCountIv).performClick();
		ImageList rain = item(feed, RAIN);
		// The item's is_parsed flag turns true once the like has gone through.
		waitUntil("the like", rain::isIs_parsed);
		// The adapter's netInterface field and its handler's request are read by reflection to
		// check that the like was sent over https.
		NetInterface sender = ReflectionHelpers.getField(rows(feed), "netInterface");
		assertEquals("https", ReflectionHelpers.<HttpUriRequest>getField(sender.handler, "request").getURI().getScheme());
		// Both the clicked row and a freshly drawn one show one like, so the count lives in the
		// item and not only in the view.
		assertEquals("1", likeCount(row));
		assertEquals("1", likeCount(row(feed, RAIN))); // drawn again
		// the detail toggles it off, and closing the detail tells the feed
		row.performClick();
		ActivityController<SocialDetail2> detail = detail(main);
		View head = detailHead(detail.get());
		head.findViewById(R.id.praiseLayout).performClick();
		// Unliking removes the only liker, so the strip ends with no children at all.
		waitUntil("the unlike", () -> ((ViewGroup) head.findViewById(R.id.horizontalLayout)).getChildCount() == 0);
		// The detail is destroyed so that the feed hears of the unlike; the feed is then read
		// afresh on each try of the wait.
		detail.pause().stop().destroy();
		waitUntil("the feed's row", () -> !item(shown(main, "find", RAIN), RAIN).isIs_parsed());
		// Back to the seeded count of zero, which the other tests expect for RAIN.
		assertEquals("0", item(shown(main, "find", RAIN), RAIN).getPraise_num());
	}

	@Test
	public void commentFromTheFeedAndFromTheDetailButNotAnEmptyOne() throws Exception {
		TestSupport.login("13800000002", "123456");
		MainActivity main = community();
		ListView feed = shown(main, "find", MARKET);
		try {
			// A touch down and up, rather than performClick, opens the comment input popup from
			// the feed row.
			tap(row(feed, MARKET).findViewById(R.id.comment_iv));
			View input = popup().getContentView();
			// Sending an empty text shows this toast and does not post a comment.
			input.findViewById(R.id.send_done).performClick();
			assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
			tap(row(feed, MARKET).findViewById(R.id.comment_iv));
			input = popup().getContentView();
			((EditText) input.findViewById(R.id.send_content)).setText("逛市集带上我");
			input.findViewById(R.id.send_face_iv).performClick(); // the face panel: its first face
			((GridView) ((ViewGroup) input.findViewById(R.id.add_tool)).getChildAt(0)).performItemClick(null, 0, 0);
			input.findViewById(R.id.send_done).performClick();
			// The feed row is drawn again on each try until the new comment shows under the post.
			waitUntil("the comment under the post", () -> texts(row(feed, MARKET)).contains("逛市集带上我[f001]"));

			row(feed, MARKET).performClick();
			SocialDetail2 detail = detail(main).get();
			ListView comments = detail.findViewById(R.id.mylinearlayout);
			// One comment only: the one just sent from the feed, since MARKET has none in the
			// seed.
			waitUntil("the comments", () -> rows(comments).getCount() == 1);
			View head = detailHead(detail);
			// In the detail, the input sits inside the header view itself, not in a popup.
			head.findViewById(R.id.comment_iv).performClick();
			((EditText) head.findViewById(R.id.send_content)).setText("下次一起");
			head.findViewById(R.id.send_done).performClick();
			waitUntil("the new comment", () -> rows(comments).getCount() == 2);
			// The newest comment goes to position 0.
			assertTrue(texts(rows(comments).getView(0, null, comments)).contains("下次一起"));
		} finally {
			// Removes both comments by user 2 under post 3 even if an assertion above failed.
			deleteComments("3", "13800000002", List.of("逛市集带上我[f001]", "下次一起"));
		}
	}

	@Test
	public void replyToACommentThenDeleteMyReply() {
		TestSupport.login("13800000003", "123456");
		MainActivity main = community();
		row(shown(main, "find", SHOES), SHOES).performClick();
		SocialDetail2 detail = detail(main).get();
		ListView comments = detail.findViewById(R.id.mylinearlayout);
		try {
			rows(comments).getView(2, null, comments).performClick(); // 街头阿杰's question
			Intent asked = nextStarted(detail);
			// The reply screen is built from the intent the detail started when the comment was
			// clicked.
			CommentActivity reply = Robolectric.buildActivity(CommentActivity.class, asked).setup().get();
			((EditText) reply.findViewById(R.id.commentEditText)).setText("我也想知道");
			// The right-hand button sends the reply, and the screen then finishes.
			reply.findViewById(R.id.rightTv_other).performClick();
			waitUntil("the reply", reply::isFinishing);
			// The reply screen ends with result code 999; Robolectric does not pass it back on its
			// own, so receiveResult hands it to the detail.
			assertEquals(999, shadowOf(reply).getResultCode());
			shadowOf(detail).receiveResult(asked, 999, new Intent());
			// Four rows: the three seeded comments plus the new reply.
			waitUntil("the reply in the list", () -> rows(comments).getCount() == 4);
			View mine = rows(comments).getView(0, null, comments);
			assertTrue(texts(mine).contains("回复街头阿杰:我也想知道"));
			// longPress first gives the freshly drawn row a parent, then opens the delete popup.
			longPress(mine);
			popup().getContentView().findViewById(R.id.deleteTextView).performClick();
			waitUntil("the reply removed", () -> rows(comments).getCount() == 3);
			// Checks the server as well, so the delete is known to have reached it and not just
			// the list.
			assertFalse(call("m=Common&a=getCommentList&type=2&id=2").toString().contains("我也想知道"));
		} finally {
			deleteComments("2", "13800000003", List.of("我也想知道"));
		}
	}

	@Test
	public void deleteMyOwnPostFromTheSharePopup() throws Exception {
		TestSupport.login("13800000003", "123456");
		// The post exists before community() runs, so the first page of the feed already includes
		// it.
		String id = post("这条帖子马上删除");
		try {
			MainActivity main = community();
			ListView feed = shown(main, "find", "这条帖子马上删除");
			row(feed, "这条帖子马上删除").findViewById(R.id.infomation_share).performClick();
			View share = popup().getContentView();
			// The post is user 3's own, so the share popup offers to delete it.
			assertEquals(View.VISIBLE, share.findViewById(R.id.share_delete).getVisibility());
			share.findViewById(R.id.share_delete).performClick();
			// Six posts before the delete and five after, with only the seeded ones left.
			waitUntil("the post gone", () -> contents(feed).size() == 5 && !contents(feed).contains("这条帖子马上删除"));
		} finally {
			// Removes the post whether or not the app's own delete went through.
			call("m=Ucenter&a=delPost&uid=3&token=" + token("13800000003") + "&id=" + id);
		}
	}

	@Test
	public void deleteMyOwnPostFromItsDetail() throws Exception {
		TestSupport.login("13800000003", "123456");
		String id = post("这条帖子从详情删除");
		try {
			MainActivity main = community();
			ListView feed = shown(main, "find", "这条帖子从详情删除");
			row(feed, "这条帖子从详情删除").performClick();
			SocialDetail2 detail = detail(main).get();
			// The share icon inside the detail's header opens the same popup as in the feed.
			detailHead(detail).findViewById(R.id.infomation_share).performClick();
			popup().getContentView().findViewById(R.id.share_delete).performClick();
			// Deleting from the detail closes it.
			waitUntil("the detail closed", detail::isFinishing);
			// The feed drops the post too, even though the delete was made on the detail screen.
			waitUntil("the post gone from the feed", () -> contents(feed).size() == 5 && !contents(feed).contains("这条帖子从详情删除"));
		} finally {
			call("m=Ucenter&a=delPost&uid=3&token=" + token("13800000003") + "&id=" + id);
		}
	}

	@Test
	public void followTogglesInTheFeedAndFromTheDetail() {
		TestSupport.login("13800000001", "123456");
		MainActivity main = community();
		ListView feed = shown(main, "find", MARKET);
		View row = row(feed, MARKET);
		TextView follow = row.findViewById(R.id.fousestatue_tv);
		// The label for not following; the waits below check that it changes on the first click
		// and changes back on the second.
		assertEquals("加关注", follow.getText().toString());
		follow.performClick();
		waitUntil("following", () -> follow.getText().toString().equals("已关注"));
		follow.performClick();
		waitUntil("not following", () -> follow.getText().toString().equals("加关注"));
		// The item's is_focus is 0 again, so the data changes along with the label.
		assertEquals(0, item(feed, MARKET).getIs_focus());

		row(feed, MARKET).performClick();
		SocialDetail2 detail = detail(main).get();
		View button = detailHead(detail).findViewById(R.id.fousestatue_layout);
		button.performClick();
		// Once the user is followed, the detail hides its follow button.
		waitUntil("following from the detail", () -> button.getVisibility() == View.GONE);
		// the feeds reload: the focus feed now holds the post too
		waitUntil("the focus feed", () -> contents(shown(main, "focus", RAIN)).contains(MARKET));
		ListView reloaded = shown(main, "find", MARKET);
		// After the reload, the item shows the follow made from the detail.
		assertEquals(1, item(reloaded, MARKET).getIs_focus());
		TextView again = row(reloaded, MARKET).findViewById(R.id.fousestatue_tv);
		// Unfollowing again puts the seeded follows back for the other tests.
		again.performClick();
		waitUntil("unfollowed", () -> again.getText().toString().equals("加关注"));
	}

	@Test
	public void shareAPostAndCopyItsLink() throws Exception {
		TestSupport.login("13800000002", "123456");
		MainActivity main = community();
		ListView feed = shown(main, "find", HOODIE);
		row(feed, HOODIE).findViewById(R.id.infomation_share).performClick();
		View share = popup().getContentView();
		// HOODIE is user 1's post, so user 2 gets no delete option.
		assertEquals(View.GONE, share.findViewById(R.id.share_delete).getVisibility());
		share.findViewById(R.id.share_weixin).performClick();
		// The expected toast text begins with a space, and the whole text is compared.
		waitUntil("the share's result", () -> ShadowToast.showedToast(" 分享成功"));
		row(feed, HOODIE).findViewById(R.id.infomation_share).performClick();
		popup().getContentView().findViewById(R.id.share_copy).performClick();
		String link = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		// The copied link ends with HOODIE's id 4 and the share flag.
		assertTrue(link, link.startsWith("http://forum.example/") && link.endsWith("&id=4&is_share=1"));
		// The link is fetched to check that the server gives back an HTML page containing the
		// post's text.
		try (InputStream in = new URL(link).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.startsWith("<!DOCTYPE html>") && page.contains(HOODIE));
		}
	}

	@Test
	public void imageViewerSwipesAndSavesAndAPhotoClosesOnTap() {
		MainActivity main = community();
		row(shown(main, "find", STREET), STREET).performClick();
		SocialDetail2 detail = detail(main).get();
		ViewGroup images = detailHead(detail).findViewById(R.id.socialDetailImage);
		// STREET has two images, so the detail shows two image views.
		waitUntil("the post's images", () -> images.getChildCount() == 2);
		images.getChildAt(1).performClick();
		Intent shown = nextStarted(detail);
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, shown).setup().get();
		TextView indicator = pager.findViewById(R.id.indicator);
		// The indicator counts from one: the image at index 1 shows as 2/2.
		assertEquals("2/2", indicator.getText().toString());
		((android.support.v4.view.ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
		// Moving the pager to page 0 updates the indicator right away, to 1/2.
		assertEquals("1/2", indicator.getText().toString());
		pager.findViewById(R.id.saveImage).performClick();
		// String.valueOf turns a missing toast into the text "null", so the startsWith check fails
		// instead of throwing.
		waitUntil("the saved picture", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存至"));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "sikisave").listFiles();
		// Exactly one non-empty file in the sikisave folder of external storage.
		assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

		Activity photo = Robolectric.buildActivity(CheckPhotoActivity.class,
				new Intent().putExtra("imgUrl", shown.getStringArrayListExtra("image_urls").get(0))).setup().get();
		photo.findViewById(R.id.iv_photo).performClick();
		// One tap on the photo finishes the screen.
		assertTrue(photo.isFinishing());
	}

	@Test
	public void whoLikedAPostAndFollowingThem() {
		TestSupport.login("13800000001", "123456");
		MainActivity main = community();
		ViewGroup likes = row(shown(main, "find", SHOES), SHOES).findViewById(R.id.horizontalLayout);
		// The last child of a feed row's likes strip opens the list of people who liked the post.
		likes.getChildAt(likes.getChildCount() - 1).performClick();
		Intent asked = nextStarted(main);
		assertEquals("social", asked.getStringExtra("from"));
		// MyPraiseShowFragment is built as an activity from the intent that the feed started.
		MyPraiseShowFragment list = Robolectric.buildActivity(MyPraiseShowFragment.class, asked).setup().get();
		ListView rows = list.findViewById(R.id.pullListView);
		// SHOES has two likers.
		waitUntil("who liked", () -> rows(rows).getCount() == 2);
		View first = rows(rows).getView(0, null, rows); // 球鞋控, who follows me
		// Row 0 follows user 1 but is not followed back, so the row offers following.
		assertTrue(texts(first).contains("球鞋控") && texts(first).contains("加关注"));
		// Row 1 and user 1 already follow each other.
		assertTrue(texts(rows(rows).getView(1, null, rows)).contains("互相关注"));
		first.findViewById(R.id.fousestatue_layout).performClick();
		// After the follow, row 0 shows that both users follow each other.
		waitUntil("following", () -> texts(rows(rows).getView(0, null, rows)).contains("互相关注"));
		// the focus feed reloads with the followed user's post
		waitUntil("the focus feed", () -> contents(shown(main, "focus", RAIN)).contains(MARKET));
		// The focus feed now lists MARKET between user 2's two posts, newest first.
		assertEquals(List.of(RAIN, MARKET, STREET), contents(shown(main, "focus", RAIN)));
		rows(rows).getView(0, null, rows).findViewById(R.id.fousestatue_layout).performClick();
		// Unfollowing asks for confirmation in a popup, and its sure button confirms it.
		popup().getContentView().findViewById(R.id.sure).performClick();
		// Back to the seeded follows, which other tests rely on.
		waitUntil("not following", () -> texts(rows(rows).getView(0, null, rows)).contains("加关注"));
	}

	@Test
	public void fullCommentListWithItsOwnInput() {
		TestSupport.login("13800000003", "123456");
		CommentListActivity screen = Robolectric.buildActivity(CommentListActivity.class,
				new Intent().putExtra("id", "1").putExtra("type", "2")).setup().get();
		ListView list = screen.findViewById(R.id.mypullListView);
		// Post 1 has one seeded comment.
		waitUntil("the comments", () -> rows(list).getCount() == 1);
		((EditText) screen.findViewById(R.id.send_content)).setText("黑白永远经典");
		screen.findViewById(R.id.send_done).performClick();
		waitUntil("the new comment", () -> rows(list).getCount() == 2);
		View mine = rows(list).getView(0, null, list);
		assertTrue(texts(mine).contains("黑白永远经典"));
		longPress(mine);
		popup().getContentView().findViewById(R.id.deleteTextView).performClick();
		// The row leaves the list at once; whether the delete reached the server is checked by the
		// wait below.
		assertEquals(1, rows(list).getCount());
		waitUntil("the deletion", () -> !call("m=Common&a=getCommentList&type=2&id=1").toString().contains("黑白永远经典"));
	}

	// ---- the rules

	@Test
	public void findFeedLoadsLaterPagesByTime() throws Exception {
		List<String> ids = new ArrayList<>();
		try {
			// Six new posts plus the five seeded ones make eleven, one more than a first page of
			// ten.
			for (int i = 1; i <= 6; i++) {
				ids.add(post("分页用的帖子" + i));
			}
			MainActivity main = community();
			ListView feed = shown(main, "find", "分页用的帖子6");
			// The first page holds ten posts.
			assertEquals(10, contents(feed).size());
			serverFailing(() -> {
				// The footer click asks for page two while the server is failing, which gives the
				// network error toast.
				footer(feed).performClick();
				waitUntil("the network error", () -> ShadowToast.showedToast("网络连接错误！"));
			});
			footer(feed).performClick(); // the failed page is asked for again
			// After the retry the single older post arrives, making eleven.
			waitUntil("the second page", () -> contents(feed).size() == 11);
			// The eleventh is STREET, the oldest seeded post.
			assertEquals(STREET, contents(feed).get(10));
			footer(feed).performClick();
			// A third click after the last page: the main looper runs for 500 ms, and the count
			// must stay at 11.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(11, contents(feed).size());
		} finally {
			// Deleted with user 3's token, the author of every post made by post().
			for (String id : ids) {
				call("m=Ucenter&a=delPost&uid=3&token=" + token("13800000003") + "&id=" + id);
			}
		}
	}

	@Test
	public void detailLoadsTheNextPageOfCommentsAtTheEnd() throws Exception {
		String token = token("13800000002");
		// Eleven comments by user 2 under post 3, MARKET, are added on the server: one more than a
		// page.
		for (int i = 1; i <= 11; i++) {
			call("m=Common&a=addComment&type=2&cid=3&uid=2&token=" + token + "&content=" + URLEncoder.encode(i + "楼", "UTF-8"));
		}
		try {
			MainActivity main = community();
			row(shown(main, "find", MARKET), MARKET).performClick();
			SocialDetail2 detail = detail(main).get();
			ListView comments = detail.findViewById(R.id.mylinearlayout);
			// At least ten, a full first page.
			waitUntil("the first page", () -> rows(comments).getCount() >= 10);
			rows(comments).getView(9, null, comments); // showing the last rows asks for more
			waitUntil("the second page", () -> rows(comments).getCount() == 11);
			// Newest first, so 1楼, the first comment posted, is the last row at index 10.
			assertEquals("1楼", rows(comments).getDatas().get(10).getContent());
		} finally {
			List<String> floors = new ArrayList<>();
			for (int i = 1; i <= 11; i++) {
				floors.add(i + "楼");
			}
			// Removes all eleven comments even if the wait failed.
			deleteComments("3", "13800000002", floors);
		}
	}

	@Test
	public void onlyMyOwnPostsAndCommentsOfferDeleting() {
		TestSupport.login("13800000001", "123456");
		MainActivity main = community();
		ListView feed = shown(main, "find", SHOES);
		row(feed, RAIN).findViewById(R.id.infomation_share).performClick();
		// RAIN is by user 2, so user 1 gets no delete option.
		assertEquals(View.GONE, popup().getContentView().findViewById(R.id.share_delete).getVisibility());
		popup().getContentView().findViewById(R.id.share_cancel).performClick();
		row(feed, HOODIE).findViewById(R.id.infomation_share).performClick();
		// HOODIE is user 1's own post, so the delete option shows.
		assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.share_delete).getVisibility());
		popup().getContentView().findViewById(R.id.share_cancel).performClick();
		// the post's comments: 球鞋控's, mine, 街头阿杰's
		ViewGroup comments = row(feed, SHOES).findViewById(R.id.mylinearlayout);
		// popup() returns the latest window, the share popup closed by cancel above; it not
		// showing means this long press opened no new one.
		longPress(comments.getChildAt(0));
		assertFalse(popup().isShowing());
		longPress(comments.getChildAt(1));
		// A long press on user 1's own comment opens the delete popup.
		assertTrue(popup().isShowing());
		assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.popLayout).getVisibility());
		popup().getContentView().findViewById(R.id.cancelTextView).performClick();
	}

	@Test
	public void theFeedsFaceDeleteKeyTakesAWholeCodeOrOneCharacter() {
		MainActivity main = community();
		tap(row(shown(main, "find", MARKET), MARKET).findViewById(R.id.comment_iv));
		View input = popup().getContentView();
		EditText text = input.findViewById(R.id.send_content);
		input.findViewById(R.id.send_face_iv).performClick();
		// In hi[f001]! the cursor at 8 sits just after ']', so the whole code [f001] is removed,
		// leaving hi!.
		assertEquals("hi!", faceDelete(input, text, "hi[f001]!", 8));
		// At 3, after a ']' with no '[' before it, only that one character goes.
		assertEquals("好看", faceDelete(input, text, "好看]", 3));
	}

	@Test
	public void theBackKeyClosesTheSharePopupAndUndimsTheScreen() {
		MainActivity main = community();
		row(shown(main, "find", RAIN), RAIN).findViewById(R.id.infomation_share).performClick();
		PopupWindow share = popup();
		// While the share popup is open, the window's alpha is dimmed to 0.7.
		assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0);
		back(share);
		assertFalse(share.isShowing());
		// Closing the popup with the back key puts the alpha back to 1.
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void aFeedRequestThatFailsEndsTheLoading() throws Exception {
		serverFailing(() -> {
			community();
			// Opening the tab while the server fails gives the network error toast.
			waitUntil("the network error", () -> ShadowToast.showedToast("网络连接错误！"));
			// No loading dialog may still be showing after the failure.
			waitUntil("the loading dialogs closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		});
	}

	@Test
	public void repliesToADeletedCommentShowTheirShortTextAndFacesInEveryList() throws Exception {
		// two replies to a comment that is then deleted: the server quotes nothing for them
		String token2 = token("13800000002"), token3 = token("13800000003");
		// A comment by user 2 on post 1; its id is read from data.id so the replies can point to
		// it.
		String parent = call("m=Common&a=addComment&type=2&cid=1&uid=2&token=" + token2 + "&content=" + URLEncoder.encode("先占楼", "UTF-8"))
				.getAsJsonObject("data").get("id").getAsString();
		for (String reply : List.of("好", "[f001]")) {
			// The pid ties each of user 3's replies to that comment.
			call("m=Common&a=addComment&type=2&cid=1&uid=3&pid=" + parent + "&token=" + token3 + "&content=" + URLEncoder.encode(reply, "UTF-8"));
		}
		// Once the parent comment is deleted, the replies have nothing left to quote.
		call("m=Common&a=delComment&type=2&token=" + token2 + "&id=" + parent);
		try {
			SocialListActicity screen = byComments().get();
			ListView feed = screen.findViewById(R.id.pullListView);
			waitUntil("the posts", () -> contents(feed).contains(STREET));
			ViewGroup underPost = row(feed, STREET).findViewById(R.id.mylinearlayout);
			// Child 1 is the older reply, 好, and child 0 is the newer one with the face.
			assertReplies(underPost.getChildAt(1), underPost.getChildAt(0));
			row(feed, STREET).performClick();
			ListView comments = detail(screen).get().findViewById(R.id.mylinearlayout);
			// The detail shows the same two replies in the same order.
			assertReplies(rows(comments).getView(1, null, comments), rows(comments).getView(0, null, comments));
			CommentListActivity all = Robolectric.buildActivity(CommentListActivity.class,
					new Intent().putExtra("id", "1").putExtra("type", "2")).setup().get();
			ListView list = all.findViewById(R.id.mypullListView);
			// Three comments: post 1's seeded one plus the two replies.
			waitUntil("the comments", () -> rows(list).getCount() == 3);
			assertEquals(":好", ((TextView) rows(list).getView(1, null, list).findViewById(R.id.commContentTv)).getText().toString());
		} finally {
			deleteComments("1", "13800000003", List.of("好", "[f001]"));
		}
	}

	/** The list of posts by comment count, as the find feed opens it (the splash has stored the screen's width). */
	private static ActivityController<SocialListActicity> byComments() {
		// The width is stored by hand, since this test builds the list screen without going
		// through the splash.
		SharedUtil.putInt(RuntimeEnvironment.getApplication(), "screenwidth", 480);
		return Robolectric.buildActivity(SocialListActicity.class, new Intent().putExtra("sort", "comment_num")).setup();
	}

	private static void assertReplies(View shortOne, View withFace) {
		// With nothing quoted, the text is only a colon and the reply.
		assertEquals(":好", ((TextView) shortOne.findViewById(R.id.commContentTv)).getText().toString());
		Spanned face = (Spanned) ((TextView) withFace.findViewById(R.id.commContentTv)).getText();
		// The face code becomes an ImageSpan whose source is the code itself.
		assertEquals("[f001]", face.getSpans(0, face.length(), ImageSpan.class)[0].getSource());
	}

	@Test
	public void closedScreensLeaveNoCommentListOnTheBus() {
		ActivityController<SocialListActicity> screen = byComments();
		ListView feed = screen.get().findViewById(R.id.pullListView);
		waitUntil("the posts", () -> contents(feed).contains(SHOES));
		View row = row(feed, SHOES);
		// Passing the SHOES row as the view to reuse redraws it for MARKET before it is clicked.
		rows(feed).getView(contents(feed).indexOf(MARKET), row, feed); // the row drawn again for another post
		row.performClick();
		ActivityController<SocialDetail2> detail = detail(screen.get());
		ActivityController<CommentListActivity> all = Robolectric.buildActivity(CommentListActivity.class,
				new Intent().putExtra("id", "2").putExtra("type", "2")).setup();
		// The screens are closed in the reverse of the order they were opened.
		for (ActivityController<?> c : List.of(all, detail, screen)) {
			c.pause().stop().destroy();
		}
		// Once every screen is destroyed, nothing may still be subscribed for IsDeleteComment.
		assertFalse(EventBus.getDefault().hasSubscriberForEvent(IsDeleteComment.class));
	}

	@Test
	public void aFeedReplyThatIsNoJsonGoesToTheErrorListenerAlone() {
		// calls[0] counts successes and calls[1] counts errors.
		int[] calls = {0, 0};
		// An image URL answers with bytes that are not JSON.
		GsonHttpUtil.addGet("http://forum.example/img/post1a.png", new OnSuccessListener<ReturnData>() {
			@Override
			public void onSuccess(ReturnData data) {
				calls[0]++;
			}
		}, msg -> calls[1]++);
		waitUntil("the error", () -> calls[1] == 1);
		// The success listener never ran; the error listener ran once.
		assertEquals(0, calls[0]);
	}

	// ---- helpers

	/** Runs the steps while every call to the server fails (it answers 500), as on a broken network. */
	static void serverFailing(Runnable steps) throws Exception {
		// Robolectric runs the tests in a class loader of its own, so the system class loader is
		// used to reach the same class the server's static field lives on.
		Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer");
		Field store = server.getDeclaredField("store");
		store.setAccessible(true);
		Object kept;
		// The swap and the restore both hold the class's monitor, so code synchronized on it sees
		// either the old store or null.
		synchronized (server) {
			kept = store.get(null);
			// With the store set to null, the server answers requests with errors until it is put
			// back.
			store.set(null, null);
		}
		try {
			steps.run();
		} finally {
			synchronized (server) {
				// Restored in finally, so a failed step cannot leave the server failing for the
				// tests that follow.
				store.set(null, kept);
			}
		}
	}

	/** The back key, pressed and let go on a popup. */
	static void back(PopupWindow popup) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the popup is drawn
		View root = popup.getContentView().getRootView();
		// A key down followed by a key up, as a real back press sends them.
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** From the splash to the main screen, then its community tab. */
	private static MainActivity community() {
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger, not a keypad
		// The stored flag is set before the splash is built, so it starts MainActivity, which
		// nextStarted below expects.
		SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// One second of main-looper time lets the splash start the main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash.get())).setup().get();
		// The tab bar is the second child of the work area's parent.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(1).performClick();
		return main;
	}

	/** The list of the feed of that type, once it shows the post. */
	private static ListView shown(FragmentActivity main, String type, String content) {
		// A one-element array, so the lambda can hand back the list it found.
		ListView[] feed = { null };
		waitUntil(type + " feed with " + content, () -> {
			// Searches nested child fragments too; popping from the head and adding to the tail
			// makes the walk breadth-first.
			Deque<Fragment> todo = new ArrayDeque<>(main.getSupportFragmentManager().getFragments());
			while (!todo.isEmpty()) {
				Fragment f = todo.pop();
				// Matches on the type argument and a view that already exists.
				if (f instanceof SociolListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
					feed[0] = f.getView().findViewById(R.id.pullListView);
					// Returns at the first fragment that matches, whether or not it holds the post
					// yet; the wait then tries again.
					return contents(feed[0]).contains(content);
				}
				todo.addAll(f.getChildFragmentManager().getFragments());
			}
			return false;
		});
		return feed[0];
	}

	@SuppressWarnings("unchecked")
	private static CommonAdapter<ImageList> rows(ListView list) {
		// Unwraps the header adapter, so the counts and positions here leave out the list's
		// headers and footer.
		return (CommonAdapter<ImageList>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static List<String> contents(ListView list) {
		List<String> out = new ArrayList<>();
		for (ImageList post : rows(list).getDatas()) {
			out.add(post.getContent());
		}
		return out;
	}

	private static ImageList item(ListView list, String content) {
		// A content that is not in the list gives index -1, and get throws.
		return rows(list).getDatas().get(contents(list).indexOf(content));
	}

	/** A row of the list as its adapter draws it (a ListView makes only the rows on screen). */
	private static View row(ListView list, String content) {
		// With a null view to reuse, the adapter builds a fresh row.
		return rows(list).getView(contents(list).indexOf(content), null, list);
	}

	/** The post's screen that the feed asked for, once its images and first comments are in. */
	private static ActivityController<SocialDetail2> detail(Activity feed) {
		// setup() takes the detail through create, start and resume.
		ActivityController<SocialDetail2> detail = Robolectric.buildActivity(SocialDetail2.class, nextStarted(feed)).setup();
		ListView comments = detail.get().findViewById(R.id.mylinearlayout);
		View head = detailHead(detail.get());
		// Ready once an image is in and either some comments are listed or, for a post without
		// comments, the send layout is visible.
		waitUntil("the post", () -> ((ViewGroup) head.findViewById(R.id.socialDetailImage)).getChildCount() > 0
				&& (rows(comments).getCount() > 0 || head.findViewById(R.id.click_send_msg_layout).getVisibility() == View.VISIBLE));
		return detail;
	}

	private static View detailHead(SocialDetail2 detail) {
		ListView comments = detail.findViewById(R.id.mylinearlayout);
		// Position 0 of the list's own adapter, which counts the header, is the detail's header
		// view.
		return comments.getAdapter().getView(0, null, comments);
	}

	private static String likeCount(View row) {
		ViewGroup likes = row.findViewById(R.id.horizontalLayout);
		// The last child of the likes strip is the count text.
		return ((TextView) likes.getChildAt(likes.getChildCount() - 1)).getText().toString();
	}

	/** Tile {@code index} (negative: from the end) of a strip in the find feed's head. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static View tile(ListView feed, int strip, int index) {
		// Position 1 of the feed's full adapter is the head row that holds both strips.
		RecyclerView rv = feed.getAdapter().getView(1, null, feed).findViewById(strip);
		RecyclerView.Adapter adapter = rv.getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
		// A negative index counts from the end: -1 with six items binds position 5.
		adapter.bindViewHolder(holder, index < 0 ? adapter.getItemCount() + index : index);
		return holder.itemView;
	}

	private static ImageList opened(Activity from, View tile, int view) {
		tile.findViewById(view).performClick();
		Intent detail = nextStarted(from);
		assertEquals(SocialDetail2.class.getName(), detail.getComponent().getClassName());
		// The post travels to the detail as the serializable extra named data.
		return (ImageList) detail.getSerializableExtra("data");
	}

	private static View footer(ListView list) {
		ListAdapter all = list.getAdapter();
		// The last position of the full adapter is the footer, whose click loads the next page.
		return all.getView(all.getCount() - 1, null, list);
	}

	private static PopupWindow popup() {
		// The latest popup window shown anywhere in the application.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A long press on a row; one that the test drew has no parent, so it gets one. */
	private static void longPress(View view) {
		if (view.getParent() == null) {
			// A throwaway FrameLayout, just so the long press has a parent for the view.
			new android.widget.FrameLayout(view.getContext()).addView(view);
		}
		view.performLongClick();
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		// A touch down and up at the same point (5, 300) and the same time.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 300, 0));
	}

	/** Pulls the list down from its top and lets go. */
	private static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen is drawn
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// A drag of 790 pixels down, with the looper run before the finger is lifted.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 800, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
	}

	// Set-up and clean-up behind the app's back, straight on the stand-in server.

	private static JsonObject call(String query) {
		// A GET to index.php with g=Mobile plus the query; the reply is parsed as a JSON object.
		try (InputStream in = new URL("http://app.example/index.php?g=Mobile&" + query).openStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			// An IOException becomes an AssertionError, so a failed set-up or clean-up fails the
			// test.
			throw new AssertionError(e);
		}
	}

	private static String token(String phone) {
		// The token sits under data.info; every test account used here logs in with the same
		// password.
		return call("m=Public&a=login&password=123456&mobile=" + phone).getAsJsonObject("data").getAsJsonObject("info")
				.get("token").getAsString();
	}

	/** A new post by user 3; its id. */
	private static String post(String content) throws Exception {
		return call("m=Forum&a=submitSingle&type=2&uid=3&token=" + token("13800000003") + "&content="
				+ URLEncoder.encode(content, "UTF-8") + "&img=" + URLEncoder.encode("http://app.example/img/new.png|", "UTF-8"))
				.getAsJsonObject("data").getAsJsonObject("info").get("id").getAsString();
	}

	/** Deletes the comments with these texts that this user wrote under the post. */
	private static void deleteComments(String post, String phone, List<String> texts) {
		String token = token(phone);
		List<String> ids = new ArrayList<>();
		// Pages of ten: paging stops after the first page that is not full. With 11 comments, page
		// 0 gives 10 (10 == 1*10, go on) and page 1 gives 1 (11 != 20, stop).
		for (int page = 0, seen = 0; seen == page * 10; page++) {
			for (JsonElement c : call("m=Common&a=getCommentList&type=2&id=" + post + "&page=" + page).getAsJsonObject("data").getAsJsonArray("list")) {
				seen++;
				// Comments are matched by content alone, and the delete is sent with this user's
				// token.
				if (texts.contains(c.getAsJsonObject().get("content").getAsString())) {
					ids.add(c.getAsJsonObject().get("id").getAsString());
				}
			}
		}
		for (String id : ids) {
			call("m=Common&a=delComment&type=2&token=" + token + "&id=" + id);
		}
	}

	// ---- the detail's and the lists' own faults

	@Test
	public void theDetailsFaceDeleteKeyTakesAWholeCodeOrOneCharacter() {
		// The height is stored before the screens are built.
		SharedUtil.putInt(RuntimeEnvironment.getApplication(), "visiableHeight", 600);
		MainActivity main = community();
		row(shown(main, "find", RAIN), RAIN).performClick();
		View head = detailHead(detail(main).get());
		head.findViewById(R.id.send_face_iv).performClick();
		EditText input = head.findViewById(R.id.send_content);
		assertEquals("hi!", faceDelete(head, input, "hi[f001]!", 8));
		// hi] with the cursor at 3 has no '[' before the ']', so only one character is deleted.
		assertEquals("hi", faceDelete(head, input, "hi]", 3));
	}

	@Test
	public void aLikeTappedWhileTheCommentsLoadLeavesThemLoading() {
		TestSupport.login("13800000001", "123456");
		MainActivity main = community();
		row(shown(main, "find", SHOES), SHOES).performClick();
		// Built directly rather than through detail(), so the like can be tapped before the
		// comments arrive.
		SocialDetail2 detail = Robolectric.buildActivity(SocialDetail2.class, nextStarted(main)).setup().get();
		ListView comments = detail.findViewById(R.id.mylinearlayout);
		View head = detailHead(detail);
		waitUntil("the post's images", () -> ((ViewGroup) head.findViewById(R.id.socialDetailImage)).getChildCount() > 0);
		head.findViewById(R.id.praiseLayout).performClick(); // its comments are asked for, not yet come
		// Three likes: the two seeded plus user 1's, and the three comments still arrive.
		waitUntil("the comments and the like", () -> rows(comments).getCount() == 3 && "3".equals(likeCount(head)));
		head.findViewById(R.id.praiseLayout).performClick();
		// The unlike brings the count back to the seeded 2.
		waitUntil("the unlike", () -> "2".equals(likeCount(head)));
	}

	@Test
	public void theDetailKeepsEveryPageOfCommentsWhileComposingAndAfterAComment() throws Exception {
		String token = token("13800000002");
		for (int i = 1; i <= 11; i++) {
			call("m=Common&a=addComment&type=2&cid=3&uid=2&token=" + token + "&content=" + URLEncoder.encode(i + "楼", "UTF-8"));
		}
		TestSupport.login("13800000002", "123456");
		try {
			MainActivity main = community();
			row(shown(main, "find", MARKET), MARKET).performClick();
			SocialDetail2 detail = detail(main).get();
			ListView comments = detail.findViewById(R.id.mylinearlayout);
			View head = detailHead(detail);
			// Exactly the first page of ten.
			waitUntil("the first page", () -> rows(comments).getCount() == 10);
			int[] changes = { 0 };
			// Counts every change notification from the adapter.
			rows(comments).registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					changes[0]++;
				}
			});
			head.findViewById(R.id.comment_iv).performClick(); // composing shows the first four
			rows(comments).getView(3, null, comments); // whose end asks for the second page
			// Two changes: one when composing cuts the list to four rows, one when the second page
			// arrives.
			waitUntil("the second page", () -> changes[0] == 2);
			head.findViewById(R.id.send_cancel).performClick();
			// Cancelling shows all eleven comments again, the second page included.
			assertEquals(11, rows(comments).getCount());

			head.findViewById(R.id.comment_iv).performClick();
			((EditText) head.findViewById(R.id.send_content)).setText("12楼");
			head.findViewById(R.id.send_done).performClick();
			// Sending reloads the first page, with 12楼 at the top.
			waitUntil("the first page again", () -> rows(comments).getCount() == 10
					&& "12楼".equals(rows(comments).getDatas().get(0).getContent()));
			rows(comments).getView(9, null, comments);
			// Drawing row 9 fetches the second page again, for twelve in all.
			waitUntil("the second page again", () -> rows(comments).getCount() == 12);
		} finally {
			List<String> floors = new ArrayList<>();
			for (int i = 1; i <= 12; i++) {
				floors.add(i + "楼");
			}
			// Removes all twelve comments, including the one sent through the app.
			deleteComments("3", "13800000002", floors);
		}
	}

	@Test
	public void theHotListOffersDeletingOnlyMyOwnPosts() {
		TestSupport.login("13800000001", "123456");
		ListView list = hotList();
		row(list, HOODIE).findViewById(R.id.infomation_share).performClick();
		// User 1 gets the delete option for HOODIE, their own post, in the hot list too.
		assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.share_delete).getVisibility());
		popup().getContentView().findViewById(R.id.share_cancel).performClick();
		row(list, RAIN).findViewById(R.id.infomation_share).performClick();
		// RAIN is by user 2, so no delete option for user 1.
		assertEquals(View.GONE, popup().getContentView().findViewById(R.id.share_delete).getVisibility());
		back(popup()); // closed by the back key
		// Closing the popup with the back key puts the screen's alpha back to 1.
		assertEquals(1f, ((Activity) list.getContext()).getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void theHotListsFaceDeleteKeyTakesAWholeCodeOrOneCharacter() {
		ListView list = hotList();
		View icon = row(list, RAIN).findViewById(R.id.comment_iv);
		icon.performClick(); // a first tap's click arms the input for the next
		tap(icon);
		View input = popup().getContentView();
		input.findViewById(R.id.send_face_iv).performClick();
		EditText text = input.findViewById(R.id.send_content);
		assertEquals("hi!", faceDelete(input, text, "hi[f001]!", 8));
		// The same rule as in the feed: only one character, since there is no '['.
		assertEquals("hi", faceDelete(input, text, "hi]", 3));
	}

	@Test
	public void aFailedCommentListRefreshStopsAndSaysSo() {
		CommentListActivity screen = Robolectric.buildActivity(CommentListActivity.class,
				new Intent().putExtra("id", "1").putExtra("type", "2")).setup().get();
		ListView list = screen.findViewById(R.id.mypullListView);
		waitUntil("the comments", () -> rows(list).getCount() == 1);
		pull(list); // the list is emptied and asked for again,
		screen.onResultFail("timed out"); // and the request fails
		assertEquals("网络连接错误！", ShadowToast.getTextOfLatestToast());
		// The ListView's own count matches its adapter's, so the list took in the emptied data.
		assertEquals(list.getAdapter().getCount(), list.getCount());
	}

	/** The list sorted by likes, opened from the find feed, once it shows the five posts. */
	private static ListView hotList() {
		MainActivity main = community();
		// Opened the same way as in lookMoreOpensTheListsSortedByLikesOrByComments.
		tile(shown(main, "find", RAIN), R.id.recyclerview_hottest, -1).findViewById(R.id.look_more).performClick();
		SocialListActicity hot = Robolectric.buildActivity(SocialListActicity.class, nextStarted(main)).setup().get();
		ListView list = hot.findViewById(R.id.pullListView);
		waitUntil("the hot list", () -> contents(list).size() == 5);
		return list;
	}

	/** Sets the input's text and cursor and presses the face panel's delete key; the text left. */
	private static String faceDelete(View panelParent, EditText input, String text, int cursor) {
		input.setText(text);
		// The cursor decides what the delete key removes.
		input.setSelection(cursor);
		GridView faces = (GridView) ((ViewGroup) panelParent.findViewById(R.id.add_tool)).getChildAt(0);
		// The last cell of the face grid is the delete key.
		faces.performItemClick(null, faces.getCount() - 1, 0);
		return input.getText().toString();
	}
}
