package com.garmeto;

import org.robolectric.RuntimeEnvironment;

import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

/** The rows the guide and the daily weight leave behind, for tests that start at the main tabs. */
public final class Users {
	private Users() {
	}

	/** A man of 175 cm who finished the guide, follows a 7-day course and weighed 70 kg today. */
	public static void weighedInToday() {
		// The weight is stored both on the user and as a 302 info row dated today.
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
		// Today's date comes from the app's own helper, so it matches the date the app computes.
		weight.date = AppUtils.getCurrentDate();
		database.insertInfo(weight);
	}
}
