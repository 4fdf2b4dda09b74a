package com.garmeto.fragment;

import android.view.View;

import com.garmeto.model.LessonItem;

/**
 * Row button handler: it stores the lesson locally, follows it on the server, then notifies the
 * host.
 */
class ItemActionListener implements View.OnClickListener {

	final ListAdapter adapter;
	final LessonItem item;

	ItemActionListener(ListAdapter a, LessonItem i) {
		adapter = a;
		item = i;
	}

	@Override
	public void onClick(View arg0) {
		// The local store is updated before the network call, so the local change stays even if
		// the follow request fails.
		adapter.fragment.userStore.replaceLesson(item);
		new SearchTask(adapter.fragment, adapter.fragment.context).execute(
				new String[]{item.id});
		adapter.fragment.callbacks.onValueSelected(7, "22.8");
	}
}
