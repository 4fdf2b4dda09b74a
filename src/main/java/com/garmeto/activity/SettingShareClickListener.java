package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Share button of the settings screen; it uses the same popup toggle as
 * SettingShareCloseClickListener.
 */
class SettingShareClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingShareClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * The clicked view is ignored; all popup handling happens in the activity.
	 */
	@Override
	public void onClick(View v) {
		activity.togglePopup();
	}

}
