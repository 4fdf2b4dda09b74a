/*
 * Checks how the splash screen routes: to the user guide on first run, to WeightActivity when only
 * yesterday's weight exists, and to MainTabActivity once a weight dated today exists. nextScreen
 * starts a new splash, waits for it to finish and returns the class name of the activity it
 * started.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeto.Waits;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	/** Starts the splash as the launcher does and returns the class of the screen it opens. */
	private static String nextScreen() throws Exception {
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// The splash finishes on its own once it has chosen the next screen; Waits.until polls
		// until then.
		Waits.until(splash::isFinishing);
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	private static void insertWeight(DatabaseManager database, String date) {
		BodyInfo weight = new BodyInfo();
		weight.type = "302";
		weight.description = "70";
		weight.date = date;
		database.insertInfo(weight);
	}

	@Test
	public void routesByFirstRunAndTodaysWeight() throws Exception {
		assertEquals(UserGuideActivity.class.getName(), nextScreen());

		Context app = RuntimeEnvironment.getApplication();
		// Setting isfirst to done marks the guide as seen, so later runs go past it.
		app.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE).edit().putString("isfirst", "done").commit();
		DatabaseManager database = new DatabaseManager(app);
		// 86400000 ms is one day, so this weight is dated yesterday in yyyyMMdd form.
		insertWeight(database, new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L)));
		assertEquals(WeightActivity.class.getName(), nextScreen());

		// A weight dated today is enough to send the splash to the main tabs.
		insertWeight(database, AppUtils.getCurrentDate());
		assertEquals(MainTabActivity.class.getName(), nextScreen());
	}
}
