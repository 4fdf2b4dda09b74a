package com.garmeto.activity;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

/**
 * Keeps the activity's waist value and popup label in step with the picker.
 */
class DataDetailWaistChangeListener implements ValueChangeListener {

	final DataDetailActivity activity;

	DataDetailWaistChangeListener(DataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChanged(float value) {
		// Rounds to one decimal place before storing, so the shown value and the stored value
		// match.
		activity.valueNumber = AppUtils.roundScale(value, 1);
		// The label is built from the rounded value, so a picker value of 72.34 shows as 72.3cm.
		activity.popupValueText.setText(activity.valueNumber + "cm");
	}

}
