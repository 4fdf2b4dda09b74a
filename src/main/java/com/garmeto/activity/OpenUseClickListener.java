/*
 * Opens UseActivity from the settings page with an explicit Intent; the settings activity is not
 * finished and stays underneath.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenUseClickListener implements OnClickListener {

	final SettingActivity activity;

	OpenUseClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UseActivity.class);
		activity.startActivity(intent);
	}

}
