package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows or hides the settings popup through the activity.
 */
class ToggleClickListener implements OnClickListener {

	final SettingActivity activity;

	ToggleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePopup();
		
	}

}
