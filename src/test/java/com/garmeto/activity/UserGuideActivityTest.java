/*
 * Runs the first-run guide end to end. click presses a button on a page and waits for the
 * ViewPager to reach the next index, page finds a page's fragment view by the tag the pager
 * adapter gives it, dial scrolls a dial and lifts the finger so it snaps, and waitForPref polls
 * the preferences that the pages write. finishedUser then checks that the guide finished into the
 * main tabs and that the prefs, the local database rows and the backend's user and follow rows
 * agree.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/** The first-run guide, driven through its eight pages' own buttons, for a man and for a woman. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	UserGuideActivity activity;
	SharedPreferences prefs;

	@Before
	public void startGuide() {
		// posts is static, so shares from other tests are removed before the guide is built.
		UMSocialService.posts.clear();
		activity = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		// The guide's pages write to this same "CHSSINFO" file.
		prefs = activity.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
	}

	@Test
	public void manWithPresetValuesAndSinaLogin() throws Exception {
		click(0, R.id.confirmButton);
		click(1, R.id.maleButton);
		waitForPref("height", "175.0"); // a man's height dial starts at 175
		click(2, R.id.btn_button_flat);
		waitForPref("weight", "67.5"); // ideal weight (175 - 100) * 0.9
		click(3, R.id.confirmButton);
		// BMI is weight divided by height in metres squared: 67.5 / 1.75² = 67.5 / 3.0625 ≈ 22.04,
		// shown as "22.0".
		assertEquals("22.0", text(4, R.id.textView2));
		assertEquals("适中", text(4, R.id.initial_weight));
		assertEquals("完美身材\n勾女利器", text(4, R.id.desc));
		// The three share buttons on the BMI page post, in the order clicked, to the platforms
		// checked below.
		page(4).findViewById(R.id.button_sina).performClick();
		page(4).findViewById(R.id.button_sina1).performClick();
		page(4).findViewById(R.id.button_sina2).performClick();
		assertEquals(Arrays.asList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN),
				Arrays.asList(UMSocialService.posts.get(0).platform, UMSocialService.posts.get(1).platform,
						UMSocialService.posts.get(2).platform));
		click(4, R.id.btn_button_flat);
		// Choosing the man's option shows the male group of body types on page 5.
		assertEquals(View.VISIBLE, page(5).findViewById(R.id.usertype_male).getVisibility());
		click(5, R.id.usertype103);
		// This login button leads to login type "2" and a bound user, as finishedUser checks.
		click(6, R.id.btn_secondary);
		followFirstCourse();

		UserInfo user = finishedUser("2", "YES");
		assertEquals(Arrays.asList("男", "175.0", "67.5", "22.0", "103", "sina-user-1"),
				Arrays.asList(user.gender, user.height, user.weight, user.bmi, user.userType, user.name));
	}

	@Test
	public void womanWithDialedValuesAsGuest() throws Exception {
		click(0, R.id.confirmButton);
		click(1, R.id.figureImage);
		waitForPref("height", "163.0"); // the dial's own start for a woman
		// 168 - 112.5 gives 55.5 ticks of 8 dp.
		dial(2, 168 - 112.5f); // height dial: 8 dp a centimetre
		waitForPref("height", "168.0");
		click(2, R.id.btn_button_flat);
		waitForPref("weight", "58.7"); // ideal weight (168 - 100) * 0.9 - 2.5
		// (75 - 31.25) * 10 gives 437.5 ticks.
		dial(3, (75 - 31.25f) * 10); // weight dial: 8 dp a tenth of a kilo
		waitForPref("weight", "75.0");
		click(3, R.id.confirmButton);
		// 75 / 1.68² = 75 / 2.8224 ≈ 26.57, shown as "26.6".
		assertEquals("26.6", text(4, R.id.textView2));
		assertEquals("过重", text(4, R.id.initial_weight));
		click(4, R.id.btn_button_flat);
		assertEquals(View.VISIBLE, page(5).findViewById(R.id.usertype_female).getVisibility());
		click(5, R.id.usertype205);
		// The register link goes on as a guest, which gives login type "3" and leaves the user
		// unbound.
		click(6, R.id.registerLink);
		followFirstCourse();

		UserInfo user = finishedUser("3", "no");
		assertEquals(Arrays.asList("女", "168.0", "75.0", "26.6", "205"),
				Arrays.asList(user.gender, user.height, user.weight, user.bmi, user.userType));
	}

	/**
	 * "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives its fragments; a
	 * page that has not been created yet has no fragment and fails here.
	 */
	View page(int index) {
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.guide_viewpager + ":" + index).getView();
	}

	String text(int index, int id) {
		return ((TextView) page(index).findViewById(id)).getText().toString();
	}

	/** Clicks a page's button and waits for the next page (after a login, for its reply). */
	void click(final int index, int id) throws Exception {
		page(index).findViewById(id).performClick();
		// Moving on can wait for a backend reply, so the test polls until the pager has advanced
		// exactly one page.
		Waits.until(() -> activity.viewPager.getCurrentItem() == index + 1);
	}

	void waitForPref(final String key, final String value) throws Exception {
		// The "" default means a missing key never matches the awaited value.
		Waits.until(() -> value.equals(prefs.getString(key, "")));
	}

	/** Scrolls a page's dial by the given number of 8 dp ticks and lifts the finger. */
	void dial(int index, float ticks) {
		HorizontalScrollView dial = (HorizontalScrollView) page(index).findViewById(R.id.dailscrollview);
		// Each tick is 8 dp turned into pixels, and the product is truncated to whole pixels.
		dial.scrollTo((int) (ticks * AppUtils.dpToPx(activity, 8)), 0);
		// Lifting the finger starts the dial's snap, and idling 100 ms runs the delayed snap that
		// stores the value.
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Waits for the recommended courses and follows the first one shown. */
	void followFirstCourse() throws Exception {
		final ListView list = (ListView) page(7).findViewById(R.id.list_tab_listView);
		// The recommended list is loaded asynchronously, and the guide expects three rows.
		Waits.until(() -> list.getChildCount() == 3);
		list.getChildAt(0).findViewById(R.id.weekButton).performClick();
	}

	/** Checks the guide ended in the main tabs and the user's rows, and returns the user row. */
	UserInfo finishedUser(String loginType, String bound) throws Exception {
		// The guide finishes itself and starts the main tab activity.
		assertTrue(activity.isFinishing());
		assertEquals(MainTabActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("done", prefs.getString("isfirst", ""));
		assertEquals(loginType, prefs.getString("logintype", ""));
		assertEquals(bound, prefs.getString("isbinddata", ""));
		DatabaseManager database = new DatabaseManager(activity);
		UserInfo user = database.getUser();
		assertEquals(loginType, user.loginType);
		assertEquals(prefs.getString("userid", ""), user.userId);
		// The latest BMI row matches the user, and the first "304" and "302" entries hold the
		// height and the weight as their descriptions.
		assertEquals(user.bmi, database.getLatestBmi());
		assertEquals(user.height, ((BodyInfo) database.getInfoList("304").get(0)).description);
		assertEquals(user.weight, ((BodyInfo) database.getInfoList("302").get(0)).description);
		// the user is on the backend with the guide's values and follows the course kept as current
		Waits.until(() -> user.height.equals(backend.server.rows("user").get(0).get("height")));
		Map<String, String> onBackend = backend.server.rows("user").get(0);
		assertEquals(Arrays.asList(user.userId, user.weight, user.bmi, user.userType),
				Arrays.asList(onBackend.get("uid"), onBackend.get("weight"), onBackend.get("bmi"), onBackend.get("userType")));
		Waits.until(() -> !backend.server.rows("follow").isEmpty());
		Map<String, String> follow = backend.server.rows("follow").get(0);
		// The followed course must be the lesson stored locally as the latest.
		assertEquals(Arrays.asList(user.userId, database.getLatestLesson().id),
				Arrays.asList(follow.get("userId"), follow.get("courseId")));
		return user;
	}
}
