/*
 * Timer task that posts an empty message to the fragment's resetHandler when it fires, so the
 * reset runs on the handler's thread instead of the timer thread.
 */
package com.garmeto.fragment;

import java.util.TimerTask;

class MainRefreshTimerTask extends TimerTask {

	final MainFragment fragment;
	
	MainRefreshTimerTask(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.resetHandler.sendEmptyMessage(0);
	}
	
};
