package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

import com.garmeto.model.LessonItem;

import java.util.ArrayList;

/**
 * Applies course pages on the looper of the thread that created it. Message 10 appends to the
 * adapter and ends load-more, and message 11 replaces the list and ends refresh. After either,
 * load-more is switched off once the adapter holds exactly totalCount lessons.
 */
class LessonMessageHandler extends Handler {
	final LessonActivity activity ;
	LessonMessageHandler(LessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			if (activity.adapter != null) {
				activity.adapter.lessons.addAll((ArrayList<LessonItem>) msg.obj);
				activity.adapter.notifyDataSetChanged();
			}
			activity.listView.onLoadMoreComplete();
			break;
		case 11:
			if (activity.adapter != null) {
				activity.adapter.lessons = (ArrayList<LessonItem>) msg.obj;
				activity.adapter.notifyDataSetChanged();
			}
			activity.listView.onRefreshComplete();
			break;
		}
		if (activity.adapter.lessons.size() == activity.totalCount) {
			activity.listView.setCanLoadMore(false);
		}
	}
}
