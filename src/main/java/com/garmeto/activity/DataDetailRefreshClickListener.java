package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the popup on the data detail screen.
 */
class DataDetailRefreshClickListener implements View.OnClickListener {

	final DataDetailActivity activity;

	DataDetailRefreshClickListener(DataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.togglePopup();
	}
}
