/*
 * Click handler that opens SettingActivity from the profile fragment with no extras and no request
 * code.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.SettingActivity;

class ProfileSettingsClickListener implements View.OnClickListener {

	final ProfileFragment fragment;
	
	ProfileSettingsClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, SettingActivity.class);
		fragment.startActivity(i);
	}
}
