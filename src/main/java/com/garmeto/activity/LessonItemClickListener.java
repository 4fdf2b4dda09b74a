/*
 * Opens a lesson's introduction when a list row is tapped. onItemClick converts the list position
 * to an adapter index, and openIntroduction starts ListDetailActivity with the lesson url and a
 * fixed title. A lesson with an empty url opens nothing.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garmeto.model.LessonItem;

class LessonItemClickListener implements AdapterView.OnItemClickListener {
	final LessonActivity activity ;
	LessonItemClickListener(LessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LessonItem lesson = null;
		// The list position is one or two ahead of the adapter index. With 5 lessons, position 3
		// maps to index 2, and position 6 (at least size plus 1) maps to index 4.
		if ( position >= activity.adapter.lessons.size() + 1 ) {
			lesson = activity.adapter.lessons.get(position - 2);
		} else {
			lesson = activity.adapter.lessons.get(position - 1);
		}
		openIntroduction(activity, lesson);
	}

	/** Also opens a saved course from {@link FavLessonItemClickListener}. */
	static void openIntroduction(Activity activity, LessonItem lesson) {
		if ( lesson.url.length() > 0 ) {
			Intent intent = new Intent();
			intent.setClass(activity, ListDetailActivity.class);
			intent.putExtra("url", lesson.url);
			intent.putExtra("title", "课程介绍");
			activity.startActivity(intent);
		}
	}
}
