/*
 * On each dial change, passes the value through AppUtils.roundScale with scale 1, saves the result
 * and shows it with a "kg" suffix, so every move commits the preferences.
 */
package com.garmeto.fragment;

import com.garmeto.util.AppUtils;
import com.garmeto.view.ValueChangeListener;

// 滑动调节体重的监听
class WeightScrollListener implements ValueChangeListener {

	final WeightFragment fragment;

	WeightScrollListener(WeightFragment fragment) { 
		this.fragment = fragment;
	}

	@Override
	public void onValueChanged(float value) {
		fragment.weight = AppUtils.roundScale(value, 1);
		fragment.saveWeight(fragment.weight + "");
		fragment.weightText.setText(fragment.weight + "kg");
	}

}
