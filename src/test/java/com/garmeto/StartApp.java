package com.garmeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire's default includes skip it). Starts the app from
 * its launcher intent against the backend stand-in; for each screen that opens, prints its class
 * and visible texts and saves target/screens/N-Class.png, until no new screen opens for 5 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// This is null when the app has no launcher activity, and then no screen is opened.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		for (int screen = 1; intent != null; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			run(1000); // lets the screen's own tasks load
			List<String> texts = new ArrayList<String>();
			View root = activity.getWindow().getDecorView();
			collectTexts(root, texts);
			System.out.println("Screen " + screen + ": " + activity.getClass().getName() + "\n  " + texts);
			// The root must be laid out, because createBitmap throws on a width or height of 0.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// Reset so the loop ends if no new activity starts within the wait below.
			intent = null;
			// Polls every 50 ms for up to 5000 ms; the first activity started ends the wait.
			for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end;) {
				run(50);
				intent = shadowOf(app).getNextStartedActivity();
			}
		}
	}

	private static void run(long millis) throws InterruptedException {
		// The main looper's clock keeps pace with the real one, so delayed messages run too.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private static void collectTexts(View view, List<String> texts) {
		// Hidden views and everything under them are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out of the printed list.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collectTexts(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
