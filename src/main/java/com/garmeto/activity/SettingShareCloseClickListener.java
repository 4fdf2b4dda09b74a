package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Close icon of the share popup; it shows or hides the popup through the activity.
 */
class SettingShareCloseClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingShareCloseClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes the same togglePopup call as the share button; there is no separate close path.
	 */
	@Override
	public void onClick(View v) {
		activity.togglePopup();
		
	}

}
