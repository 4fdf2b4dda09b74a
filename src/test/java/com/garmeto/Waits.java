package com.garmeto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a condition holds: the app's AsyncTasks and threads post back to it. */
public final class Waits {
	private Waits() {
	}

	public static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// idle() runs only the tasks due now; the sleep below gives background threads time to
			// post theirs.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// Checked after the condition, so one last try happens before the deadline fails the
			// test.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 15 s");
			}
			Thread.sleep(20);
		}
	}
}
