/*
 * Triggers Umeng's update check on demand from the settings screen through
 * UmengUpdateAgent.forceUpdate, with the settings activity as context.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.update.UmengUpdateAgent;

class UpdateClickListener implements OnClickListener {

	final SettingActivity activity;

	UpdateClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UmengUpdateAgent.forceUpdate(activity);
	}

}
