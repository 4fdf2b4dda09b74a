package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts an update of the stored user on the server on any message, whatever its contents.
 */
class LessonDetailUserUpdateHandler extends Handler {

	final LessonDetailActivity activity;

	LessonDetailUserUpdateHandler(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each message starts a new task, so several messages send several updates.
		new LessonDetailUserUpdateTask(activity, activity.context).execute();
	}
}
