/*
 * Handler that dismisses the fragment's loading dialog for any message it receives, without
 * reading the message's code or payload.
 */
package com.garmeto.fragment;

import android.os.Handler;
import android.os.Message;

class MainDismissHandler extends Handler {

	final MainFragment fragment;
	
	MainDismissHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.loadingDialog.dismiss();
	}
	
}
