/*
 * Listener that rounds each reported value with AppUtils.roundScale at scale 1 and stores it as
 * currentValue. It shows the value with "kg" in weight mode and "cm" otherwise.
 */
package com.garmeto.fragment;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

class MainValueChangeListener implements ValueChangeListener {

	final MainFragment fragment;

	MainValueChangeListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChanged(float value) {
		fragment.currentValue = AppUtils.roundScale(value, 1);
		// weightMode is set by the list click before the value popup opens: true for code 302 and
		// false for 303.
		if (fragment.weightMode) {
			fragment.lastValueText.setText(fragment.currentValue + "kg");
		} else {
			fragment.lastValueText.setText(fragment.currentValue + "cm");
		}
	}

}
