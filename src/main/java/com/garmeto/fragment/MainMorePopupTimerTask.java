package com.garmeto.fragment;

import java.util.TimerTask;

/**
 * Timer task that asks the more-popup handler to offer the lesson choice.
 */
class MainMorePopupTimerTask extends TimerTask {

	final MainFragment fragment;
	
	MainMorePopupTimerTask(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Each run sends one message, and each message makes the handler show popup 3.
	 */
	@Override
	public void run() {
		// Runs on the timer thread, so the UI work is handed to the handler.
		fragment.morePopupHandler.sendEmptyMessage(0);
	}
	
};
