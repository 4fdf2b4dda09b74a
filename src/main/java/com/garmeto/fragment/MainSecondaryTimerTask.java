package com.garmeto.fragment;

import java.util.TimerTask;

/**
 * Timer task that asks the refresh handler to run.
 */
class MainSecondaryTimerTask extends TimerTask {

	final MainFragment fragment;
	
	MainSecondaryTimerTask(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		// Runs on the timer thread, so the UI work is handed to the handler.
		fragment.refreshHandler.sendEmptyMessage(0);
	}
	
};
