package com.garmeto.activity;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

/**
 * Keeps the activity's height value and popup label in step with the picker.
 */
class HeightChangeListener implements ValueChangeListener {

	final DataDetailActivity activity;

	HeightChangeListener(DataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChanged(float value) {
		// Rounds to one decimal place before storing, so the shown value and the stored value
		// match.
		activity.valueNumber = AppUtils.roundScale(value, 1);
		activity.popupValueText.setText(activity.valueNumber + "cm");
	}

}
