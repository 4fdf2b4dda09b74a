/*
 * Seeds two saved lessons through DatabaseManager.replaceLesson, opens FavLessonActivity, and
 * checks that the list shows both with the second-saved lesson (id 2) in row 0, then that tapping
 * that row starts ListDetailActivity with the lesson's url and a fixed title.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LessonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavLessonActivityTest {

	@Test
	public void listsTheSavedCourses() {
		DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
		String[] titles = { "七天轻体计划", "女生瘦腰课程" };
		for (int i = 0; i < titles.length; i++) {
			LessonItem lesson = new LessonItem();
			lesson.id = String.valueOf(i + 1);
			lesson.title = titles[i];
			lesson.url = "http://127.0.0.1/course/" + (i + 1);
			database.replaceLesson(lesson);
		}

		FavLessonActivity activity = Robolectric.buildActivity(FavLessonActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 holds the lesson saved last, so the list does not follow insertion order.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("女生瘦腰课程", ((TextView) row.findViewById(R.id.chss_list_item_titleview)).getText().toString());

		// A tap opens the course's introduction page.
		list.performItemClick(row, 0, 0);
		// The started intent is read back from the activity's shadow rather than actually
		// launched, so its extras can be checked directly.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://127.0.0.1/course/2", opened.getStringExtra("url"));
		assertEquals("课程介绍", opened.getStringExtra("title"));
	}
}
