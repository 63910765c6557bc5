/*
 * Drives the app from launch to its first real screen under Robolectric with native graphics, then
 * saves what that screen shows. Setup comes first: the server, native graphics, a Wi-Fi connection
 * and a stored isFirst of false. Then the splash is built and the main looper idled one second,
 * and whatever activity the splash started is rebuilt from its intent. Once the first tab holds
 * server data and images have had three more seconds, the screen is written out.
 */
package com.fenrorio.chaoliuapp;

import static com.fenrorio.chaoliuapp.TestSupport.texts;
import static com.fenrorio.chaoliuapp.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenrorio.chaoliuapp.activity.SplashActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the stand-in server, launches
 * SplashActivity, lets it reach MainActivity and writes what the screen shows to target/start/
 * (screen.txt with its texts, screen.png of the window).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		// Runs before any activity is built, so the one-time native setup happens on this thread
		// before anything draws.
		TestSupport.nativeGraphics();
		StartTest.onWifi();
		// Set before the splash is built, as StartTest's main-screen tests do. There a first run
		// is shown to lead to the guide instead.
		SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the paused main looper one second so the splash's pending start of the next
		// screen runs. If nothing was started, next is null and the following line fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		// Passing the splash's intent gives the new activity the same extras it would get on a
		// device.
		Activity main = Robolectric.buildActivity(target, next).setup().get();
		final View root = main.getWindow().getDecorView();
		// waitUntil idles the main looper between checks and fails the run after 15 seconds. texts
		// only counts visible TextViews.
		waitUntil("the first tab filled from the server", () -> texts(root).contains("资讯") && texts(root).split("\n").length > 8);
		// Let the images arrive too.
		long end = System.currentTimeMillis() + 3000;
		// Unlike waitUntil there is no condition here: the looper is idled for the full three
		// seconds whatever arrives.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		File out = new File("target/start");
		out.mkdirs();
		Files.write(new File(out, "screen.txt").toPath(), (main.getClass().getName() + "\n" + texts(root))
				.getBytes(StandardCharsets.UTF_8));
		// Uses the decor view's laid-out size. A zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("[start] " + main.getClass().getSimpleName() + " shown; texts and picture in "
				+ out.getAbsolutePath());
		System.out.println(texts(root));
	}
}
