/*
 * Follows a lesson from its row button. It updates the local store, sends the follow request in
 * the background, then calls the activity callback with (7, "22.8") at once, without waiting for
 * the request.
 */
package com.garmeto.fragment;

import android.view.View;

import com.garmeto.model.LessonItem;

class HomeFollowClickListener implements View.OnClickListener {

	final HomeListAdapter adapter;
	final LessonItem item;

	HomeFollowClickListener(HomeListAdapter a, LessonItem i) {
		adapter = a;
		item = i;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.userStore.replaceLesson(item);
		new HomeFollowCourseTask(adapter.fragment, adapter.fragment.context).execute(
				item.id);
		adapter.fragment.callbacks.onValueSelected(7, "22.8");
	}
}
