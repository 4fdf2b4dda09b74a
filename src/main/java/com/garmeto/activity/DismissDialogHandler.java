package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the loading dialog on any message, whatever its contents.
 */
class DismissDialogHandler extends Handler {

	final LessonDetailActivity activity;

	DismissDialogHandler(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
	}
}
