/*
 * On any message, shows popup 3 of MainFragment, so callers can post the message to run later on
 * the handler's thread.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

// 显示Popup
@SuppressLint("HandlerLeak") class MainMorePopupHandler extends Handler {
	final MainFragment fragment;

	MainMorePopupHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.showPopup(3);
	}
}
