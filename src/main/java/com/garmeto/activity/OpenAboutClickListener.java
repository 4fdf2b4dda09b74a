/*
 * Starts AboutActivity from the settings page with an explicit Intent; the settings activity is
 * not finished, so it stays underneath.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenAboutClickListener implements OnClickListener {

	final SettingActivity activity;

	OpenAboutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

}
