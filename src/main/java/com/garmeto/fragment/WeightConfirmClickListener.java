/*
 * When the confirm image is clicked, reports 3 with the current weight as text, for example
 * "51.5", to the activity.
 */
package com.garmeto.fragment;

import android.view.View;

// 选择体重后的点击事件
class WeightConfirmClickListener implements View.OnClickListener {

	final WeightFragment fragment;

	WeightConfirmClickListener(WeightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.callbacks.onValueSelected(3, fragment.weight + "");
	}

}
