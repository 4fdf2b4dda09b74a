/*
 * Tests the guide's pages one rule at a time. walkTo builds a fresh UserGuideActivity and presses
 * each page's button up to the requested page, waiting for the ViewPager after each press, and
 * then hands back that page's fragment. Some tests set fields or run tasks on a page directly.
 * Others point the app at a different backend through the garmeto.server property, one with no
 * courses and one where nothing answers.
 */
package com.garmeto.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.activity.UserGuideActivity;
import com.garmeto.data.DatabaseManager;
import com.garmeto.server.BackendServer;

/** The rules the guide's pages rest on: BMI bands, the QQ login, a failed bind, no recommended course, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
	@Rule
	public BackendRule backend = new BackendRule();

	UserGuideActivity activity;
	ViewPager pager;

	@Test
	public void bmiBandsByValue() throws Exception {
		BmiFragment page = (BmiFragment) walkTo(4);
		// BMI is weight / (height/100)², so with height 100 the BMI equals the weight.
		page.heightValue = "100"; // so the BMI is the weight
		// Each weight falls in a different band; 18.4 and 18.5 lie on either side of the lowest
		// boundary.
		String[] weights = {"18.4", "18.5", "20", "25", "28", "32"};
		String[] bands = {"偏瘦", "正常", "适中", "过重", "肥胖", "非常胖"};
		int[] pictures = {R.drawable.bmi_result_1, R.drawable.bmi_result_2, R.drawable.bmi_result_3,
				R.drawable.bmi_result_4, R.drawable.bmi_result_5, R.drawable.bmi_result_6};
		for (int i = 0; i < weights.length; i++) {
			page.weightValue = weights[i];
			page.updateBmi();
			assertEquals(bands[i], page.bmiStatusText.getText().toString());
			assertEquals(pictures[i], shadowOf(page.bmiBackground.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void qqLoginTakesTheQqProfile() throws Exception {
		// This login button is the one that gives login type "1"; the pager moves to page 7 once
		// the login has finished.
		walkTo(6).getView().findViewById(R.id.btn_primary).performClick();
		Waits.until(() -> pager.getCurrentItem() == 7);
		SharedPreferences prefs = activity.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		assertEquals("1", prefs.getString("logintype", ""));
		assertEquals("YES", prefs.getString("isbinddata", ""));
		assertEquals("QQ用户id-1", prefs.getString("username", "")); // from QQ's profile of the openid
		assertEquals("QQ用户id-1", new DatabaseManager(activity).getUser().name);
	}

	@Test
	public void failedBindKeepsTheLoginPage() throws Exception {
		LoginFragment page = (LoginFragment) walkTo(6);
		// The task is run directly with login type "3" and an empty uid, which the backend
		// refuses.
		page.loginType = "3";
		page.uid = ""; // the backend binds no empty uid
		new LoginTask(page, page.context).execute();
		Waits.until(() -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));
		// On failure the pager stays on the login page and no "userid" preference is written.
		assertEquals(6, pager.getCurrentItem());
		assertFalse(activity.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE).contains("userid"));
	}

	@Test
	public void noRecommendedCourseShowsTheEmptyIcon() throws Exception {
		// The empty seed file is read when the server starts; the property is cleared right
		// afterwards so that later servers start with their usual seed.
		File seed = File.createTempFile("seed", ".txt"); // no courses
		seed.deleteOnExit();
		System.setProperty("garmeto.seed", seed.getPath());
		BackendServer empty = BackendServer.start(0);
		System.clearProperty("garmeto.seed");
		System.setProperty("garmeto.server", empty.baseUrl);
		try {
			walkTo(6).getView().findViewById(R.id.registerLink).performClick();
			final HomeFragment page = (HomeFragment) fragment(7);
			Waits.until(() -> page.emptyIcon.getVisibility() == View.VISIBLE);
			assertTrue(page.adapter.isEmpty());
		} finally {
			empty.stop();
		}
	}

	@Test
	public void aFailedLoadOfTheRecommendedCoursesClosesItsDialog() throws Exception {
		walkTo(6).getView().findViewById(R.id.registerLink).performClick();
		final HomeFragment page = (HomeFragment) fragment(7);
		Waits.until(() -> !page.adapter.isEmpty());
		// Port 1 on localhost has nothing listening, so the next load fails.
		System.setProperty("garmeto.server", "http://127.0.0.1:1/"); // nothing answers there

		// Becoming visible again starts a reload, and its dialog must show until the failure toast
		// appears.
		page.setUserVisibleHint(true); // shown again, as the pager does
		assertTrue(page.loadingDialog.isShowing());
		Waits.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(page.loadingDialog.isShowing());
	}

	Fragment fragment(int index) {
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.guide_viewpager + ":" + index);
	}

	/** Starts the guide and goes through its pages, as a man of body type 101, up to the given one. */
	Fragment walkTo(int index) throws Exception {
		activity = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.guide_viewpager);
		// One button for each of pages 0 to 5; index 6 is the deepest page walkTo can reach.
		int[] buttons = {R.id.confirmButton, R.id.maleButton, R.id.btn_button_flat, R.id.confirmButton,
				R.id.btn_button_flat, R.id.usertype101};
		for (int i = 0; i < index; i++) {
			fragment(i).getView().findViewById(buttons[i]).performClick();
			final int next = i + 1;
			// next is final because the lambda captures it.
			Waits.until(() -> pager.getCurrentItem() == next);
		}
		return fragment(index);
	}
}
