/*
 * Tests the course catalogue: paging through a seeded backend, opening a course introduction and
 * following a course. A RuleChain writes a 25-course seed file and sets garmeto.seed before
 * BackendRule starts, so the server loads those courses. Each test stores a guest user with a
 * backend token, waits for the first page of 20, and then checks the local lesson tables as well
 * as the follow and record rows on the server.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LessonItem;
import com.garmeto.model.ListRecord;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {
	/**
	 * This is not a rule on its own; it runs inside the chain below, after the seed file exists.
	 */
	public BackendRule backend = new BackendRule();

	/** A backend seeded with 25 courses: one page of 20 and a last page of 5. */
	@Rule
	public RuleChain rules = RuleChain.outerRule(new ExternalResource() {
		@Override
		protected void before() throws Exception {
			StringBuilder seed = new StringBuilder("[course] id | gender | title | authorName | days | commentCount | followerCount | purpose | Introduction\n");
			for (int id = 1; id <= 25; id++) {
				// Each row follows the header's column order, with fields separated by |, and
				// gives every course gender 0.
				seed.append(id).append(" | 0 | 课程").append(id).append(" | 教练 | 7 | 0 | 0 | 目标 | 简介\n");
			}
			File file = File.createTempFile("courses", ".txt");
			// The seed file is removed when the JVM exits, while the property is cleared after
			// each test.
			file.deleteOnExit();
			Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
			System.setProperty("garmeto.seed", file.getPath());
		}

		@Override
		protected void after() {
			System.clearProperty("garmeto.seed");
		}
	}).around(backend);

	private DatabaseManager database;

	@Before
	public void storeALoggedInUser() throws Exception {
		LoginResult login = ApiService.bindAccount("guest-1", "", "3", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = login.uid + "";
		user.token = login.token;
		user.gender = "女";
		database = new DatabaseManager(RuntimeEnvironment.getApplication());
		database.insertUser(user);
	}

	private LessonActivity startCatalogue() throws Exception {
		final LessonActivity activity = Robolectric.buildActivity(LessonActivity.class).setup().get();
		// Twenty rows means the first page has arrived.
		Waits.until(() -> activity.adapter.getCount() == 20);
		return activity;
	}

	@Test
	public void pagesUntilTheLastPageAndOpensACourseIntroduction() throws Exception {
		final LessonActivity activity = startCatalogue();
		ListAdapter rows = activity.listView.getAdapter();
		View loadMore = rows.getView(rows.getCount() - 1, null, activity.listView);
		assertEquals(View.VISIBLE, loadMore.getVisibility());

		loadMore.performClick();
		Waits.until(() -> activity.adapter.getCount() == 25);
		// Courses come highest id first, so after both pages 25 leads the list and 1 ends it.
		assertEquals("25", activity.adapter.lessons.get(0).id);
		assertEquals("1", activity.adapter.lessons.get(24).id);
		assertEquals(View.GONE, loadMore.getVisibility());

		// Item position 2 opens lessons.get(1), so list positions run one ahead of adapter
		// indices.
		activity.listView.performItemClick(null, 2, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(activity.adapter.lessons.get(1).url, intent.getStringExtra("url"));
	}

	@Test
	public void followsACourseAndReturnsToTheCaller() throws Exception {
		LessonActivity activity = startCatalogue();
		LessonItem lesson = activity.adapter.lessons.get(3);

		activity.adapter.getView(3, null, activity.listView).findViewById(R.id.followButton).performClick();

		assertTrue(activity.isFinishing());
		// Following a course finishes the catalogue with result code 29 for the screen that
		// started it.
		assertEquals(29, shadowOf(activity).getResultCode());
		assertEquals(lesson.title, database.getLatestLesson().title);
		Waits.until(() -> backend.server.rows("follow").size() == 1 && backend.server.rows("record").size() == 1);
		assertEquals(lesson.id, backend.server.rows("follow").get(0).get("courseId"));
		Map<String, String> record = backend.server.rows("record").get(0);
		// The server also receives a record row of type -100 carrying the course title.
		assertEquals("-100", record.get("type"));
		assertEquals(lesson.title, record.get("description"));
	}

	@Test
	public void followingTheCurrentCourseAgainStartsItsTasksAfresh() throws Exception {
		LessonActivity activity = startCatalogue();
		LessonItem lesson = activity.adapter.lessons.get(0);
		// Making this course the current one and giving it a day-1 task sets up the re-follow
		// case.
		database.replaceLesson(lesson);
		ListRecord task = new ListRecord();
		task.courseId = lesson.id;
		task.day = "1";
		database.replaceListItem(task);

		activity.adapter.getView(0, null, activity.listView).findViewById(R.id.followButton).performClick();

		assertEquals(lesson.id, database.getLatestLesson().id);
		assertEquals("true", database.getLatestLesson().isnow);
		// Following the current course again deletes its day-1 task and keeps it marked isnow
		// true.
		assertFalse(database.hasListItem(lesson.id, "1"));
		Waits.until(() -> backend.server.rows("follow").size() == 1);
	}
}
