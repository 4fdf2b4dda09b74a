/*
 * Drives DataDetailActivity against the local backend from BackendRule. Each test stores a user
 * that is also bound as a guest on that backend, seeds dated weight rows, opens the screen with a
 * type and title extra, and checks the three summary texts, the ChartView and the empty panel.
 * Background uploads are awaited with Waits.until, which runs the main looper while polling.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.garmeto.view.ChartView;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DataDetailActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private final Context app = RuntimeEnvironment.getApplication();
	private final DatabaseManager database = new DatabaseManager(app);
	private DataDetailActivity activity;

	/** The local user, also a guest of the backend. */
	private void addUser() throws Exception {
		UserInfo user = new UserInfo();
		user.gender = "男";
		user.height = "175";
		user.weight = "70";
		user.around = "80";
		user.bmi = "22.9";
		// Binding through ApiService makes the stored uid and token ones the backend issued, so
		// the activity's later requests name this guest.
		LoginResult guest = ApiService.bindAccount("guest-1", "", "3", user);
		user.userId = guest.uid + "";
		user.token = guest.token;
		database.insertUser(user);
	}

	/**
	 * Formats the date fromToday days from now as yyyyMMdd, the form the rows store; -6 means six
	 * days ago.
	 */
	private static String day(int fromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, fromToday);
		return new SimpleDateFormat("yyyyMMdd").format(day.getTime());
	}

	/** A weight as the home tab records it: an info row 302 and a BMI row. */
	private void recordWeight(String kg, int fromToday) {
		BodyInfo info = new BodyInfo();
		info.type = "302";
		info.description = kg;
		info.date = day(fromToday);
		database.insertInfo(info);
		BmiRecord bmi = new BmiRecord();
		bmi.weight = kg;
		bmi.weistline = "80";
		bmi.date = day(fromToday);
		database.insertBmi(bmi);
	}

	/** Opens the detail as the profile tab's rows do. */
	private void open(String type, String title) {
		Intent intent = new Intent(app, DataDetailActivity.class).putExtra("type", type).putExtra("title", title);
		activity = Robolectric.buildActivity(DataDetailActivity.class, intent).setup().get();
	}

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsLatestLowestHighestAndTheLastSevenDates() throws Exception {
		addUser();
		// Eight weights from seven days ago to today: the expected latest is 71, lowest 70 and
		// highest 75, while the chart keeps only the last seven days, so 75, the oldest, counts
		// for the highest but is not plotted.
		String[] kg = { "75", "71", "72", "70", "73", "71.5", "72.5", "71" };
		for (int i = 0; i < kg.length; i++) {
			recordWeight(kg[i], i - 7);
		}

		open("2", "体重");

		assertEquals("71kg", text(activity.getWindow().getDecorView(), R.id.data_detail_current_value));
		assertEquals("70kg", text(activity.getWindow().getDecorView(), R.id.data_detail_second_value));
		assertEquals("75kg", text(activity.getWindow().getDecorView(), R.id.data_detail_third_value));
		ChartView chart = (ChartView) activity.findViewById(R.id.chartView);
		assertArrayEquals(new String[] { "71", "72", "70", "73", "71.5", "72.5", "71" }, chart.values);
		// X labels are MM/dd cut from yyyyMMdd, e.g. 20240105 becomes 01/05.
		assertEquals(day(-6).substring(4, 6) + "/" + day(-6).substring(6), chart.xLabels[0]);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.data_detail_chart_layout).getVisibility());
	}

	@Test
	public void aMeasureWithNoRecordShowsTheEmptyPanel() throws Exception {
		addUser();

		// The user row holds around 80, yet with no 303 rows the empty panel shows and the chart
		// layout is INVISIBLE, not GONE.
		open("3", "腰围");

		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_panel).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.data_detail_chart_layout).getVisibility());
	}

	@Test
	public void anEnteredWaistIsSavedShownAtOnceAndSent() throws Exception {
		addUser();
		recordWeight("70", 0);
		open("3", "腰围");

		activity.findViewById(R.id.data_edit_refresh_btn).performClick();
		final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		final View dial = popup.getContentView();
		Waits.until(() -> !text(dial, R.id.popup_number).isEmpty());
		String waist = text(dial, R.id.popup_number).replace("cm", "");
		// Cancel closes the popup yet keeps the dialed value: the checks below expect it on
		// screen, as the chart's last point, in the user row, as the latest waist, in a 303 row
		// and on the backend.
		dial.findViewById(R.id.popup_cancel_btn).performClick();

		assertFalse(popup.isShowing());
		assertEquals(waist + "cm", text(activity.getWindow().getDecorView(), R.id.data_detail_current_value));
		ChartView chart = (ChartView) activity.findViewById(R.id.chartView);
		assertEquals(waist, chart.values[chart.values.length - 1]);
		assertEquals(waist, database.getUser().around);
		assertEquals(waist, database.getLatestWaist());
		assertEquals(waist, ((BodyInfo) database.getInfoList("303").get(0)).description);
		// The upload happens off the main thread, so the test polls the backend's record table
		// until a row arrives.
		Waits.until(() -> !backend.server.rows("record").isEmpty());
		Map<String, String> record = backend.server.rows("record").get(0);
		assertEquals("303", record.get("type"));
		assertEquals(waist, record.get("description"));
		// The guest's stored profile on the backend must also show the new around value.
		Waits.until(() -> serverGuest().contains("\"around\":\"" + waist + "\""));

		activity.findViewById(R.id.left_btn).performClick();
		// Going back returns result code 29 and finishes the activity.
		assertEquals(29, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	private String serverGuest() throws Exception {
		// Reads the guest profile from the bind query; the \A delimiter makes next() return the
		// whole body.
		InputStream in = new URL(backend.server.baseUrl + "user/bind?bindSrc=3&bindUid=guest-1").openStream();
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}
}
