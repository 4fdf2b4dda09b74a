package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts a token fetch on any message, whatever its contents.
 */
class LoadDataHandler extends Handler {

	final LessonDetailActivity activity;

	LoadDataHandler(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		TokenFetchTask f = new TokenFetchTask(activity, activity.context);
		f.execute();
	}
}
