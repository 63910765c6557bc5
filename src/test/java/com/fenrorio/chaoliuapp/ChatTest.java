/*
 * Tests the customer-service chat screen (text, faces, pictures, the FAQ and message fetching),
 * the voice recorder and the announcement page in Robolectric against the shared test server.
 * Logins go through TestSupport, and new chat messages are produced on the server with
 * MessagesTest's call and push helpers. messages reads the chat adapter's data from position 1,
 * which skips the first row that holds the FAQ, and shown finds a visible row view by its text.
 * The face tests go through the panel that SelectFaceHelper puts into the add_tool container, with
 * the delete key as its last cell.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.MessagesTest.call;
import static com.fenrorio.chaoliuapp.MessagesTest.enc;
import static com.fenrorio.chaoliuapp.MessagesTest.me;
import static com.fenrorio.chaoliuapp.MessagesTest.push;
import static com.fenrorio.chaoliuapp.MessagesTest.unique;
import static com.fenrorio.chaoliuapp.TestSupport.login;
import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenrorio.chaoliuapp.activity.AnnounceDetialActivity;
import com.fenrorio.chaoliuapp.activity.ChatOnLine;
import com.fenrorio.chaoliuapp.activity.ChatOnLineQues;
import com.fenrorio.chaoliuapp.activity.Recoding;
import com.fenrorio.chaoliuapp.activity.SelectImgActivity;
import com.fenrorio.chaoliuapp.activity.SetingActivity;
import com.fenrorio.chaoliuapp.adapter.ChatAdapter;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.google.gson.Gson;
import com.quavavel.recoding.AudioRecordButton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Customer-service chat, its FAQ and pictures; the voice recorder; the announcement page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ChatTest {

	@BeforeClass
	public static void server() {
		// Started once for the class; each test logs in or opens its screens against it.
		TestSupport.startServer();
	}

	/** The messages' texts (or picture URLs), in order. */
	static List<String> messages(ListView list) {
		// Position 0 is skipped (the first row holds the FAQ); a picture message has empty text,
		// so its first image URL stands in for it.
		List<String> out = new ArrayList<>();
		ListAdapter a = list.getAdapter();
		for (int i = 1; i < a.getCount(); i++) {
			ImageList m = (ImageList) a.getItem(i);
			out.add(m.getText().isEmpty() ? m.getImg_url().get(0) : m.getText());
		}
		return out;
	}

	static TextView shown(ListView list, int id, String text) {
		// Only rows attached to the list are searched, so the text must be scrolled into view and
		// visible.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(id);
			if (t.isShown() && t.getText().toString().equals(text)) {
				return t;
			}
		}
		throw new AssertionError("not shown: " + text);
	}

	@Test
	public void chatWithCustomerServiceInTextFacesAndPictures() throws Exception {
		login("13800000002", "123456");
		// Stores a visible height of 600 before the chat screen is built.
		SharedUtil.putInt(RuntimeEnvironment.getApplication(), "visiableHeight", 600);
		Activity main = MessagesTest.mainOnMe();
		main.findViewById(R.id.left).performClick();
		Activity settings = Robolectric.buildActivity(SetingActivity.class, nextStarted(main)).setup().get();
		settings.findViewById(R.id.chatLayout).performClick();
		ChatOnLine chat = Robolectric.buildActivity(ChatOnLine.class, nextStarted(settings)).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		// The FAQ arrives from the server, so it is awaited.
		waitUntil("the FAQ", () -> texts(list).contains("2,多久发货？"));
		((ViewGroup) list.getChildAt(0).findViewById(R.id.kf_addques)).getChildAt(0).performClick();
		// Tapping the first FAQ entry opens its answer page with the answer in "content".
		Intent faq = nextStarted(chat);
		assertEquals("签收后7天内可在订单详情中申请退换货。", faq.getStringExtra("content"));
		Robolectric.buildActivity(ChatOnLineQues.class, faq).setup();

		EditText input = (EditText) chat.findViewById(R.id.send_content);
		// Whitespace-only text is refused with a toast and not sent.
		input.setText("  ");
		chat.findViewById(R.id.send_done).performClick();
		assertEquals("发送内容不可为空", ShadowToast.getTextOfLatestToast());
		String text = unique("你好");
		input.setText(text);
		chat.findViewById(R.id.send_face_iv).performClick();
		// The face grid is the first child of add_tool, where the face panel adds it.
		GridView faces = (GridView) ((ViewGroup) chat.findViewById(R.id.add_tool)).getChildAt(0);
		// Idling the main looper lets the grid lay out its cells so getChildAt(0) is not null.
		shadowOf(Looper.getMainLooper()).idle();
		// Cell 0 adds the first face to the input; the text sent ends in "[f001]", as the reply
		// below shows.
		faces.performItemClick(faces.getChildAt(0), 0, 0);
		chat.findViewById(R.id.send_done).performClick();
		waitUntil("the reply", () -> messages(list).contains("客服已收到您的消息：" + text + "[f001]"));
		assertEquals("", input.getText().toString());
		// My bubble shows the code as text with an image span over it whose source is the code
		// itself.
		Spanned mine = (Spanned) shown(list, R.id.mysend_msg, text + "[f001]").getText();
		assertEquals("[f001]", mine.getSpans(0, mine.length(), ImageSpan.class)[0].getSource());

		chat.findViewById(R.id.add_iv).performClick();
		Intent pick = nextStarted(chat);
		assertEquals("chatonline", pick.getStringExtra("from"));
		File photo = new File(chat.getCacheDir(), "photo.png");
		// A 60x40 PNG written with the desktop ImageIO, to stand as the picked photo.
		ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
		// Every MediaStore query answers one row holding the photo's path, so the picker lists
		// exactly this file.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				MatrixCursor c = new MatrixCursor(columns);
				c.addRow(new Object[] {photo.getPath()});
				return c;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		// Granting the media permission lets the picker query the images.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
		SelectImgActivity select = Robolectric.buildActivity(SelectImgActivity.class, pick).setup().get();
		GridView grid = (GridView) select.findViewById(R.id.selecticon_grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(photo.getPath(), SelectImgActivity.strImgPath);
		// Picking a cell stores its path in SelectImgActivity.strImgPath and finishes with
		// RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// Robolectric does not pass results between activities, so the result is handed to the
		// chat by hand.
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, null);
		waitUntil("the picture's reply", () -> messages(list).contains("客服已收到您的图片"));
		// The second-to-last message is the uploaded picture's URL, the last one being the
		// service's reply.
		String url = messages(list).get(messages(list).size() - 2);
		assertTrue(url, url.contains("/upload/"));
		// A BitmapDrawable in a visible bubble means the uploaded picture was loaded and shown.
		waitUntil("the picture in its bubble", () -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				ImageView picture = (ImageView) list.getChildAt(i).findViewById(R.id.mysend_msg_iv);
				if (picture.isShown() && picture.getDrawable() instanceof BitmapDrawable) {
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void theChatFetchesOnlyWhatFollowsItsCursor() {
		login("13800000002", "123456");
		// goods_id "1" makes the history open with the product line for that item.
		ChatOnLine chat = Robolectric.buildActivity(ChatOnLine.class, new Intent().putExtra("goods_id", "1")).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		waitUntil("the history", () -> messages(list).contains("您正在咨询：薄荷绿连帽卫衣（¥299）"));
		int before = messages(list).size();
		// Each round posts one message and pushes one notification; the list must grow by exactly
		// 2 (the message and its reply), e.g. before = 5 gives 7 then 9, so older messages are
		// never fetched again.
		for (int i = 1; i <= 2; i++) {
			String text = unique("留言");
			call("m=chat&a=post_chat&img_url=&text=" + enc(text) + "&" + me());
			push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "聊天推送");
			waitUntil("the new messages", () -> messages(list).contains("客服已收到您的消息：" + text));
			assertEquals(before + 2 * i, messages(list).size());
		}
		// The product line stays single after both fetches.
		assertEquals(1, messages(list).stream().filter(m -> m.startsWith("您正在咨询")).count());
	}

	@Test
	public void aMessageThatNamesNoSideIsDrawnOnTheServiceSide() {
		login("13800000002", "123456");
		ChatOnLine chat = Robolectric.buildActivity(ChatOnLine.class, new Intent()).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		waitUntil("the FAQ", () -> texts(list).contains("2,多久发货？"));
		ChatAdapter adapter = (ChatAdapter) list.getAdapter();
		// A message whose JSON names no side, appended straight to the adapter data.
		adapter.getDatas().add(new Gson().fromJson("{\"id\":\"1\",\"text\":\"您好\",\"img_url\":[]}", ImageList.class));
		// The row is built directly through getView, with no view to reuse.
		View row = adapter.getView(adapter.getCount() - 1, null, list);
		// chat_layout_first is the service side, where hesend_msg shows the text.
		assertEquals(View.VISIBLE, row.findViewById(R.id.chat_layout_first).getVisibility());
		assertEquals("您好", ((TextView) row.findViewById(R.id.hesend_msg)).getText().toString());
	}

	@Test
	public void holdToRecordReleaseToFinishTapToPlay() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Keeps the shadow of every MediaPlayer created, to inspect the one the tap starts.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Recoding rec = Robolectric.buildActivity(Recoding.class).setup().get();
		AudioRecordButton button = (AudioRecordButton) rec.findViewById(R.id.recoding_btn);
		TextView path = (TextView) rec.findViewById(R.id.show_filepath);
		long t = SystemClock.uptimeMillis();
		// Pressing changes the button's label to "松开 结束".
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals("松开 结束", button.getText().toString());
		// Two seconds of recording pass on the main looper before release.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Released inside the button after 2000 ms: the recording is kept and its path shown.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("按住 说话", button.getText().toString());
		String file = path.getText().toString();
		// The file is an .m4a in the app's cache directory.
		assertTrue(file, file.startsWith(rec.getCacheDir().getPath()) && file.endsWith(".m4a"));
		// released off the button: cancelled
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Released at y = -200, off the button: the recording is cancelled and the shown path
		// stays the same.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, -200, 0));
		assertEquals(file, path.getText().toString());

		// Media info for the file (2000 ms) lets the shadow player prepare and start.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(2000, 0));
		path.performClick();
		// Tapping the path plays that file with the first player created.
		assertEquals(DataSource.toDataSource(file), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void theAnnouncementPageOpensWithItsLayout() {
		Activity page = Robolectric.buildActivity(AnnounceDetialActivity.class).setup().get();
		// The placeholder text is shown when no announcement is loaded.
		assertTrue(texts(page.getWindow().getDecorView()).contains("暂无公告内容"));
	}

	@Test
	public void theFaceDeleteKeyTakesAWholeCodeOrOneCharacter() {
		// The same visible height as in the chat test, set before the screen is built.
		SharedUtil.putInt(RuntimeEnvironment.getApplication(), "visiableHeight", 600);
		ChatOnLine chat = Robolectric.buildActivity(ChatOnLine.class).setup().get();
		EditText input = (EditText) chat.findViewById(R.id.send_content);
		chat.findViewById(R.id.send_face_iv).performClick();
		GridView faces = (GridView) ((ViewGroup) chat.findViewById(R.id.add_tool)).getChildAt(0);
		// In "hi[f001]!" the code takes indexes 2 to 7, so the cursor at 8 sits just after it.
		input.setText("hi[f001]!");
		input.setSelection(8);
		// getCount() - 1 is the delete key (one past the last face); it removes the whole
		// six-character code, leaving "hi!".
		faces.performItemClick(null, faces.getCount() - 1, 0);
		assertEquals("hi!", input.getText().toString());
		// "]" alone is not a full code, so delete removes just one character, leaving "hi".
		input.setText("hi]");
		input.setSelection(3);
		faces.performItemClick(null, faces.getCount() - 1, 0);
		assertEquals("hi", input.getText().toString());
	}
}
