package com.garmeto.activity;

import android.view.View;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

/**
 * Updates the weight label and button states as the picker value changes.
 */
class WeightChangeListener implements ValueChangeListener {

	final WeightActivity activity;

	WeightChangeListener(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChanged(float value) {
		// Rounds to one decimal before storing and display.
		activity.currentWeight = AppUtils.roundScale(value, 1);
        activity.weightValue.setText(activity.currentWeight + "kg");
		// Once the value changes, the save button is shown and the skip button is hidden.
		activity.saveButton.setVisibility(View.VISIBLE);
        activity.skipButton.setVisibility(View.INVISIBLE);
	}

}
