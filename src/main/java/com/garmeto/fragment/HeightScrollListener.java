/*
 * Keeps the height fragment in step with the dial: each change is rounded, shown in whole
 * centimetres and saved.
 */
package com.garmeto.fragment;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

/**
 * 滚动刻度尺事件
 * 
 */
class HeightScrollListener implements ValueChangeListener {

	final HeightFragment fragment;

	HeightScrollListener(HeightFragment theFragment) {
		this.fragment = theFragment;
	}

	@Override
	public void onValueChanged(float value) {
		fragment.heightValue = AppUtils.roundScale(value, 1);
		// The int cast drops the fraction, so 170.6 is shown as "170cm" but saved as "170.6".
		int wholeHeight = (int) fragment.heightValue;
		fragment.heightText.setText(wholeHeight + "cm");
		fragment.saveHeight("" + fragment.heightValue);
	}

}
