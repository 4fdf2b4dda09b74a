package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Uses the same popup toggle as ToggleClickListener.
 */
class RefreshClickListener implements OnClickListener {

	final SettingActivity activity;

	RefreshClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.togglePopup();
	}

}
