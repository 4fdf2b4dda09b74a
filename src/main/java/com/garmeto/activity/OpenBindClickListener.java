/*
 * Opens BindActivity from the settings page through an explicit Intent, leaving the settings
 * activity running beneath it.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenBindClickListener implements OnClickListener {

	final SettingActivity activity;

	OpenBindClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BindActivity.class);
		activity.startActivity(intent);
	}

}
