/*
 * Closes the home fragment's loading dialog whenever any message arrives; the message content is
 * ignored.
 */
package com.garmeto.fragment;

import android.os.Handler;
import android.os.Message;

class HomeDismissHandler extends Handler {

	final HomeFragment fragment;

	HomeDismissHandler(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.loadingDialog.dismiss();
	}
}
