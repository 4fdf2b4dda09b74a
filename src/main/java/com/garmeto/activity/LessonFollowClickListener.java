package com.garmeto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.garmeto.model.LessonItem;

/**
 * Saves the tapped lesson, records and follows it remotely, flags a reload in preferences and
 * closes the lesson screen with result code 29.
 */
class LessonFollowClickListener implements View.OnClickListener {

	final LessonItem lesson;
	final LessonAdapter adapter;

	LessonFollowClickListener(LessonAdapter adapter,LessonItem lesson) {
		this.adapter = adapter;
		this.lesson = lesson;
	}

	@Override
	public void onClick(View v) {
		Log.i("before","");
		// The local copy is replaced first, before either remote task is started.
		adapter.activity.dataManager.replaceLesson(lesson);
		Log.i("after","");
		// Must be set before the tasks below are built, since LessonRecordTask reads lessonTitle
		// from the activity.
		adapter.activity.lessonTitle = lesson.title;
		
		new LessonRecordTask(adapter.activity,adapter.activity.context).execute();
		
		// The lesson id goes in as the first execute argument, which LessonFollowTask requires.
		new LessonFollowTask(adapter.activity,adapter.activity.context).execute(lesson.id);
		
		SharedPreferences settings = adapter.activity.context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as the string "true", not a boolean, so readers must compare strings.
		editor.putString("isreload", "true");
		// commit writes synchronously, so the flag is stored before finish closes the screen.
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("result", "My name is janedoe");
		// Result code 29 is the same one DataDetailCloseClickListener returns.
		adapter.activity.setResult(29, intent);
		adapter.activity.finish();
	}
}
