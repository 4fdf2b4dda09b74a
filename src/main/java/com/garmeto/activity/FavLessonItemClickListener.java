/*
 * Routes taps in the favourite-lessons list to the shared openIntroduction helper.
 */
package com.garmeto.activity;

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
		// position indexes activity.lessons directly, so that list must match the adapter's order,
		// and each entry must be a LessonItem for the cast to succeed.
		LessonItemClickListener.openIntroduction(activity, (LessonItem) activity.lessons.get(position));
	}

}
