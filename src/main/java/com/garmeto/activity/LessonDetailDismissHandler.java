/*
 * Dismisses the activity's loadingDialog whenever a message is delivered to it. Neither the
 * message's what nor its data is examined, so any sendMessage call closes the dialog.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class LessonDetailDismissHandler extends Handler {

	final LessonDetailActivity activity;

	LessonDetailDismissHandler(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
	}
}
