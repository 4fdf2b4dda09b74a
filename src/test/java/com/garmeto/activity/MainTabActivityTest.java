package com.garmeto.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.fragment.InfoFragment;
import com.garmeto.fragment.MainFragment;
import com.garmeto.fragment.ProfileFragment;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void startsWithItsThreeTabs() {
		UserInfo user = new UserInfo();
		user.gender = "男";
		user.height = "175";
		user.weight = "70";
		LessonItem lesson = new LessonItem();
		lesson.id = "1";
		lesson.days = "7";
		DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
		database.insertUser(user);
		database.replaceLesson(lesson);
		BodyInfo weight = new BodyInfo();
		weight.type = "302";
		weight.description = "70";
		weight.date = AppUtils.getCurrentDate();
		database.insertInfo(weight);

		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();

		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_index) instanceof MainFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_second) instanceof InfoFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_profile) instanceof ProfileFragment);
	}
}
