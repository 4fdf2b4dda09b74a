/*
 * Drives the home tab's daily plan through MainTabActivity from end to end. signUp registers a
 * guest with the backend and seeds the local database, follow picks the course, and start builds
 * the activity and finds the fragment. Tests then tap rows, popups and dial values and check where
 * each result lands: the fragment's views, the local DatabaseManager rows, and the rows the
 * backend recorded. The helpers share the database, activity and fragment fields, so start must
 * come after signUp and follow, and the row and header helpers only after start. The photo tests
 * choose the photo folder through a system property, which settle clears.
 */
package com.garmeto.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.activity.LessonActivity;
import com.garmeto.activity.LessonDetailActivity;
import com.garmeto.activity.ListDetailActivity;
import com.garmeto.activity.LoadingActivity;
import com.garmeto.activity.MainTabActivity;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.ListRecord;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

/**
 * Today's plan on the home tab, as MainTabActivity hosts it, against the backend stand-in. Course 1
 * of the stand-in's seed lists five tasks on day 1, by time: 07:30 weight (code 302), 08:00 an
 * article, 18:30 a run, 21:00 waist (code 303), 21:30 photo (code 301); server ids 101 to 501.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a screen tall enough for all five rows
public class MainFragmentTest {
	/**
	 * Runs the backend that the app talks to for each test; its server field gives the recorded
	 * rows by table name, such as record, upload and progress.
	 */
	@Rule
	public BackendRule backend = new BackendRule();
	/**
	 * Gives the camera tests an empty folder for the photo path, so the files they save can be
	 * counted.
	 */
	@Rule
	public TemporaryFolder photos = new TemporaryFolder();

	/**
	 * Opened on the test application in signUp and shared by the seeding helpers and the
	 * assertions, so both read the same local store.
	 */
	DatabaseManager database;
	/**
	 * Set by start and null until then, so every helper that taps or reads views needs start to
	 * run first.
	 */
	MainTabActivity activity;
	MainFragment fragment;

	/** A guest known to the backend, weighed at 70 kg with an 80 cm waist on an earlier day. */
	@Before
	public void signUp() throws Exception {
		// Registers the guest with the backend first, because the app later sends requests with
		// the uid and token it returns.
		LoginResult login = ApiService.bindAccount("device-1", "device-1", "3", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = "" + login.uid;
		user.token = login.token;
		user.gender = "男";
		user.height = "175";
		user.weight = "70";
		user.around = "80";
		database = new DatabaseManager(RuntimeEnvironment.getApplication());
		database.insertUser(user);
		BmiRecord bmi = new BmiRecord();
		bmi.weight = "70";
		bmi.weistline = "80";
		database.insertBmi(bmi);
		BodyInfo weight = new BodyInfo();
		weight.type = "302";
		weight.description = "70";
		// This weight is dated on a past day, unlike the record that aWeightTaskIsReportedOnce
		// adds for today.
		weight.date = "20140301";
		weight.shorttime = "07:30:00";
		database.insertInfo(weight);
	}

	/** Lets the app's 100 ms refresh timers end in the test that set them, not in a later one. */
	@After
	public void settle() throws Exception {
		// Only the photo folder property is reset here. The sleep outlasts the 100 ms timers, so
		// the work they post is already on the main looper when idle runs it.
		System.clearProperty("garmeto.photos");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Stores a course as followed, with days as its length; the header's progress then reads
	 * day/days, for example "1/7" for days "7".
	 */
	private void follow(String id, String days) {
		LessonItem lesson = new LessonItem();
		lesson.id = id;
		lesson.title = "课程" + id;
		lesson.days = days;
		database.replaceLesson(lesson);
	}

	private void start() {
		activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		activity.findViewById(R.id.layout_home).performClick(); // whichever tab was open last
		fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_index);
	}

	/**
	 * Course 1 has five tasks on day 1, so a count of five means the plan has come back from the
	 * backend and been bound.
	 */
	private void startWithCourse1() throws Exception {
		follow("1", "7");
		start();
		Waits.until(() -> fragment.listAdapter.getCount() == 5);
	}

	/** Taps the plan row at index (the list's header row sits above it). */
	private void tapRow(int index) {
		fragment.listView.performItemClick(null, index + 1, 0);
	}

	private TextView header(int id) {
		// Position 0 of the list's adapter is the header row, which holds the course title and the
		// progress.
		return (TextView) fragment.listView.getAdapter().getView(0, null, fragment.listView).findViewById(id);
	}

	private ListRecord kept(int index) {
		// Reads the plan rows kept locally for course 1 on day 1, in the same order as the rows on
		// screen: index 0 is the 07:30 weight task and index 4 is the photo task.
		return (ListRecord) database.getListItems("1", "1").get(index);
	}

	private List<Map<String, String>> records(String type) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		// Filters the backend's record table by its type column; an empty list means the app has
		// not sent that kind of record yet.
		for (Map<String, String> row : backend.server.rows("record")) {
			if (type.equals(row.get("type"))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The guest's account as the backend keeps it: user/bind answers with it. */
	private String account() throws Exception {
		URL bind = new URL(backend.server.baseUrl + "user/bind?bindSrc=3&bindUid=device-1");
		// The \\A delimiter makes next return the whole response body as one token.
		return new Scanner(bind.openStream(), "UTF-8").useDelimiter("\\A").next();
	}

	@Test
	public void listsTodaysTasksOfTheFollowedCourseAndKeepsThemWithTheirServerIds() throws Exception {
		startWithCourse1();

		assertEquals("课程1", header(R.id.text_title).getText().toString());
		// Day 1 of the course's 7 days.
		assertEquals("1/7", header(R.id.progress).getText().toString());
		assertEquals(5, database.getListItems("1", "1").size());
		assertEquals("101", kept(0).id);
		assertEquals("501", kept(4).id);
	}

	@Test
	public void rowsWithAPageOpenItAndRecordRowsOpenTheirPopup() throws Exception {
		startWithCourse1();

		// Row 1, the 08:00 article, opens LessonDetailActivity with the kept row's url. Row 2, the
		// run, opens ListDetailActivity. Row 4, the photo task, opens the menu popup instead of a
		// screen.
		tapRow(1);
		Intent article = shadowOf(activity).getNextStartedActivity();
		assertEquals(LessonDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("101", article.getStringExtra("newsid"));
		assertEquals(kept(1).url, article.getStringExtra("url"));
		tapRow(2);
		Intent task = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListDetailActivity.class.getName(), task.getComponent().getClassName());
		assertEquals(kept(2).url, task.getStringExtra("url"));
		tapRow(4);
		assertTrue(fragment.menuPopup.isShowing());
	}

	@Test
	public void savesTheWeightTurnedOnTheDialAndMarksTheWeightTaskDone() throws Exception {
		startWithCourse1();

		tapRow(0);
		assertTrue(fragment.valuePopup.isShowing());
		assertEquals("上次体重：70kg", fragment.lastValueText.getText().toString());
		// The test reads currentValue only once it has reached the dial's value, and confirms
		// after that.
		fragment.valuePicker.scrollToValue(68.5f); // the user turns the dial
		Waits.until(() -> fragment.currentValue == 68.5);
		fragment.valuePopup.getContentView().findViewById(R.id.btn_title).performClick();

		assertFalse(fragment.valuePopup.isShowing());
		assertEquals("68.5", database.getLatestWeight());
		assertFalse("".equals(database.getTodayInfo302()));
		UserInfo user = database.getUser();
		assertEquals("68.5", user.weight);
		// The new BMI is 68.5 / 1.75², which is 68.5 / 3.0625 ≈ 22.37, kept to one decimal as
		// 22.4, using the 175 cm height from signUp.
		assertEquals("22.4", user.bmi);
		// Sending happens in the background: the weight goes out as a type 302 record, and kept
		// row 0 is marked done.
		Waits.until(() -> records("302").size() == 1 && "true".equals(kept(0).isdo));
		assertEquals("68.5", records("302").get(0).get("description"));
		// Marking the task done also sends a type -10 record whose description is the done task's
		// server id, and the account's weight on the server is updated.
		Waits.until(() -> !records("-10").isEmpty() && account().contains("\"weight\":\"68.5\""));
		assertEquals("101", records("-10").get(0).get("description"));
	}

	@Test
	public void aWeightTaskIsReportedOnceHoweverOftenItsRowIsDrawn() throws Exception {
		// Because a weight is already stored for today, the weight task counts as done when its
		// row is drawn.
		BodyInfo weight = new BodyInfo();
		weight.type = "302";
		weight.description = "70";
		weight.date = AppUtils.getCurrentDate();
		database.insertInfo(weight);
		follow("1", "7");
		start();
		Waits.until(() -> fragment.listAdapter.getCount() == 5);
		fragment.listAdapter.getView(0, null, fragment.listView); // drawn again before the refresh

		Waits.until(() -> "true".equals(kept(0).isdo) && records("-10").size() > 0);
		// settle gives any late timer a chance to report again before the count is checked, so a
		// second report would show up as two -10 records.
		settle();
		assertEquals(1, records("-10").size());
	}

	@Test
	public void savesTheWaistTurnedOnTheDial() throws Exception {
		startWithCourse1();

		tapRow(3);
		// The waist popup shows the 80 cm seeded in signUp as the last value.
		assertEquals("上次腰围：80cm", fragment.lastValueText.getText().toString());
		fragment.valuePicker.scrollToValue(78f);
		Waits.until(() -> fragment.currentValue == 78.0);
		fragment.valuePopup.getContentView().findViewById(R.id.btn_title).performClick();

		// The dial's float is stored with one decimal, so 78 becomes "78.0" in the waist record,
		// in the user row and in the server account.
		assertEquals("78.0", database.getLatestWaist());
		assertEquals("78.0", database.getUser().around);
		Waits.until(() -> "true".equals(kept(3).isdo) && account().contains("\"around\":\"78.0\""));
	}

	@Test
	public void cameraPhotoIsSavedUploadedAndRecorded() throws Exception {
		// Saving needs mounted external storage; the property gives the folder as a path prefix
		// that ends in a slash.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("garmeto.photos", photos.getRoot() + "/");
		startWithCourse1();

		takePhoto();

		File[] saved = photos.getRoot().listFiles();
		assertEquals(1, saved.length);
		// The upload and the 301 record happen in the background; the local photo row gets its url
		// only after the upload answers.
		Waits.until(() -> records("301").size() == 1 && photo().url != null);
		// The url kept by the upload table must show up in three places: the record's description,
		// the local row's url, and, through the record's id, the local netid.
		String url = backend.server.rows("upload").get(0).get("imageURL");
		assertEquals(url, records("301").get(0).get("description"));
		assertEquals(url, photo().url);
		assertEquals(records("301").get(0).get("id"), photo().netid);
		assertEquals(saved[0].getName(), photo().picname);
		Waits.until(() -> "true".equals(kept(4).isdo));
	}

	@Test
	public void aPictureThatCanNotBeReadOrWrittenIsNotRecorded() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("garmeto.photos", photos.getRoot() + "/");
		startWithCourse1();

		tapRow(4);
		fragment.menuPopup.getContentView().findViewById(R.id.btn_manual).performClick();
		ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
		// The album answers with a uri to gone.jpg, which was never created in the folder, so
		// reading it fails.
		shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File(photos.getRoot(), "gone.jpg"))));
		System.setProperty("garmeto.photos", photos.newFile() + "/"); // a file where the folder should be
		takePhoto();

		// Neither failure leaves a local 301 row or an upload on the backend.
		assertTrue(database.getInfoList("301").isEmpty());
		assertTrue(backend.server.rows("upload").isEmpty());
	}

	@Test
	public void photoStaysOnThePhoneWhenTheUploadFails() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("garmeto.photos", photos.getRoot() + "/");
		startWithCourse1();
		// Set after start so the plan still loads from the backend; only the upload that follows
		// goes to the unreachable address.
		System.setProperty("garmeto.server", "http://127.0.0.1:1/"); // nothing answers there

		takePhoto();
		CountDownLatch uploaded = new CountDownLatch(1); // AsyncTasks run one after another
		// Queued behind the upload task, this countDown runs only after that task has finished;
		// the wait gives up after 15 seconds.
		AsyncTask.SERIAL_EXECUTOR.execute(uploaded::countDown);
		uploaded.await(15, TimeUnit.SECONDS);
		// Idling then runs whatever the finished task posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();

		// The local row still names the file, has no url, and the photo task is still marked done.
		assertEquals(photos.getRoot().listFiles()[0].getName(), photo().picname);
		assertNull(photo().url);
		Waits.until(() -> "true".equals(kept(4).isdo));
	}

	/** From the photo row's menu, the camera; Android hands its picture back as the "data" extra. */
	private void takePhoto() {
		tapRow(4);
		// In the photo menu, btn_scale is the camera choice; btn_manual, used in the album test,
		// opens the album.
		fragment.menuPopup.getContentView().findViewById(R.id.btn_scale).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, picture);
	}

	private BodyInfo photo() {
		// The first local type 301 row, which is the one the photo tests create.
		return (BodyInfo) database.getInfoList("301").get(0);
	}

	@Test
	public void markingATaskDoneShowsItDoneAndReportsTheProgress() throws Exception {
		startWithCourse1();

		// Child 0 is the header, so child 3 is plan row 2, the 18:30 run; on the h800dp screen
		// every row is laid out as a child.
		fragment.listView.getChildAt(3).findViewById(R.id.main_item_icon).performClick();

		// The done mark sends a progress row naming the course, the day and the task, plus a -10
		// record.
		Waits.until(() -> backend.server.rows("progress").size() == 1 && records("-10").size() == 1);
		Map<String, String> progress = backend.server.rows("progress").get(0);
		assertEquals("1", progress.get("lessonId"));
		assertEquals("1", progress.get("day"));
		assertEquals("301", progress.get("todoId"));
		assertEquals("301", records("-10").get(0).get("description"));
		assertEquals("true", kept(2).isdo);
		// The row is bound again asynchronously, so the test waits for the done icon before it
		// checks the listener.
		Waits.until(() -> shadowOf(((ImageView) fragment.listView.getChildAt(3).findViewById(R.id.main_item_icon))
				.getDrawable()).getCreatedFromResId() == R.drawable.icon_svg);
		// The row view is bound again as done: its check icon no longer sends the task.
		assertFalse(fragment.listView.getChildAt(3).findViewById(R.id.main_item_icon).hasOnClickListeners());
	}

	@Test
	public void moreOpensTheCatalogueAndANewCourseThereReloadsThePlan() throws Exception {
		startWithCourse1();

		// btn_bmi_submit on the tab opens the course catalogue and expects a result.
		fragment.rootView.findViewById(R.id.btn_bmi_submit).performClick();
		ShadowActivity.IntentForResult catalogue = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LessonActivity.class.getName(), catalogue.intent.getComponent().getClassName());
		follow("4", "5"); // as following a course there stores it, before it returns 29
		// Result code 29 makes the fragment reload, so the plan becomes course 4's two tasks for
		// day 1.
		shadowOf(activity).receiveResult(catalogue.intent, 29, new Intent());

		Waits.until(() -> fragment.listAdapter.getCount() == 2);
		assertEquals("课程4", header(R.id.text_title).getText().toString());
		assertEquals(2, database.getListItems("4", "1").size());
	}

	@Test
	public void withNoCurrentCourseItOffersTheCatalogue() throws Exception {
		start();

		// With no course followed, morePopup appears on its own and the plan stays empty.
		Waits.until(() -> fragment.morePopup.isShowing());
		assertEquals(0, fragment.listAdapter.getCount());
		fragment.morePopup.getContentView().findViewById(R.id.btn_lesson_history).performClick();
		ShadowActivity.IntentForResult catalogue = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LessonActivity.class.getName(), catalogue.intent.getComponent().getClassName());
		assertEquals(1001, catalogue.requestCode);
	}

	@Test
	public void aCourseWithNoTasksFromTheServerShowsAnEmptyPlan() throws Exception {
		follow("99", "7"); // a course the backend lists no tasks for
		start();

		// The header still shows day 1 of 7, the loading dialog has closed and no rows are listed.
		Waits.until(() -> "1/7".equals(header(R.id.progress).getText().toString()));
		assertFalse(fragment.loadingDialog.isShowing());
		assertEquals(0, fragment.listAdapter.getCount());
	}

	@Test
	public void eachTaskTimeKeepsADailyReminderThatOpensTheApp() throws Exception {
		// A time zone in which it is now noon: 07:30 and 08:00 have passed today, the rest have not.
		TimeZone zone = TimeZone.getDefault();
		long now = System.currentTimeMillis();
		// The offset is noon minus the UTC time of day. For example, if now % day is 9:00, the
		// offset is +3 h and local time reads 12:00.
		TimeZone.setDefault(new SimpleTimeZone((int) (AlarmManager.INTERVAL_HALF_DAY - now % AlarmManager.INTERVAL_DAY), "noon"));
		try {
			startWithCourse1();
		} finally {
			// Restored in finally so that a failure here still leaves other tests on the usual
			// zone; the alarms were already set while the noon zone was in force.
			TimeZone.setDefault(zone);
		}

		AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		// One repeating alarm for each task, five in all, each set to repeat once a day.
		assertEquals(5, scheduled.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			// Each goes off next at its time, tomorrow for a time already past.
			assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		}
		assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
		// When it goes off, Android broadcasts the alarm's intent to the app.
		RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(scheduled.get(0).operation).getSavedIntent());
		shadowOf(Looper.getMainLooper()).idle();

		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
	}
}
