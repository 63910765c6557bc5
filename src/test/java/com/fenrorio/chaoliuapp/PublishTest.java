/*
 * Robolectric tests drive the post-publishing screens from end to end against a test server. A
 * fake content provider serves the device's pictures, and its static file list is filled by the
 * picture helper and cleared before each test. Helpers walk from the splash screen to the
 * community tab, find the post at the top of the feed and download its images. Each test builds
 * every activity it expects to be started from the recorded intent, then hands that activity's
 * result back to the sender by hand. The server starts once per class, and each test then logs in,
 * seeds its pictures and only after that opens the community tab.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.login;
import static com.fenrorio.chaoliuapp.TestSupport.nextStarted;
import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrorio.chaoliuapp.activity.SelectMulImgActivity;
import com.fenrorio.chaoliuapp.activity.SocialSendInvitationActivity;
import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.bean.ImageList;
import com.fenrorio.chaoliuapp.main.MainActivity;
import com.yalantis.ucrop.CropMainActivity;
import com.yalantis.ucrop.CropSocial;
import com.yalantis.ucrop.FliterActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post: pick photos, crop, filter, write, publish, share; the picker's cap, the photos' order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

	/** The device's pictures as MediaStore lists them; FliterActivity saves into it too. */
	public static class Media extends ContentProvider {
		/**
		 * The provider's whole store: a file's index in this list is the id that insert returns
		 * and openFile reads back, and query lists the files in this order. It is static so the
		 * picture helper and the registered provider instance share it.
		 */
		static final List<File> files = new ArrayList<File>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each row holds only the file's path, so the cursor matches a projection of exactly
			// one column. Selection, arguments and sort order are not applied, so rows always come
			// back in the order the files were added.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (File f : files) {
				cursor.addRow(new Object[] { f.getPath() });
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The new file is named after the current size, and that size becomes its index. With
			// two seeded pictures, the new one is saved2.jpg and the returned uri ends in /2.
			// Nothing is written here; the bytes arrive later through openFile.
			files.add(new File(getContext().getFilesDir(), "saved" + files.size() + ".jpg"));
			return ContentUris.withAppendedId(uri, files.size() - 1);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// The uri's trailing id indexes files directly, so an id past the end throws
			// IndexOutOfBoundsException rather than FileNotFoundException.
			return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
					ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// update reports one changed row but stores nothing, and delete reports none.
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	@BeforeClass
	public static void server() throws Exception {
		// A single server serves every test in the class and is running before the first one
		// starts.
		TestSupport.startServer();
	}

	@Before
	public void media() {
		TestSupport.nativeGraphics();
		// Clearing the list stops one test's pictures from appearing in the next test's picker and
		// restarts ids and file names at 0.
		Media.files.clear();
		// Registers the provider under the authority "media", which is the authority MediaStore's
		// uris use, so the app's media queries reach this class.
		Robolectric.setupContentProvider(Media.class, "media");
	}

	/** A solid picture of w by h, saved where MediaStore lists it. */
	private static void picture(int w, int h, int color) throws Exception {
		// The name comes from the list size, so each picture gets its own file and its number
		// equals its position in the list.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p" + Media.files.size() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The picture is a solid colour, so pixels stay close to that colour even after JPEG
			// compression at quality 95.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		Media.files.add(file);
	}

	/** From the app's start (the splash stores the screen size) to the main screen's community tab. */
	private static Activity community() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs the main-looper work posted within one second, so the splash can start the next
		// screen, whose intent nextStarted then reads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
		// The tab bar is taken to be the child at index 1 of the work area's parent, and the tab
		// at index 1 of its tabs group is clicked.
		View bar = ((ViewGroup) main.findViewById(R.id.main_workarea).getParent()).getChildAt(1);
		((ViewGroup) bar.findViewById(R.id.tabs)).getChildAt(1).performClick();
		// A null content matches any post, so this waits only until the feed has loaded something.
		waitUntil("the community feed", () -> top(main.findViewById(R.id.main_layout), null) != null);
		return main;
	}

	/** The post at the top of a feed under view, if it shows this content (any, for null). */
	private static ImageList top(View view, String content) {
		// Only a ListView with the pullListView id counts. Its adapter lists header views first,
		// so the first real post sits at the index equal to the header count.
		if (view instanceof ListView && view.getId() == R.id.pullListView) {
			ListView list = (ListView) view;
			// With one header and an adapter count of 1, the feed is empty and the method returns
			// null. With a count of 3, the item at index 1 is checked.
			Object item = list.getAdapter().getCount() > list.getHeaderViewsCount()
					? list.getAdapter().getItem(list.getHeaderViewsCount()) : null;
			return item instanceof ImageList && (content == null || content.equals(((ImageList) item).getContent()))
					? (ImageList) item : null;
		}
		// Depth-first search that returns the first match. The instanceof test in the loop
		// condition makes a leaf view that is not the feed return null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ImageList found = top(((ViewGroup) view).getChildAt(i), content);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Bitmap download(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// decodeStream yields null when the bytes are not an image, and later size checks
			// would then fail on that null.
			return BitmapFactory.decodeStream(in);
		}
	}

	private static void publish(SocialSendInvitationActivity send, String content) {
		((EditText) send.findViewById(R.id.social_send_content)).setText(content);
		send.findViewById(R.id.social_send_done).performClick();
	}

	@Test
	public void pickedCroppedFilteredPhotosArePublishedAtTheTopOfTheFeedAndShared() throws Exception {
		login("13800000002", "123456");
		// One landscape red picture and one portrait blue one: neither is square, so a square
		// result shows that cropping happened.
		picture(120, 80, Color.RED);
		picture(60, 90, Color.BLUE);
		Activity main = community();
		main.findViewById(R.id.sendSoical).performClick();
		SocialSendInvitationActivity send = Robolectric.buildActivity(SocialSendInvitationActivity.class,
				nextStarted(main)).setup().get();
		ViewGroup pics = (ViewGroup) send.findViewById(R.id.social_send_pics);
		assertEquals("only the add tile", 1, pics.getChildCount());

		pics.getChildAt(0).performClick();
		IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
		SelectMulImgActivity picker = Robolectric.buildActivity(SelectMulImgActivity.class, pick.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.selectmulimg_grid);
		waitUntil("the device's pictures", () -> grid.getChildCount() == 2);
		grid.getChildAt(0).findViewById(R.id.id_item_select).performClick();
		grid.getChildAt(1).findViewById(R.id.id_item_select).performClick();
		picker.findViewById(R.id.selectmulimg_done).performClick();
		// The picker's result code is delivered with no data intent.
		shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);

		IntentForResult cropping = shadowOf(send).getNextStartedActivityForResult();
		// After picking, the sending screen starts the crop screen for a result, and this checks
		// that the request code is the crop one.
		assertEquals(CropSocial.REQUEST_CROP, cropping.requestCode);
		CropMainActivity crop = Robolectric.buildActivity(CropMainActivity.class, cropping.intent).setup().get();
		crop.findViewById(R.id.crop_done).performClick();
		shadowOf(send).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		assertEquals("two photos and the add tile", 3, pics.getChildCount());

		// Tapping the first photo tile opens the filter screen for that photo only.
		pics.getChildAt(0).performClick();
		IntentForResult filtering = shadowOf(send).getNextStartedActivityForResult();
		FliterActivity filter = Robolectric.buildActivity(FliterActivity.class, filtering.intent).setup().get();
		((ViewGroup) filter.findViewById(R.id.addFilterImageLayout)).getChildAt(1).performClick(); // 黑白
		// The right-hand button confirms the chosen filter.
		filter.findViewById(R.id.right).performClick();
		shadowOf(send).receiveResult(filtering.intent, shadowOf(filter).getResultCode(),
				shadowOf(filter).getResultIntent());

		// The share target is chosen before publishing; the toast checked at the end confirms the
		// share.
		send.findViewById(R.id.social_share_weixincircle).performClick();
		String content = "雨后的街角 " + System.nanoTime();
		publish(send, content);
		assertTrue(send.isFinishing());
		waitUntil("the new post at the top of the feed", () -> top(main.findViewById(R.id.main_layout), content) != null);
		ImageList post = top(main.findViewById(R.id.main_layout), content);
		assertEquals(2, post.getImg().size());
		Bitmap first = download(post.getImg().get(0)), second = download(post.getImg().get(1));
		assertEquals("cropped square", first.getWidth(), first.getHeight());
		assertEquals("cropped square", second.getWidth(), second.getHeight());
		int grey = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
		// The red photo passed through the black-and-white filter, so its centre pixel should have
		// red and blue channels within 8 of each other.
		assertTrue("black and white", Math.abs(Color.red(grey) - Color.blue(grey)) < 8);
		int blue = second.getPixel(second.getWidth() / 2, second.getHeight() / 2);
		// The second photo was not filtered, so its centre should stay strongly blue with little
		// red.
		assertTrue("unfiltered", Color.blue(blue) > 200 && Color.red(blue) < 50);
		waitUntil("the share", () -> " 分享成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void atMostNinePhotosCountingThoseChosenBeforeArePostedInTheOrderPicked() throws Exception {
		login("13800000003", "123456");
		for (int i = 0; i < 10; i++) {
			// Hues step by 36 degrees, so picture i has hue i*36: 0, 36, up to 324.
			picture(40, 40, Color.HSVToColor(new float[] { i * 36, 1, 1 }));
		}
		Activity main = community();
		main.findViewById(R.id.sendSoical).performClick();
		SocialSendInvitationActivity send = Robolectric.buildActivity(SocialSendInvitationActivity.class,
				nextStarted(main)).setup().get();
		ViewGroup pics = (ViewGroup) send.findViewById(R.id.social_send_pics);
		pics.getChildAt(0).performClick();
		IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
		SelectMulImgActivity picker = Robolectric.buildActivity(SelectMulImgActivity.class, pick.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.selectmulimg_grid);
		waitUntil("the device's pictures", () -> grid.getChildCount() == 10);
		for (int i = 9; i >= 0; i--) { // picked from the last: the order picked is not the order shown
			grid.getChildAt(i).findViewById(R.id.id_item_select).performClick();
		}
		// Picking from index 9 down to 1 fills the nine slots, and the tenth tap, on index 0, is
		// refused with this toast.
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(9/9)", texts(picker.findViewById(R.id.selectmulimg_done)).trim());
		picker.findViewById(R.id.selectmulimg_done).performClick();
		shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
		IntentForResult cropping = shadowOf(send).getNextStartedActivityForResult();
		CropMainActivity crop = Robolectric.buildActivity(CropMainActivity.class, cropping.intent).setup().get();
		crop.findViewById(R.id.crop_done).performClick();
		shadowOf(send).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		assertEquals("nine photos and the add tile", 10, pics.getChildCount());

		// With nine photos shown, the tile at index 9 is the add tile.
		pics.getChildAt(9).performClick();
		pick = shadowOf(send).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(SelectMulImgActivity.class, pick.intent).setup().get();
		GridView again = (GridView) picker.findViewById(R.id.selectmulimg_grid);
		waitUntil("the device's pictures", () -> again.getChildCount() == 10);
		ShadowToast.reset();
		// The nine photos already chosen count toward the cap, so even one more pick in a new
		// picker is refused.
		again.getChildAt(0).findViewById(R.id.id_item_select).performClick();
		assertEquals("the nine photos count", "最多选择9张图片", ShadowToast.getTextOfLatestToast());
		// Backing out of the picker must leave the nine photos and the add tile unchanged.
		picker.onBackPressed();
		shadowOf(send).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
		assertEquals(10, pics.getChildCount());

		publish(send, "");
		// Empty content is refused with a toast, and the screen stays open.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertTrue(!send.isFinishing());
		String content = "九宫格 " + System.nanoTime();
		publish(send, content);
		waitUntil("the new post at the top of the feed", () -> top(main.findViewById(R.id.main_layout), content) != null);
		List<String> urls = top(main.findViewById(R.id.main_layout), content).getImg();
		assertEquals(9, urls.size());
		for (int i = 0; i < 9; i++) {
			Bitmap photo = download(urls.get(i));
			float[] hsv = new float[3];
			Color.colorToHSV(photo.getPixel(20, 20), hsv);
			// Photo i should be the one picked i+1-th, which is picture 9-i. For i=0 that is hue
			// 324, and for i=8 it is hue 36; the tolerance of 8 degrees allows for JPEG colour
			// drift.
			assertEquals("photo " + i + " is the one picked " + (i + 1) + ".", (9 - i) * 36, hsv[0], 8);
		}
	}

	@Test
	public void aPhotoThatCannotBeReadLeavesTheFilterAsCancelled() {
		File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg");
		// The file uri points at a file that is never created, and position 0 is passed along as
		// the photo's slot.
		FliterActivity filter = Robolectric.buildActivity(FliterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				FliterActivity.class).setData(Uri.fromFile(gone)).putExtra("position", 0)).setup().get();
		assertTrue(filter.isFinishing());
		// The filter screen is expected to finish during setup with result code 1000.
		assertEquals(1000, shadowOf(filter).getResultCode());
	}
}
