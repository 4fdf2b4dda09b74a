package com.garmeto.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.garmeto.model.LessonItem;

/**
 * Saves the tapped lesson, logs it remotely, flags a reload in preferences and closes the lesson
 * screen with result code 29.
 */
class LessonReloadClickListener implements View.OnClickListener {

	final LessonItem lesson;
	final LessonAdapter adapter;

	LessonReloadClickListener(LessonAdapter adapter,LessonItem lesson) {
		this.adapter = adapter;
		this.lesson = lesson;
	}

	@Override
	public void onClick(View v) {
		Log.i("before","");
		adapter.activity.dataManager.replaceLesson(lesson);
		Log.i("after","");
		// Must be set before the tasks below are built, since LessonInfoTask2 reads lessonTitle
		// from the activity.
		adapter.activity.lessonTitle = lesson.title;
		
		LessonInfoTask2 task2 = new LessonInfoTask2(adapter.activity,adapter.activity.context);
		task2.execute();
		
		LessonInfoTask task = new LessonInfoTask(adapter.activity,adapter.activity.context);
		task.execute(lesson.id);
		
		SharedPreferences settings = adapter.activity.context.getSharedPreferences("CHSSINFO", 0);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as the string "true", not a boolean, so readers must compare strings.
		editor.putString("isreload", "true");
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("result", "My name is janedoe");
		// Result code 29 is the same one DataDetailCloseClickListener returns.
		adapter.activity.setResult(29, intent);
		adapter.activity.finish();
	}
}
