/*
 * Checks the weight entry screen. It first creates a user on the backend and stores it locally
 * with a 70 kg BMI record, then builds WeightActivity and waits for the dial to report that
 * weight. It drags the dial to 72.5 and saves. After the save, the backend must hold a type "302"
 * record with the new weight, and the local database must hold the same weight with a BMI
 * recomputed from the height.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.view.DailView;

@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void savesTheDialledWeightAndOpensTheMainTabs() throws Exception {
		// A user who finished the guide (logged in, no waist yet) and weighed 70 kg before.
		LoginResult login = ApiService.bindAccount("openid-weight", "qq-token", "1", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = login.uid + "";
		user.token = login.token;
		user.gender = "男";
		user.height = "175";
		user.weight = "70.0";
		DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
		database.insertUser(user);
		BmiRecord last = new BmiRecord();
		last.weight = "70.0";
		last.height = "175";
		// The latest BMI record is what the dial snaps to when the screen opens.
		database.insertBmi(last);

		WeightActivity activity = Robolectric.buildActivity(WeightActivity.class).setup().get();
		// The dial snaps to the latest weight and reports it.
		Waits.until(() -> activity.saveButton.getVisibility() == View.VISIBLE);
		assertEquals("70.0kg", activity.weightValue.getText().toString());

		// The user drags the dial to its 72.5 mark (412.5 ticks in) and lifts the finger; the dial
		// snaps and reports 100 ms later.
		HorizontalScrollView dial = (HorizontalScrollView) activity.findViewById(R.id.dailscrollview);
		// The scroll offset uses the dial's own tick spacing, so 412.5 ticks match the 72.5 mark
		// whatever the screen density.
		dial.scrollTo((int) (412.5 * ((DailView) activity.findViewById(R.id.dailview)).getTickSpacing()), 0);
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Waits.until(() -> "72.5kg".equals(activity.weightValue.getText().toString()));

		activity.saveButton.performClick();
		// Saving uploads asynchronously, so the test waits for the backend row before checking the
		// started activity.
		Waits.until(() -> !backend.server.rows("record").isEmpty());

		assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Map<String, String> record = backend.server.rows("record").get(0);
		assertEquals("302", record.get("type"));
		assertEquals("72.5", record.get("description"));
		List<?> infos = database.getInfoList("302");
		assertEquals("72.5", ((BodyInfo) infos.get(0)).description);
		// Today's "302" id points to the record that was just saved.
		assertEquals(((BodyInfo) infos.get(0)).infoid, database.getTodayInfo302());
		assertEquals("72.5", database.getLatestWeight());
		// 72.5 / 1.75² = 72.5 / 3.0625 ≈ 23.67, stored as "23.7" both in the BMI table and on the
		// user row.
		assertEquals("23.7", database.getLatestBmi());
		assertEquals("72.5", database.getUser().weight);
		assertEquals("23.7", database.getUser().bmi);
	}
}
