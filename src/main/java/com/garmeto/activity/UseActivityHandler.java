/*
 * Dismisses UseActivity's loading dialog on any message; the message content is never read.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class UseActivityHandler extends Handler {

	final UseActivity activity;

	UseActivityHandler(UseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
    }


}
