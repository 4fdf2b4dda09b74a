/*
 * Drives the main tab screen under Robolectric against the backend server that BackendRule runs.
 * It builds the activity and checks that only the home fragment is shown and that the push bind
 * broadcast reported error code 0. It then switches tabs by clicking their layouts and checks
 * fragment visibility, tab text colours and icon drawables. Recreating the activity shows that the
 * chosen tab is kept, and a single Back press only raises a toast. The main looper is idled after
 * each click so that posted fragment work runs before the asserts read any state.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.baidu.android.pushservice.PushConstants;
import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Users;
import com.garmeto.fragment.InfoFragment;
import com.garmeto.fragment.MainFragment;
import com.garmeto.fragment.ProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void switchesTabsAndStartsPush() {
		// Runs before the activity is built, so the state it records is already in place when
		// setup runs.
		Users.weighedInToday();

		// setup drives the activity through create, start and resume, so all three fragments exist
		// and the push bind has already broadcast its reply before anything is read.
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
		MainTabActivity activity = controller.get();
		FragmentManager fragments = activity.getSupportFragmentManager();
		Fragment home = fragments.findFragmentById(R.id.fragment_index);
		Fragment news = fragments.findFragmentById(R.id.fragment_second);
		Fragment profile = fragments.findFragmentById(R.id.fragment_profile);
		assertTrue(home instanceof MainFragment && news instanceof InfoFragment && profile instanceof ProfileFragment);
		// Exactly one of the three fragments is shown at start, and it is the home fragment.
		assertTrue(!home.isHidden() && news.isHidden() && profile.isHidden());

		// The push service binds at once (its reply goes to push.MessageReceiver) with the manifest's key.
		Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		// get(0) relies on the bind reply being the first broadcast the application sent in this
		// test.
		assertEquals(PushConstants.ACTION_RECEIVE, bind.getAction());
		// The default of -1 makes a missing extra fail this check instead of passing as a success
		// code of 0.
		assertEquals(0, bind.getIntExtra(PushConstants.EXTRA_ERROR_CODE, -1));

		activity.findViewById(R.id.layout_second).performClick();
		// Tab switching can post work to the main looper, so idle runs it before the hidden flags
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isHidden() && !news.isHidden() && profile.isHidden());
		// The selected colour is taken as the default colour of the tab's colour state list; the
		// home tab's text must now differ from it.
		int selected = activity.getResources().getColorStateList(R.color.tabSecondTextColor).getDefaultColor();
		assertEquals(selected, ((TextView) activity.findViewById(R.id.text_maintab_second)).getCurrentTextColor());
		assertFalse(selected == ((TextView) activity.findViewById(R.id.text_maintab_home)).getCurrentTextColor());
		assertEquals(R.drawable.glt_hm_second_pressed, iconOf(activity, R.id.icon_maintab_second));
		assertEquals(R.drawable.glt_hm_home, iconOf(activity, R.id.icon_maintab_home));

		// Turned on the news tab, the new activity shows and highlights the news tab.
		activity = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		fragments = activity.getSupportFragmentManager();
		home = fragments.findFragmentById(R.id.fragment_index);
		news = fragments.findFragmentById(R.id.fragment_second);
		profile = fragments.findFragmentById(R.id.fragment_profile);
		assertTrue(home.isHidden() && !news.isHidden() && profile.isHidden());
		assertEquals(R.drawable.glt_hm_second_pressed, iconOf(activity, R.id.icon_maintab_second));
		assertEquals(R.drawable.glt_hm_home, iconOf(activity, R.id.icon_maintab_home));

		activity.findViewById(R.id.layout_home).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!home.isHidden() && news.isHidden() && profile.isHidden());
		assertEquals(R.drawable.glt_hm_home_pressed, iconOf(activity, R.id.icon_maintab_home));

		// The first Back only warns (a second one within 2 s would end the process: not pressed here).
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The first press leaves the activity open; only the toast is shown.
		assertFalse(activity.isFinishing());
	}

	/**
	 * Returns the drawable resource id that the ImageView's drawable was created from, read
	 * through the Robolectric shadow, so icons are compared as R.drawable ids rather than bitmaps.
	 */
	private static int iconOf(MainTabActivity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
