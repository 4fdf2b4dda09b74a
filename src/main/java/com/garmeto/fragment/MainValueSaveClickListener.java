package com.garmeto.fragment;

import android.view.View;

/**
 * Click handler that saves the current value, reloads the plan and closes the value popup.
 */
class MainValueSaveClickListener implements View.OnClickListener {

	final MainFragment fragment;

	MainValueSaveClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// weightMode decides whether the value is saved as weight or as waist.
		if (fragment.weightMode) {
			fragment.saveWeight();
		} else {
			fragment.saveWaist();
		}
		// The plan is reloaded only after saving, so it reflects the new value.
		fragment.loadPlan();
		// The popup closes last, after the value is saved and the plan is reloaded.
		fragment.showPopup(fragment.valuePopupType);
	}
}
