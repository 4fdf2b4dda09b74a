/*
 * Forwards every click on its view to DataDetailActivity.togglePopup, so the popup's show and hide
 * logic stays in the activity.
 */
package com.garmeto.activity;

import android.view.View;

class DataDetailTogglePopupClickListener implements View.OnClickListener {

	final DataDetailActivity activity;

	DataDetailTogglePopupClickListener(DataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.togglePopup();
	}
}
