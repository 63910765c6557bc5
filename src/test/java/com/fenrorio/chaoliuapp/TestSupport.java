package com.fenrorio.chaoliuapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorio.chaoliuapp.activity.LoginActivity;
import com.fenrorio.chaoliuapp.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Shared by the tests: the stand-in server (one per JVM, loaded by the system class loader so
 * every Robolectric sandbox talks to the same one), waiting for replies on the main looper, and
 * the server's log lines (the file that -Dstub.log names).
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts the server once, and gives each test class the seed's data afresh. */
	public static synchronized void startServer() {
		try {
			Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer");
			server.getMethod("start").invoke(null);
			server.getMethod("reset").invoke(null);
			freshEventBus();
		} catch (Exception e) {
			throw new AssertionError("stand-in server did not start", e);
		}
	}

	/**
	 * Screens left open by earlier tests (of this class or an earlier one) stay subscribed to the
	 * shared bus, and redraw on its events after their test has ended: a new bus leaves them out.
	 */
	public static void freshEventBus() throws ReflectiveOperationException {
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	/**
	 * For tests in native graphics mode, first thing: Robolectric's native graphics sets up its JNI
	 * class references on first use, unguarded against two threads doing so at once (the JVM then
	 * aborts: "Class not found: java/nio/DoubleBuffer"); a buffer copy has it done on this thread.
	 */
	public static void nativeGraphics() {
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
	}

	/** Runs the main looper until the condition holds: replies arrive from other threads. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** The server's log so far (what it printed, e.g. SMS and captcha codes), from -Dstub.log. */
	public static String serverLog() {
		try {
			return new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	/** Logs in through the login screen, as a user does; returns the stored uid. */
	public static String login(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("from", "abc")).setup().get();
		((EditText) login.findViewById(R.id.etaccount)).setText(phone);
		((EditText) login.findViewById(R.id.edpw)).setText(password);
		login.findViewById(R.id.btnlogin).performClick();
		waitUntil("the login", () -> SharedUtil.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
		return SharedUtil.getString(RuntimeEnvironment.getApplication(), "id", "");
	}

	public static Intent nextStarted(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** All texts shown under a view, in order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

}
