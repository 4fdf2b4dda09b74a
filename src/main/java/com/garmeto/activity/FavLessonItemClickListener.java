package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.garmeto.model.LessonItem;

/**
 * Opens the introduction page of the tapped favourite lesson.
 */
class FavLessonItemClickListener implements OnItemClickListener {

	final FavLessonActivity activity;

	FavLessonItemClickListener(FavLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LessonItem lesson = (LessonItem) activity.lessons.get(position);
		if ( lesson.url.length() > 0 ) {
			Intent intent = new Intent();
			intent.setClass(activity.context, ListDetailActivity.class);
			intent.putExtra("url", lesson.url);
			intent.putExtra("title", "课程介绍");
			activity.startActivity(intent);
		}
	}

}
