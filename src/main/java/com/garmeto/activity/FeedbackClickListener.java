/*
 * Opens the Umeng feedback screen from the settings page, creating a fresh FeedbackAgent bound to
 * the settings activity on every click.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements OnClickListener {

	final SettingActivity activity;

	FeedbackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FeedbackAgent agent = new FeedbackAgent(activity);
		agent.startFeedbackActivity();
	}

}
