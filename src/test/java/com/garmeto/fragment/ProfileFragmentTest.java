/*
 * Exercises the profile tab of MainTabActivity for a guest account registered with the backend.
 * openProfile seeds the user, a followed course and two dated weight records, sets the bind flags
 * in the CHSSINFO preferences, and opens the tab. Each test then reads the tab's text views,
 * follows its rows to the screens they start, or runs a QQ or Sina bind. After a bind, it compares
 * the local user, the preferences and the account the backend returns through serverUser.
 */
package com.garmeto.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.activity.DataDetailActivity;
import com.garmeto.activity.FavLessonActivity;
import com.garmeto.activity.FavNewsActivity;
import com.garmeto.activity.InfoListActivity;
import com.garmeto.activity.MainTabActivity;
import com.garmeto.activity.SettingActivity;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** The chosen tab is kept in a static field, which outlives the test: the next test starts on the home tab again. */
	@After
	public void backToTheHomeTab() {
		MainTabActivity.currentTab = 0;
	}

	/**
	 * The test application context, shared by the database, preference and URL helpers.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private MainTabActivity activity;
	/**
	 * The uid the backend gave the guest; a bound account must answer with this same uid.
	 */
	private int guestUid;

	/** A guest of the backend with body values, a first weight of 72 three days ago, on the profile tab. */
	private void openProfile(String isbinddata) throws Exception {
		UserInfo user = new UserInfo();
		user.name = "小明";
		user.gender = "男";
		user.height = "175";
		user.weight = "70";
		user.around = "80";
		user.bfr = "20";
		user.bmi = "22.9";
		// Registered with the profile values; its token goes into the local user and its isUpdate
		// flag into the preferences.
		LoginResult guest = ApiService.bindAccount("guest-1", "", "3", user);
		guestUid = guest.uid;
		user.userId = guest.uid + "";
		user.token = guest.token;
		DatabaseManager database = new DatabaseManager(app);
		database.insertUser(user);
		LessonItem lesson = new LessonItem();
		lesson.id = "1";
		lesson.days = "7";
		database.replaceLesson(lesson);
		// The weight three days back is the first one, which gives the day count: today is day 4.
		database.insertInfo(weight("72", -3));
		database.insertInfo(weight("70", 0));
		// The bind tests start from "no", which shows the unbound bar.
		prefs().edit().putString("isbinddata", isbinddata).putString("isupdate", guest.isUpdate).commit();
		activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		activity.findViewById(R.id.layout_profile).performClick();
	}

	private static BodyInfo weight(String kg, int daysFromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		BodyInfo info = new BodyInfo();
		info.type = "302";
		info.description = kg;
		// Formatted as yyyyMMdd in the default time zone, shifted by whole days from now.
		info.date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		return info;
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String localName() {
		return new DatabaseManager(app).getUser().name;
	}

	/** What the backend holds for the account bound as bindSrc + bindUid. */
	private String serverUser(String bindSrc, String bindUid) throws Exception {
		// The bind endpoint answers with the bound account as JSON; the stream is closed even if
		// reading fails.
		InputStream in = new URL(backend.server.baseUrl + "user/bind?bindSrc=" + bindSrc + "&bindUid=" + bindUid).openStream();
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	@Test
	public void showsAGuestTheirBodyValuesAndTheDayCount() throws Exception {
		openProfile("no");

		assertEquals(View.VISIBLE, activity.findViewById(R.id.unbound_bar).getVisibility());
		// On this tab, user_height holds the height, nickname the weight, user_age the waist and
		// user_goal the bfr value.
		assertEquals("175", text(R.id.user_height));
		assertEquals("70", text(R.id.nickname));
		assertEquals("80", text(R.id.user_age));
		assertEquals("20", text(R.id.user_goal));
		assertEquals("初始体重72kg,瘦身第4天", text(R.id.initial_weight));
	}

	@Test
	public void rowsOpenTheirScreensAndAChangedDetailRefreshesTheTab() throws Exception {
		openProfile("YES");
		// Each row lists the view tapped, the screen it must start and its type extra, which is
		// null where no type is sent.
		Object[][] rows = { { R.id.user_height, DataDetailActivity.class, "1" },
				{ R.id.weight_row, DataDetailActivity.class, "2" }, { R.id.user_age, DataDetailActivity.class, "3" },
				{ R.id.user_goal, DataDetailActivity.class, "4" }, { R.id.gender_row, InfoListActivity.class, "301" },
				{ R.id.target_row, SettingActivity.class, null }, { R.id.nickname, FavLessonActivity.class, null },
				{ R.id.avatar_row, FavNewsActivity.class, null } };
		IntentForResult waist = null;
		for (Object[] row : rows) {
			activity.findViewById((Integer) row[0]).performClick();
			IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(((Class<?>) row[1]).getName(), started.intent.getComponent().getClassName());
			assertEquals(row[2], started.intent.getStringExtra("type"));
			// Types 3 and 4 are started with request code 3001; the last of them, type 4, is the
			// request answered below.
			if ("3".equals(row[2]) || "4".equals(row[2])) {
				assertEquals(3001, started.requestCode);
				waist = started;
			}
		}

		// The detail saved a new waist and went back with its result 29.
		DatabaseManager database = new DatabaseManager(app);
		UserInfo user = database.getUser();
		user.around = "78";
		database.updateUser(user);
		// Result 29 on that request reloads the tab from the database, so the waist now reads 78.
		shadowOf(activity).receiveResult(waist.intent, 29, new Intent());

		assertEquals("78", text(R.id.user_age));
	}

	@Test
	public void qqBindSavesTheQqProfileHereAndOnTheServer() throws Exception {
		openProfile("no");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unbound_bar).getVisibility());

		// btn_primary starts the QQ bind.
		activity.findViewById(R.id.btn_primary).performClick();

		Waits.until(() -> "QQ用户id-1".equals(localName()));
		// Idling runs the UI work that was posted after the name was stored.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("YES", prefs().getString("isbinddata", ""));
		assertEquals("true", prefs().getString("isupdate", ""));
		assertEquals("true", new DatabaseManager(app).getUser().isUpdate);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bind_layout).getVisibility());
		assertEquals("QQ用户id-1", text(R.id.user_name));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// the QQ account is bound to this guest, and the new name is sent there
		assertTrue(serverUser("1", "qq-uid-1").contains("\"uid\":" + guestUid + ","));
		// The name is pushed to the server after the bind, so the test waits for it.
		Waits.until(() -> serverUser("1", "qq-uid-1").contains("\"name\":\"QQ用户id-1\""));
	}

	@Test
	public void sinaBindOfAnAuthorisedAccountGoesOutAsSina() throws Exception {
		openProfile("no");
		// With Sina marked as authorised, btn_secondary binds the account under bindSrc 2.
		OauthHelper.setAuthenticated(app, SHARE_MEDIA.SINA);

		activity.findViewById(R.id.btn_secondary).performClick();

		Waits.until(() -> "sina-user-1".equals(localName()));
		assertTrue(serverUser("2", "sina-uid-1").contains("\"uid\":" + guestUid + ","));
	}

	@Test
	public void aBindTheServerDoesNotAnswerLeavesTheProfileUnbound() throws Exception {
		openProfile("no");
		// Requests now go to a path on the backend that sends no bind answer.
		System.setProperty("garmeto.server", backend.server.baseUrl + "down/");

		activity.findViewById(R.id.btn_primary).performClick();
		// the bind task has run once a task queued after it has
		final AtomicBoolean after = new AtomicBoolean();
		// The serial executor runs this only after the bind task queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> after.set(true));
		Waits.until(after::get);
		shadowOf(Looper.getMainLooper()).idle();

		// Everything stays as it was before the bind: the unbound bar is shown, the flag is "no",
		// and the local name is unchanged.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unbound_bar).getVisibility());
		assertEquals("no", prefs().getString("isbinddata", ""));
		assertEquals("小明", localName());
	}
}
